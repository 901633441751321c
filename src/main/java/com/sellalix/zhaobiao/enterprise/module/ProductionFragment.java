/*
 * Shows a paged list of production licence records for one company, held as AllTypeEntity rows and
 * requested with tableName "manufacturing_license". initArguments reads the company name, initView
 * finds the list widgets, and initData2 builds a ProductionAdapter and a BaseListUtil1 that holds
 * the page number. getData sends the company and that page, then returns the page list, or null on
 * error, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.enterprise.adapter.ProductionAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 生产许可证
 */
public class ProductionFragment extends EnterpriseModuleInfoFragment {

    /**
     * Set only by initArguments; it is null in the request if the bundle was empty.
     */
    private String company;

    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<AllTypeEntity> listUtil;

    /**
     * Depends on listUtil from initData2; for page 1 it sends page "1" with a fixed pageSize of
     * "10".
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", "" + listUtil.getMPageNum());
        params.put("tableName", "manufacturing_license");
        params.put("pageSize", "10");
        JavaHttpRequest.getCompanyByTablename2(params, new HttpCallback<AllTypeEntity>() {
            @Override
            public void onError(Throwable e) {
                //请求失败
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AllTypeEntity> response) {
                // Only the list inside the pager entity is passed on; the rest of the response is
                // not read here.
                BasePagerEntity<AllTypeEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * The company name is stored under "company", the key initArguments reads back after recreation as well.
     */
    public static ProductionFragment getInstance(String company) {

        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        ProductionFragment fragment = new ProductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            company = bundle.getString("company");
        }
    }



    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("生产许可证");

        // These ids come from fragment_home_chiler, and initData2 hands the fields to
        // BaseListUtil1, so this lookup must happen first.
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        ProductionAdapter caseAdapter = new ProductionAdapter(null);
        // The lambda returns Unit.INSTANCE because it fills a Kotlin function type that returns
        // Unit.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }
}

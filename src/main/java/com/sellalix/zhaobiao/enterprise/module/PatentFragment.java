/*
 * Shows a paged list of PatentEntity records for one company, loaded from the server one page at a
 * time. initArguments reads the company name, initView finds the list widgets, and initData2
 * builds the adapter and a BaseListUtil1 that holds the page number and takes each loaded page.
 * getData builds the request from the company and that page number, then hands the result, or null
 * on error, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.PatentEntity;
import com.sellalix.zhaobiao.enterprise.adapter.PatentAdapter;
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
 * 专利信息
 */
public class PatentFragment extends EnterpriseModuleInfoFragment {

    /**
     * Sent with every page request; it stays null if the arguments bundle is empty.
     */
    private String company;

    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<PatentEntity> listUtil;

    /**
     * Reads listUtil, so it only works after initData2 has created it; with page number 3 the
     * request carries page "3" and the fixed pageSize "10".
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", "" + listUtil.getMPageNum());
        params.put("tableName", "company_judicial_doc");
        params.put("pageSize", "10");
        JavaHttpRequest.patentInformations(params, new HttpCallback<PatentEntity>() {
            @Override
            public void onError(Throwable e) {
                //请求失败
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<PatentEntity> response) {
                // The list inside the response's pager entity is what listUtil receives as the
                // loaded page.
                BasePagerEntity<PatentEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * The company name is stored under "company", the key initArguments reads back. Fragment arguments set
     * this way are restored when the system recreates the fragment.
     */
    public static PatentFragment getInstance(String company) {

        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        PatentFragment fragment = new PatentFragment();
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
        setTitle("专利信息");

        // These ids must exist in fragment_home_chiler, the layout getLayoutId2 returns, and
        // initData2 uses these fields, so it depends on this method having run first.
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        PatentAdapter caseAdapter = new PatentAdapter(null);
        // The lambda is the loader given to BaseListUtil1; it returns Unit.INSTANCE because the
        // Kotlin function type it fills must produce Unit.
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

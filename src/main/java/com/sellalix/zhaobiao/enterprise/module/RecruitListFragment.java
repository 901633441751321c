/*
 * Shows a paged list of job postings for one company. initArguments reads the company name and
 * initView finds the list widgets. initData2 builds a RecruitAdapter and a BaseListUtil1 whose
 * loader calls getData. getData sends the company as "companyName" with the current page as
 * "pageNo", then passes the page list, or null on failure, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.RecruitEntity;
import com.sellalix.zhaobiao.enterprise.adapter.RecruitAdapter;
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
 *招聘列表
 */

public class RecruitListFragment extends EnterpriseModuleInfoFragment {


    private RecyclerView rvList;
    private ImageView image;
    private RelativeLayout rllt;
    private MySmartRefreshLayout srfLoading;

    private BaseListUtil1<RecruitEntity> listUtil;

    /**
     * Read from the bundle key "company" but sent to the server under "companyName".
     */
    private String company;
    private RecruitAdapter recruitAdapter;

    /**
     * Reads listUtil, so it only runs correctly after initData2; with page 4 the request carries
     * pageNo "4" and no page size.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + listUtil.getMPageNum());
        params.put("companyName", company);
        JavaHttpRequest.recruitList(params, new HttpCallback<RecruitEntity>() {
            // A failed request still reaches listUtil, with null instead of a list.
            @Override
            public void onFailed(int code, String msg) {
                //请求失败
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<RecruitEntity> bean) {
                //请求成功
                BasePagerEntity<RecruitEntity> pagerEntity = bean.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });

    }

    /**
     * The company name is stored under "company" to match initArguments.
     */
    public static RecruitListFragment getInstance(String company) {

        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        RecruitListFragment fragment = new RecruitListFragment();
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
        setTitle("招聘信息");

        // These ids must exist in fragment_home_chiler, the layout getLayoutId2 returns; initData2
        // depends on them being found here first.
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        recruitAdapter = new RecruitAdapter(null);
        // BaseListUtil1 gets the widgets and adapter, plus a Kotlin lambda that calls getData and
        // returns Unit.INSTANCE to satisfy its Unit return type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, recruitAdapter, rllt, image, () -> {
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

/*
 * Shows a paged list of administrative permits for one company and opens a detail page when a row
 * is tapped. initArguments reads the company name, and initView finds the list widgets. initData2
 * builds the adapter, the tap listener and a BaseListUtil1 that holds the page number and takes
 * each loaded page. getData sends the company, the page as pageNo and a fixed type of "12", then
 * passes the page list, or null on failure, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.PermitEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.PermitAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 行政许可
 */
public class PermitFragment extends EnterpriseModuleInfoFragment {


    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    /**
     * Kept as a field, unlike the adapter in the other list pages, because the tap listener reads
     * the tapped row from it.
     */
    private PermitAdapter caseAdapter;
    private BaseListUtil1<PermitEntity> listUtil;

    private String company;

    /**
     * Relies on listUtil existing, so it must not run before initData2; with page 2 the request
     * carries pageNo "2", not the "page" key the other list pages use.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("pageNo", "" + listUtil.getMPageNum());
        params.put("type", "12");
        JavaHttpRequest.enforcementCasesList12(params, new HttpCallback<PermitEntity>() {
            // A failed request still reports to listUtil, with null in place of a page list.
            @Override
            public void onFailed(int code, String msg) {
                //请求失败
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<PermitEntity> bean) {
                //请求成功
                BasePagerEntity<PermitEntity> pagerEntity = bean.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }


    /**
     * The company name is stored under "company", matching the key initArguments reads.
     */
    public static PermitFragment getInstance(String company) {

        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        PermitFragment fragment = new PermitFragment();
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
        setTitle("行政许可");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new PermitAdapter(null);
        // The listener is attached to the RecyclerView itself, and position indexes the adapter's
        // current data, so the row passed on is the one at that position in the loaded list.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The cast needs the PermitEntity at that position to implement Serializable at
                // runtime; it is passed on together with HomeType.ENTERPRISE_PERMIT_DETAIL.
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_PERMIT_DETAIL, (Serializable) caseAdapter.getData().get(position));
            }
        });
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Runs once, after the adapter, the listener and listUtil all exist, because the loader
        // lambda calls getData, which reads listUtil.
        listUtil.refreshList();
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        // Same layout as the other list pages, so it must contain rllt, image, srf_loading and
        // rv_enterprise_list for initView.
        return R.layout.fragment_home_chiler;
    }
}

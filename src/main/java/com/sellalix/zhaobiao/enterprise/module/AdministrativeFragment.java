/*
 * Shows a paged list of a company's administrative penalties and opens one penalty's detail when a
 * row is tapped. getInstance stores the company, and initArguments reads it back. initData2 builds
 * the adapter and a BaseListUtil1 whose load callback is getData, then calls refreshList. getData
 * asks for the administrative_penalize table for that company, ten rows per page at listUtil's
 * current page, and passes the result to listUtil.onLoadList.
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
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.AdministativeAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class AdministrativeFragment extends EnterpriseModuleInfoFragment {

    private RelativeLayout rllt;
    private ImageView image;
    private String company;
    private BaseListUtil1<AllTypeEntity> listUtil;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;

    public static AdministrativeFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        AdministrativeFragment fragment = new AdministrativeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initArguments(Bundle argument) {
        super.initArguments(argument);
        if (ObjectUtils.isNotEmpty(argument)) {
            company = argument.getString("company");
        }
    }


    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setTitle("行政处罚");
        rllt = contentView.findViewById(R.id.rllt);
        image = contentView.findViewById(R.id.image);
        srfLoading = contentView.findViewById(R.id.srf_loading);
        rvList = contentView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The adapter is a local variable; the click listener and listUtil both keep their own
        // references to it.
        AdministativeAdapter administativeAdapter = new AdministativeAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id is turned into a string and passed to the administrative detail
                // page, which AdministrativeDetailFragment receives through getInstance.
                String id = "" + administativeAdapter.getData().get(position).getId();
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_ADMINISTRATIVE_DETAIL, "" + id);
            }
        });
        // The load callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE
        // after calling getData.
        listUtil = new BaseListUtil1<AllTypeEntity>(activity, srfLoading, rvList, administativeAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    /**
     * The page number comes from listUtil, so listUtil must be created before this runs; a page
     * size of 10 is fixed here.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", "" + listUtil.getMPageNum());
        params.put("tableName", "administrative_penalize");
        params.put("pageSize", "10");
        JavaHttpRequest.getCompanyByTablename2(params, new HttpCallback<AllTypeEntity>() {

            @Override
            public void onError(Throwable t) {
                // On error listUtil gets null instead of a list, so it is told about failed loads
                // through the same call it uses for successful ones.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AllTypeEntity> data) {
                // Only the pager's list is used on success; the total count is not shown in this
                // fragment.
                BasePagerEntity pagerEntity = data.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    /**
     * Removes this fragment and returns true to report the back press as handled.
     */
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }
}

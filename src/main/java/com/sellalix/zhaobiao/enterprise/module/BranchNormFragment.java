/*
 * Lists standards for one company page by page and lets the user open an item. getInstance puts
 * the company name under "company" and initArguments reads it back. initView binds the views, and
 * initData2 wires a row click listener and a BaseListUtil1 whose loader calls getData. getData
 * asks getCriteriaListByCompany for listUtil's current page with 10 items per page. It passes the
 * page list, or null on error, to listUtil.onLoadList. A tapped row's id is turned into a string
 * and passed to goHomeMorePage with the ENTERPRISE_BRANCHNORM_DETAIL type.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.BranchNormEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.BranchNormAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class BranchNormFragment extends EnterpriseModuleInfoFragment {
    /**
     * Company name used as the "company" request value; null when no arguments were passed.
     */
    private String company;

    private RelativeLayout rllt;
    private ImageView image;

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<BranchNormEntity> listUtil;

    private void getData() {
        Map<String, String> para = new HashMap<>();
        para.put("company", company);
        para.put("page", listUtil.getMPageNum() + "");
        // Page size is fixed: 10 + "" yields "10" for every page.
        para.put("pageSize", 10 + "");
        JavaHttpRequest.getCriteriaListByCompany(para, new HttpCallback<BranchNormEntity>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // A null list signals the failed load to listUtil.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<BranchNormEntity> dataLis) {
                // Only the pager list of the response reaches listUtil; other response fields are
                // not used here.
                listUtil.onLoadList(dataLis.getPagerEntity().getPagerList());
            }
        });
    }

    public static BranchNormFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        BranchNormFragment instance = new BranchNormFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(@NonNull View rootView) {
        super.initView(rootView);
        setTitle("标准信息");
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        image = (ImageView) rootView.findViewById(R.id.image);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Created with no data; the click handler reads from this same adapter, so a tapped
        // position indexes the items listUtil loaded into it.
        BranchNormAdapter adapter = new BranchNormAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // String concatenation turns the id into text, so an id of 42 is passed as "42".
                UIHelperKt.goHomeMorePage(activity,
                        HomeType.ENTERPRISE_BRANCHNORM_DETAIL,
                        adapter.getData().get(i).getId() + ""
                );
            }
        });
        // Must come after initView, which sets srfLoading, rvList, rllt and image.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, adapter,
                rllt, image,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                }
        );
        // Starts the first load once the adapter and click listener are in place.
        listUtil.refreshList();
    }

    @NonNull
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

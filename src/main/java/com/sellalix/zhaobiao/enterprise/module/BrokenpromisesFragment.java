/*
 * Lists dishonest-debtor cases for one company page by page and opens a detail screen for a tapped
 * case. getInstance puts the company under "company" and initArguments reads it back. initView
 * binds the views, and initData2 creates the adapter, the click listener and a BaseListUtil1 whose
 * loader calls getData. getData queries enforcementCasesList3 with the company, listUtil's current
 * page as "pageNo" and type "3". It passes the page list to listUtil.onLoadList, or null when
 * onFailed fires. The tapped entity object itself, not an id, is passed on with
 * BROKENPROMISES_DETAIL.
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
import com.sellalix.zhaobiao.bean.BrokenpromisesEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.enterprise.adapter.BrokenpromisesAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class BrokenpromisesFragment extends EnterpriseModuleInfoFragment {
    private String company;

    /**
     * Kept as a field so the click listener and listUtil share one adapter instance.
     */
    private BrokenpromisesAdapter caseAdapter;

    private RelativeLayout rllt;
    private ImageView image;

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    /**
     * Created in initData2; getData dereferences it, so no load can start before that.
     */
    private BaseListUtil1<BrokenpromisesEntity> listUtil;

    private void getData() {
        Map<String, String> para = new HashMap<>();
        para.put("company", company);
        // This request names the page "pageNo" and sends no page size.
        para.put("pageNo", listUtil.getMPageNum() + "");
        // The type value is fixed to "3" for every page of this list.
        para.put("type", "3");
        JavaHttpRequest.enforcementCasesList3(para, new HttpCallback<BrokenpromisesEntity>() {
            @Override
            public void onFailed(int statusCode, @NonNull String errorMessage) {
                // A null list is how listUtil learns the load failed.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<BrokenpromisesEntity> baseEntity) {
                listUtil.onLoadList(baseEntity.getPagerEntity().getPagerList());
            }
        });
    }

    public static BrokenpromisesFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        BrokenpromisesFragment instance = new BrokenpromisesFragment();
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
        setTitle("失信被执行人");
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        image = (ImageView) rootView.findViewById(R.id.image);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Starts empty; its data list fills only through listUtil, which is what the click handler
        // indexes.
        caseAdapter = new BrokenpromisesAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The item at position i is passed as the object itself rather than an id.
                UIHelperKt.goEnterpriseModule(activity,
                        EnterpriseType.BROKENPROMISES_DETAIL,
                        caseAdapter.getData().get(i));

            }
        });
        // Needs the views set in initView, so initView must have run first.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter,
                rllt, image,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                }
        );
        // Starts the first load once the adapter and listener are wired.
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

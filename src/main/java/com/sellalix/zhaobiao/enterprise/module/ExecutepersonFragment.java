/*
 * Shows a paged list of executed-person records for one company. getInstance puts the company name
 * in the arguments, initArguments reads it, initView finds the refresh layout, the list and the
 * overlay views, and initData2 ties them to a BaseListUtil1 that calls getData to fetch each page.
 * getData sends the company, the helper's current page number and a fixed type value, then passes
 * the returned items, or null on failure, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExecutedpersonEntity;
import com.sellalix.zhaobiao.enterprise.adapter.ExecutedpersonAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class ExecutepersonFragment extends EnterpriseModuleInfoFragment {

    private RecyclerView rvList;
    private ExecutedpersonAdapter caseAdapter;
    private String company;
    /**
     * Keeps the page number; getData depends on it, so it must be set in initData2 before any
     * load.
     */
    private BaseListUtil1<ExecutedpersonEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;

    private void getData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("company", company);
        parameters.put("pageNo", listUtil.getMPageNum() + "");
        // Fixed type value for this screen, sent with every request.
        parameters.put("type", "6");
        JavaHttpRequest.enforcementCasesList6(parameters, new HttpCallback<ExecutedpersonEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // The code and message go unused; null takes the place of the page list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<ExecutedpersonEntity> response) {
                // Only the current page's items are passed on; any list data lives in listUtil.
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }
        });
    }

    /**
     * The company name goes under "company", which initArguments reads back.
     */
    public static ExecutepersonFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        ExecutepersonFragment fragment = new ExecutepersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Empty arguments leave company null, and that null is sent in the request.
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Works only because super.initView has already found the title view.
        setTitle("被执行人信息");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Created empty; rows come in through listUtil.
        caseAdapter = new ExecutedpersonAdapter(null);
        // The callback is the only route to getData and returns Unit.INSTANCE to fit the Kotlin
        // function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment and returns true to show the back press was handled.
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }
}

/*
 * Shows a paged list of concluded cases for one company, with no tap handling on its rows. The
 * company name travels from getInstance through the arguments to initArguments, initView looks up
 * the list views, and initData2 creates a BaseListUtil1 whose load callback is getData. Each
 * getData call requests the page number that listUtil holds and hands back the page's items, or
 * null on failure.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EndcaseEntity;
import com.sellalix.zhaobiao.enterprise.adapter.EndCaseAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class EndCaseFragment extends EnterpriseModuleInfoFragment {

    private RecyclerView rvList;
    private EndCaseAdapter caseAdapter;
    private String company;
    /**
     * Owns the page number that getData sends; it is created in initData2 and must exist before
     * getData runs.
     */
    private BaseListUtil1<EndcaseEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;

    private void getData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("company", company);
        parameters.put("pageNo", listUtil.getMPageNum() + "");
        // Fixed type value sent with each request, the same key that the credit-rating and
        // executed-person screens send with their own values.
        parameters.put("type", "1");
        JavaHttpRequest.enforcementCasesList(parameters, new HttpCallback<EndcaseEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // The error details are dropped; null stands in for the page list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<EndcaseEntity> response) {
                // The fetched page goes straight to listUtil, which holds the list data.
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }
        });
    }

    /**
     * Stores the company name under "company", the key initArguments reads.
     */
    public static EndCaseFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        EndCaseFragment fragment = new EndCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Without arguments, company stays null and is sent as null.
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("终结案件");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Starts with no data; listUtil fills it.
        caseAdapter = new EndCaseAdapter(null);
        // getData is reached only through this callback, which returns Unit.INSTANCE to fit the
        // Kotlin function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment and returns true so the back press counts as handled.
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }
}

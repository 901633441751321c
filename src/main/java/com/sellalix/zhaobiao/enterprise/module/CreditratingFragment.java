/*
 * Shows a paged list of credit-rating records for one company and opens a detail screen when a row
 * is tapped. getInstance stores the company name in the arguments, initArguments reads it back,
 * initView looks up the list views, and initData2 builds the adapter, the tap handling and a
 * BaseListUtil1 whose load callback calls getData. getData requests the page number that listUtil
 * currently holds and passes the returned items, or null on failure, to listUtil.onLoadList.
 * initArguments must run before the first getData call, or the company parameter is sent as null.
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
import com.sellalix.zhaobiao.bean.CreditratingEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.enterprise.adapter.CreditratingAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class CreditratingFragment extends EnterpriseModuleInfoFragment {

    private RecyclerView rvList;
    private CreditratingAdapter caseAdapter;
    private String company;
    /**
     * Holds the paging state: getData reads its page number and reports results back to it, so it
     * must exist before any request is made.
     */
    private BaseListUtil1<CreditratingEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;

    private void getData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("company", company);
        parameters.put("pageNo", listUtil.getMPageNum() + "");
        // Fixed type value sent with every request from this screen; EndCaseFragment sends 1 and
        // ExecutepersonFragment sends 6.
        parameters.put("type", "8");
        JavaHttpRequest.enforcementCasesList8(parameters, new HttpCallback<CreditratingEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // The failure code and message are dropped, and null is passed in place of a page
                // list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<CreditratingEntity> response) {
                // This fragment keeps no list of its own, so the items of the fetched page go
                // straight to listUtil.
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }
        });
    }

    /**
     * Puts the company name in the arguments under the "company" key, which initArguments reads
     * back when the fragment is set up.
     */
    public static CreditratingFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        CreditratingFragment fragment = new CreditratingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // With empty arguments, company stays null and is sent that way in getData.
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // setTitle only works after super.initView has found the title view.
        setTitle("企业信用评级");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The adapter starts empty; rows reach it only through listUtil.
        caseAdapter = new CreditratingAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped entity is cast to
                // Serializable and handed to goEnterpriseModule with the CREDITRATING_DETAIL type.
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.CREDITRATING_DETAIL, (Serializable) caseAdapter.getData().get(position));
            }
        });
        // This lambda is the only caller of getData in the class; returning Unit.INSTANCE
        // satisfies the Kotlin function type that the helper takes.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment and returns true to mark the back press as handled.
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }
}

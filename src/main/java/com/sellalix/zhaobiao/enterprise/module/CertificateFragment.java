/*
 * Lists a company's qualification certificates page by page. getInstance stores the company name
 * and initArguments reads it back. initView binds the refresh layout, the list, and the rllt and
 * image views. initData2 wires a CertificateAdapter into BaseListUtil1 with getData as its loader
 * and starts a refresh. getData sends the company and the current page, and hands the page list,
 * or null on error, to listUtil.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CredentialEntity;
import com.sellalix.zhaobiao.enterprise.adapter.CertificateAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 资质证书
 */
public class CertificateFragment extends EnterpriseModuleInfoFragment {
    private String company;
    private BaseListUtil1<CredentialEntity> listUtil;

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView image;

    public static CertificateFragment getInstance(String name) {
        Bundle args = new Bundle();
        args.putString("company", name);
        CertificateFragment fragment = new CertificateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called through the loader lambda. It reads listUtil's page number, so listUtil must be built
     * before the first call.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", listUtil.getMPageNum() + "");
        JavaHttpRequest.credentisList(params, new HttpCallback<CredentialEntity>() {
            @Override
            public void onSuccess(BaseResponse<CredentialEntity> response) {
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }

            // Failures are handled in onError here, unlike the builder list's onFailed. Null is
            // handed over so listUtil still receives a result.
            @Override
            public void onError(Throwable e) {
                listUtil.onLoadList(null);
            }
        });
    }

    @Override
    public int getLayoutId2() {
        // Uses the layout fragment_home_chiler, whose list view id is rv_enterprise_list.
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("资质证书");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The adapter is created with null data and is held only inside listUtil, not in a field.
        CertificateAdapter listAdapter = new CertificateAdapter(null);
        listUtil = new BaseListUtil1<CredentialEntity>(this.activity, srfLoading, rvList,
                listAdapter, rllt, image,
                () -> {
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
}

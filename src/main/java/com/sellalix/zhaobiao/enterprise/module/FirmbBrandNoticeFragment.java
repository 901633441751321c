/*
 * Lists a company's brand notices as a paged list inside another screen. Unlike the other
 * fragments here, it extends BaseFragment directly, so it has no title bar or back handling. The
 * value given to getInstance is stored under "ID", read back in initArguments and sent as
 * regisCode with each request. A BaseListUtil1 created in initData2 holds the page number and
 * calls getData for each page; the returned items, or null on failure, go back to
 * listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.BrandNoticeEntity;
import com.sellalix.zhaobiao.enterprise.adapter.BrandNoticeAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class FirmbBrandNoticeFragment extends BaseFragment {
    private RecyclerView rvList;
    private String id;
    /**
     * Holds paging state; getData reads its page number, so it must be created before any request.
     */
    private BaseListUtil1<BrandNoticeEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;

    private void getData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("pageNo", listUtil.getMPageNum() + "");
        // The page size is sent explicitly here, unlike the executed-person, end-case and
        // credit-rating requests.
        parameters.put("pageSize", "10");
        // The argument value is sent under the regisCode key; it stays null when no arguments were
        // supplied.
        parameters.put("regisCode", id);
        JavaHttpRequest.getCompanyBrands(parameters, new HttpCallback<BrandNoticeEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // The error is dropped; null goes to the helper instead of a list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BrandNoticeEntity> response) {
                // The page's items go straight to listUtil; this fragment keeps no copy.
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }
        });
    }

    public static FirmbBrandNoticeFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        // Stored under "ID", the key initArguments reads back.
        bundle.putString("ID", id);
        FirmbBrandNoticeFragment fragment = new FirmbBrandNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Only listUtil keeps a reference to this adapter, so rows are reached only through it.
        BrandNoticeAdapter adapter = new BrandNoticeAdapter(null);
        // The callback is the only caller of getData and returns Unit.INSTANCE to match the Kotlin
        // function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, adapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    @Override
    public int getLayoutId() {
        // The list layout is used on its own here, not placed inside a titled base layout through
        // a ViewStub.
        return R.layout.fragment_home_chiler;
    }

}

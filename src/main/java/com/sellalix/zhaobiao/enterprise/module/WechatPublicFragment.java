/*
 * Lists a company's WeChat official accounts page by page. The company name comes from the
 * arguments, and initView finds the list, refresh and placeholder views. initData2 builds a
 * BaseListUtil1 around those views with a callback that runs getData, then calls refreshList.
 * getData sends the company, the helper's current page number and a page size of 10, and passes
 * the returned page list back to the helper. The only failure path that feeds the helper is a
 * thrown error.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.WeixinInfoEntity;
import com.sellalix.zhaobiao.enterprise.adapter.WeiXinAdaptetr;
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
 * @Purpose 微信公众号
 */
public class WechatPublicFragment extends EnterpriseModuleInfoFragment {

    private RelativeLayout rllt;
    private ImageView image;
    private RecyclerView rvList;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<WeixinInfoEntity> listUtil;
    private String company;

    /**
     * Depends on listUtil for the page number, so it must not run before initData2 has created the
     * helper.
     */
    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("company", company);
        map.put("page", listUtil.getMPageNum() + "");
        map.put("pageSize", "10");
        JavaHttpRequest.weixin(map, new HttpCallback<WeixinInfoEntity>() {

            // Only onError is overridden here, so null reaches the helper only when an exception
            // occurs; onFailed keeps whatever HttpCallback itself does.
            @Override
            public void onError(Throwable e) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<WeixinInfoEntity> baseResponse) {
                // Only the pager part of the response is read; its list is handed to the helper
                // unchanged.
                BasePagerEntity<WeixinInfoEntity> pagerEntity = baseResponse.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static WechatPublicFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        WechatPublicFragment fragment = new WechatPublicFragment();
        fragment.setArguments(args);
        return fragment;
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
        setTitle("微信公众号");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        WeiXinAdaptetr weiXinAdaptetr = new WeiXinAdaptetr(null);
        // The Kotlin function type needs a result, so the lambda returns Unit.INSTANCE after
        // starting the request.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, weiXinAdaptetr, rllt, image, () -> {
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

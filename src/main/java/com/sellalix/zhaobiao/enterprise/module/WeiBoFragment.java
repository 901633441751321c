/*
 * Lists a company's Weibo entries page by page. initArguments reads the company name from the
 * arguments, and initView finds the list, refresh and placeholder views. initData2 creates the
 * adapter and a BaseListUtil1 whose callback runs getData, then calls refreshList. getData asks
 * for the helper's current page with a fixed type. It passes the page list back to the helper, or
 * null if the request fails.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.WeiboEntity;
import com.sellalix.zhaobiao.enterprise.adapter.WeiboAdapter;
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
 * @Purpose 微博
 */
public class WeiBoFragment extends EnterpriseModuleInfoFragment {

    private RelativeLayout rllt;
    private ImageView image;
    private RecyclerView rvList;
    private WeiboAdapter caseAdapter;
    private MySmartRefreshLayout srfLoading;
    private String company;
    private BaseListUtil1<WeiboEntity> listUtil;


    /**
     * Needs listUtil from initData2 for the page number; the helper's callback is its only caller.
     */
    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("company", company);
        // This request sends the page as "pageNo", not "page" as the other list screens do, and
        // adds a fixed type of "4"; no page size is sent.
        map.put("pageNo", listUtil.getMPageNum() + "");
        map.put("type", "4");
        JavaHttpRequest.enforcementCasesList4(map, new HttpCallback<WeiboEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // On failure the helper gets null in place of a page list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<WeiboEntity> baseResponse) {
                BasePagerEntity<WeiboEntity> pagerEntity = baseResponse.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static WeiBoFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        WeiBoFragment fragment = new WeiBoFragment();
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
        setTitle("微博");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new WeiboAdapter(null);
        // The lambda returns Unit.INSTANCE because the helper takes a Kotlin function with no
        // result.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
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

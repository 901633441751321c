/*
 * Lists a company's website filing records page by page. initArguments takes the company name from
 * the arguments, and initView finds the list, refresh and placeholder views. initData2 wraps those
 * views in a BaseListUtil1 whose callback runs getData, and then calls refreshList. getData sends
 * the company and the helper's current page number, with no page size. It gives the returned page
 * list back to the helper, or null when the request fails. Rows have no click handling.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.WebsiteEntity;
import com.sellalix.zhaobiao.enterprise.adapter.WebsiteAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class WebsiteRecordsFragment extends EnterpriseModuleInfoFragment {

    private RelativeLayout rllt;
    private ImageView jiazai;
    private RecyclerView recycler;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<WebsiteEntity> listUtil1;
    private String company;

    public static WebsiteRecordsFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        WebsiteRecordsFragment fragment = new WebsiteRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on listUtil1, which initData2 creates, for the page number; the number is turned into
     * text by joining it with an empty string.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("page", listUtil1.getMPageNum() + "");
        JavaHttpRequest.websiteRecords(map, new HttpCallback<WebsiteEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                listUtil1.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<WebsiteEntity> baseResponse) {
                // Only the pager part of the response is used, and its list is what the helper
                // receives.
                BasePagerEntity<WebsiteEntity> pagerEntity = baseResponse.getPagerEntity();
                listUtil1.onLoadList(pagerEntity.getPagerList());
            }
        });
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
        setTitle("网站备案");
        rllt = rootView.findViewById(R.id.rllt);
        jiazai = rootView.findViewById(R.id.jiazia_image);
        recycler = rootView.findViewById(R.id.rv_enterprise_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();
        WebsiteAdapter websiteAdapter = new WebsiteAdapter(null);
        // The lambda must return Unit.INSTANCE because the helper expects a Kotlin function with
        // no result.
        listUtil1 = new BaseListUtil1<>(activity, srfLoading, recycler, websiteAdapter, rllt, jiazai, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil1.refreshList();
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

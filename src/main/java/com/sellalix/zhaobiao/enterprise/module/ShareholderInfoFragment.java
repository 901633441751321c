/*
 * Shows a paged list of shareholders for one company, using both the company name and a separate
 * id. initArguments reads both values, and initView finds the list widgets. initData2 builds a
 * ShareholderAdapter and a BaseListUtil1 that holds the page number and calls getData through its
 * loader. getData sends company, the id under "md5" and the page, then passes the page list, or
 * null on failure, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ShareholderEntity;
import com.sellalix.zhaobiao.enterprise.adapter.ShareholderAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class ShareholderInfoFragment extends EnterpriseModuleInfoFragment {

    /**
     * Read from the "ID" argument and sent as the "md5" request parameter; it stays null if the
     * bundle is empty.
     */
    private String id;
    private String company;

    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView recycler;
    private BaseListUtil1<ShareholderEntity> listUtil;


    /**
     * The sid is stored under "ID" and the company under "company"; initArguments reads both keys
     * back.
     */
    public static ShareholderInfoFragment getInstance(String sid, String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        //用于网路查询的唯一识别字
        bundle.putString("ID", sid);
        ShareholderInfoFragment fragment = new ShareholderInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Public, unlike the other list pages, but it reads listUtil, so calling it before initData2
     * throws a NullPointerException; with page 2 the request sends page "2".
     */
    public void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("company", company);
        hashMap.put("md5", id);
        hashMap.put("page", "" + listUtil.getMPageNum());
        JavaHttpRequest.partnerInfo(hashMap, new HttpCallback<ShareholderEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                //请求失败
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<ShareholderEntity> bean) {
                //请求成功
                BasePagerEntity<ShareholderEntity> pagerEntity = bean.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            // Both keys must match those written in getInstance, or the field stays null and is
            // sent as null.
            id = bundle.getString("ID");
            company = bundle.getString("company");
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("股东信息");
        rllt = view.findViewById(R.id.rllt);
        // The image is looked up by jiazia_image here, unlike the image id in the other list
        // pages, so that id must exist in fragment_home_chiler.
        image = view.findViewById(R.id.jiazia_image);
        recycler = view.findViewById(R.id.rv_enterprise_list);
        srfLoading = view.findViewById(R.id.srf_loading);
    }


    @Override
    public void initData2() {
        super.initData2();
        ShareholderAdapter adapter = new ShareholderAdapter(null);
        // The adapter starts with null data and is filled through listUtil as pages arrive from
        // getData.
        listUtil = new BaseListUtil1<>(activity, srfLoading, recycler, adapter, rllt, image, () -> {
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

/*
 * Lists bankruptcy notices for one company as AllTypeEntity rows, paged ten at a time from the
 * "broke_notice" table. The company name comes from the arguments Bundle. initView binds the views
 * that initData2 then hands, with a BankruptcyAdapter, to a BaseListUtil1 whose loader is getData.
 * Tapping a row opens the bankruptcy detail page type with that row's entity.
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
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.BankruptcyAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class BankruptcyFragment extends EnterpriseModuleInfoFragment {
    private BaseListUtil1<AllTypeEntity> listUtil;
    private ImageView image;
    private String company;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private RelativeLayout rllt;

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
        setTitle("破产公告");


        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Kept local rather than in a field; the click listener below captures it to look up the
        // tapped row.
        BankruptcyAdapter bankruptcyAdapter = new BankruptcyAdapter(null);
        // The listener is added to the RecyclerView itself, so each call to initData2 adds one
        // more; position indexes the adapter's current data list.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires each AllTypeEntity to be Serializable so it can be passed to
                // the detail page.
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_BANKRUPTCY_DETAIL, (Serializable) bankruptcyAdapter.getData().get(position));
            }
        });
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, bankruptcyAdapter, rllt, image, () -> {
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

    /**
     * The company name is stored under "company", the key initArguments reads back.
     */
    public static BankruptcyFragment getInstance(String company) {
        BankruptcyFragment fr = new BankruptcyFragment();
        Bundle bd = new Bundle();
        bd.putString("company", company);
        fr.setArguments(bd);
        return fr;
    }

    /**
     * This request names the page "page" and sends an explicit table name and a page size of 10.
     * It reads listUtil's page number, so listUtil must be assigned first.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("page", "" + listUtil.getMPageNum());
        map.put("tableName", "broke_notice");
        map.put("pageSize", "10");
        JavaHttpRequest.getCompanyByTablename2(map, new HttpCallback<AllTypeEntity>() {
            @Override
            public void onSuccess(BaseResponse<AllTypeEntity> response) {
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }

            // Failures surface through onError here, and listUtil receives null so it can finish
            // the failed page.
            @Override
            public void onError(Throwable e) {
                listUtil.onLoadList(null);
            }
        });
    }

}

/*
 * Lists blacklist records for one company as BlacklistEntity rows, requested with type "10". The
 * company name comes from the arguments Bundle. initView binds the refresh layout, the list and
 * the empty-state views, and initData2 passes them with a BlacklistAdapter to a BaseListUtil1
 * whose loader is getData. Tapping a row opens the blacklist detail module with that row's entity,
 * and getData feeds each response page, or null on failure, back to listUtil.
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
import com.sellalix.zhaobiao.bean.BlacklistEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.enterprise.adapter.BlacklistAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class BlackListFragment extends EnterpriseModuleInfoFragment {
    /**
     * Kept as a field so the click listener can read the adapter's data list by position.
     */
    private BlacklistAdapter caseAdapter;
    private BaseListUtil1<BlacklistEntity> listUtil;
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
        setTitle("黑名单");


        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new BlacklistAdapter(null);
        // Added to the RecyclerView on each initData2 call; position is the index into the
        // adapter's current data.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires BlacklistEntity to be Serializable so it can be passed to the
                // detail module.
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.BLACKLIST_DETAIL, (Serializable) caseAdapter.getData().get(position));
            }
        });
        // The loader returns Unit.INSTANCE because the callback is Kotlin-typed; getData is
        // reached only through it.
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

    /**
     * The company name is stored under "company", the key initArguments reads back.
     */
    public static BlackListFragment getInstance(String company) {
        BlackListFragment fr = new BlackListFragment();
        Bundle bd = new Bundle();
        bd.putString("company", company);
        fr.setArguments(bd);
        return fr;
    }

    /**
     * Uses the "pageNo" key with listUtil's page number, so listUtil must exist before the first
     * call; company may be null if no arguments were given.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("pageNo", listUtil.getMPageNum() + "");
        map.put("type", "10");
        JavaHttpRequest.enforcementCasesList10(map, new HttpCallback<BlacklistEntity>() {
            @Override
            public void onSuccess(BaseResponse<BlacklistEntity> response) {
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request still reports to listUtil, with null in place of a list.
                listUtil.onLoadList(null);
            }
        });
    }

}

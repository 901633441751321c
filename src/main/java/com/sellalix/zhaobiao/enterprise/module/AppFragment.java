/*
 * Shows a paged list of AppEntity rows for one company, fetched with request type "5". The company
 * name arrives through the arguments Bundle, initView binds the refresh layout, the list and the
 * empty-state views, and initData2 wires them with an AppAdapter into a BaseListUtil1 whose loader
 * callback is getData. getData sends the company and listUtil's current page number, then hands
 * the returned page to listUtil, or null on failure.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AppEntity;
import com.sellalix.zhaobiao.enterprise.adapter.AppAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class AppFragment extends EnterpriseModuleInfoFragment {
    private AppAdapter caseAdapter;
    private BaseListUtil1<AppEntity> listUtil;
    private ImageView image;
    /**
     * Set only from the "company" argument; it stays null if the fragment was built without
     * arguments, and is then sent as-is in every request.
     */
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
        setTitle("APP");


        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new AppAdapter(null);
        // The loader callback is Kotlin-typed and must return Unit, hence Unit.INSTANCE; this
        // lambda is the only caller of getData, so every fetch goes through listUtil.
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
    public static AppFragment getInstance(String company) {
        AppFragment fr = new AppFragment();
        Bundle bd = new Bundle();
        bd.putString("company", company);
        fr.setArguments(bd);
        return fr;
    }

    /**
     * Reads listUtil's page number, so it must run only after initData2 has assigned listUtil.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("pageNo", listUtil.getMPageNum() + "");
        map.put("type", "5");
        JavaHttpRequest.enforcementCasesList5(map, new HttpCallback<AppEntity>() {
            @Override
            public void onSuccess(BaseResponse<AppEntity> response) {
                listUtil.onLoadList(response.getPagerEntity().getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Passing null instead of a list lets listUtil handle a failed page through the
                // same call as a successful one.
                listUtil.onLoadList(null);
            }
        });
    }

}

/*
 * Shows a company's change records as a paged list. getInstance puts the company name in the
 * bundle, and initArguments reads it back. initView binds the refresh layout, the list and two
 * further views. initData2 hands these views and a ChangeRecordAdapter to BaseListUtil1, with
 * getData as its loader. getData asks JavaHttpRequest for the page that listUtil.getMPageNum
 * reports and feeds the returned rows, or null on failure, back through listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ChangeRecordEntity;
import com.sellalix.zhaobiao.enterprise.adapter.ChangeRecordAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

//企业变更记录
public class ChangeRecordFragment extends EnterpriseModuleInfoFragment {
    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView image;
    private String company;
    private ChangeRecordAdapter caseAdapter;
    private MySmartRefreshLayout srfLoading;
    /**
     * Created in initData2. getData reads its page number, so getData must not run before this
     * field is assigned.
     */
    private BaseListUtil1<ChangeRecordEntity> listUtil;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // When arguments are absent, company stays null, and getData then puts null under the
        // company key.
        if (ObjectUtils.isNotEmpty(arguments))
            company = arguments.getString("company");
    }

    @Override
    public void initView(View view) {
        // initData2 passes the views bound here into BaseListUtil1, so this method has to run
        // first or those views are still null.
        super.initView(view);
        setTitle("企业变更记录");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Passed null, so the adapter starts without rows; rows reach it only through
        // listUtil.onLoadList.
        caseAdapter = new ChangeRecordAdapter(null);

        // The loader is a Kotlin function type returning Unit, so the Java lambda must return
        // Unit.INSTANCE. It runs getData, which reads this same listUtil for the page number.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        // The page number goes under pageNo here, while the other list screens send it under page.
        map.put("pageNo", listUtil.getMPageNum() + "");
        map.put("type", "11");
        JavaHttpRequest.enforcementCasesList11(map, new HttpCallback<ChangeRecordEntity>() {
            @Override
            public void onFailed(int code, @NonNull String msg) {
                // The failure path passes null to the same onLoadList entry point that success
                // uses, so listUtil hears back from every request.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<ChangeRecordEntity> response) {
                BasePagerEntity<ChangeRecordEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @NonNull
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
     * Stores company under the "company" key, which is the key initArguments reads.
     */
    public static ChangeRecordFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        ChangeRecordFragment fragment = new ChangeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

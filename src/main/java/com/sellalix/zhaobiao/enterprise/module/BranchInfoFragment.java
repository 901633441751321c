/*
 * Lists a company's branches page by page. The company name arrives as an argument, and initView
 * looks up the refresh layout, the recycler and the empty-state views. initData2 hands these views
 * to a BaseListUtil1 whose load callback is getData. getData requests the helper's current page
 * and passes the result back to that helper, or null when the request fails.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BranchInfoEntity;
import com.sellalix.zhaobiao.enterprise.adapter.BranchInfoAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class BranchInfoFragment extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private ImageView image;
    private RecyclerView recycler;
    private MySmartRefreshLayout srfLoading;
    private String company;
    private BaseListUtil1<BranchInfoEntity> listUtil;

    /**
     * Called only through listUtil's load callback, so listUtil is set whenever this reads the
     * page number. For example, page 2 is sent as pageNo "2".
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyName", company);
        map.put("pageNo", listUtil.getMPageNum() + "");
        JavaHttpRequest.branchInfo(map, new HttpCallback<BranchInfoEntity>() {
            @Override
            public void onSuccess(BaseResponse<BranchInfoEntity> response) {
                BasePagerEntity<BranchInfoEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
            @Override
            public void onFailed(int code, String message ) {
                // A failure hands the helper a null list through the same call that successful
                // pages use.
                listUtil.onLoadList(null);
            }
        });
    }

    public static BranchInfoFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        BranchInfoFragment fragment = new BranchInfoFragment();
        fragment.setArguments(bundle);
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
    public void initView(View view) {
        super.initView(view);
        setTitle("分支机构");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.jiazia_image);
        recycler = view.findViewById(R.id.rv_enterprise_list);
        srfLoading = view.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();
        BranchInfoAdapter adapter = new BranchInfoAdapter(null);
        // The load callback is a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        listUtil = new BaseListUtil1<>(activity, srfLoading, recycler, adapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Starts the first load, which runs through the callback above into getData.
        listUtil.refreshList();
    }

    /**
     * Removes this fragment and returns true to mark the back press as handled.
     */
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

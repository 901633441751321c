/*
 * Shows a paged list of standard products for one entity code. getInstance stores the code in the
 * arguments and initArguments reads it back. initView binds the list and empty-state views, and
 * initData2 builds a BaseListUtil1 whose loader callback runs getData. Each getData call sends the
 * code, listUtil's current page number and a page size of 10. It then hands the returned page
 * list, or null on error, to listUtil.onLoadList. getData reads listUtil, so it can only run after
 * initData2 has created it.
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
import com.sellalix.zhaobiao.bean.BranchDetailListEntity;
import com.sellalix.zhaobiao.enterprise.adapter.BranchDetailListAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class BranchNormDetailListFragment extends EnterpriseModuleInfoFragment {
    /**
     * Entity code sent as "innerCode"; it stays null if the fragment was created without
     * arguments.
     */
    private String id;
    private RelativeLayout rllt;

    private ImageView image;

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    /**
     * Holds the paging state: getData reads its page number, and its onLoadList receives each
     * result.
     */
    private BaseListUtil1<BranchDetailListEntity> listUtil;

    private void getData() {
        Map<String, String> para = new HashMap<>();
        para.put("innerCode", id);
        // The page number is read when the request is built, so it reflects whatever page listUtil
        // is asking for at that moment.
        para.put("page", listUtil.getMPageNum() + "");
        para.put("pageSize", 10 + "");
        JavaHttpRequest.getCommodityListByCompany(para, new HttpCallback<BranchDetailListEntity>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // A null list is how a failed request is reported to listUtil.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<BranchDetailListEntity> data) {
                listUtil.onLoadList(data.getPagerEntity().getPagerList());
            }
        });
    }

    public static BranchNormDetailListFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        // The "ID" key must match the one read in initArguments, or id stays null.
        bundle.putString("ID", id);
        BranchNormDetailListFragment instance = new BranchNormDetailListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
        }
    }


    @Override
    public void initView(@NonNull View rootView) {
        super.initView(rootView);
        setTitle("标准产品列表信息");
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        image = (ImageView) rootView.findViewById(R.id.image);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Starts with no items; rows arrive only through listUtil.onLoadList.
        BranchDetailListAdapter adapter = new BranchDetailListAdapter(null);

        // Uses the views found in initView, so initView must have run first; the lambda returns
        // Unit.INSTANCE because the loader is a Kotlin function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, adapter,
                rllt, image,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                }
        );
        // Triggers the first load right after setup.
        listUtil.refreshList();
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

}

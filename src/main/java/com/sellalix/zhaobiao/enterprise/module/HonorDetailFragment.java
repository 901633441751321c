/*
 * Lists a company's awards page by page inside the enterprise module container and keeps the title
 * showing the total count. The company name travels from getInstance through the arguments Bundle
 * into the company field. initView binds the list views, and initData2 builds a BaseListUtil1
 * around an HonorAdapter whose loader lambda calls getData. Each successful response updates the
 * title and passes its page list to listUtil, and a back press removes this fragment.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.HonorEntity;
import com.sellalix.zhaobiao.enterprise.adapter.HonorAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class HonorDetailFragment extends EnterpriseModuleInfoFragment {

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<HonorEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    private String company;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }


    @Override
    public void initData2() {
        super.initData2();
        // The adapter starts with null data; rows arrive only through listUtil.onLoadList.
        HonorAdapter honorAdapter = new HonorAdapter(null);
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, honorAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    /**
     * Sends the company name and listUtil's current page number as "page". Unlike the brand
     * process list, it sends no page size parameter.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", listUtil.getMPageNum() + "");
        JavaHttpRequest.awards(params, new HttpCallback<HonorEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // On failure the title keeps its previous text and listUtil receives a null list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<HonorEntity> rep) {
                BasePagerEntity<HonorEntity> pagerEntity = rep.getPagerEntity();
                // The title is not set in initView; it is rewritten on every successful page, so
                // the count appears only after the first response. For example, a total of 23
                // gives 荣誉奖项(23).
                setTitle("荣誉奖项(" + pagerEntity.getTotalCount() + ")");
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }


    public static HonorDetailFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        HonorDetailFragment fragment = new HonorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Boolean onBackPress() {
        // Removes this fragment itself on a back press and returns true.
        removeSelf();
        return true;
    }
}

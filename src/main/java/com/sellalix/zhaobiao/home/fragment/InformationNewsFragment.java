/*
 * Lists news items from the counselList endpoint with catid "59", paged and refreshable. Paging
 * state and the refresh layout are handed to BaseListUtil1. It is given a callback that runs
 * getData. getData reads the current page from listUtil.getMPageNum() and returns every result,
 * success or failure, to listUtil.onLoadList. Tapping a row needs a login and then opens the news
 * detail page for that item's id.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.InfoNewsEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.InformationNesAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class InformationNewsFragment extends BaseFragment {
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<InfoNewsEntity> listUtil;
    private RelativeLayout rllt;
    private InformationNesAdapter newsAdapter;
    private ImageView image;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        // The rllt and jiazia_image views are looked up here only to be passed to BaseListUtil1.
        image = rootView.findViewById(R.id.jiazia_image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();
        newsAdapter = new InformationNesAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged-out taps stop here, so no detail page is opened.
                if (!isLogin()) return;
                InfoNewsEntity infoNewsEntity = newsAdapter.getData().get(position);
                UIHelperKt.goHomeMorePage(activity, HomeType.INFONEWS_DETAIL, infoNewsEntity.getId());
            }
        });
        // Inflated with a null parent, so the empty view gets no layout params from a container.
        View inflate = getLayoutInflater().inflate(R.layout.item_no_data_view, null);

        newsAdapter.setEmptyView(inflate);
        // The lambda returns Unit.INSTANCE because BaseListUtil1 takes a Kotlin function type that
        // must return Unit.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, newsAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();

    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("catid", "59");
        // Page number comes from listUtil, so getData must run only after listUtil is assigned;
        // initData2 creates it before calling refreshList.
        map.put("page", listUtil.getMPageNum() + "");
        JavaHttpRequest.counselList(map, new HttpCallback<InfoNewsEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // A failed request is reported as a null page, which onLoadList receives the same
                // way as an empty result.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<InfoNewsEntity> body) {
                BasePagerEntity<InfoNewsEntity> pagerEntity = body.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * Arguments bundle is empty; the category is fixed inside getData.
     */
    public static InformationNewsFragment getInstance() {
        Bundle args = new Bundle();
        InformationNewsFragment fragment = new InformationNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

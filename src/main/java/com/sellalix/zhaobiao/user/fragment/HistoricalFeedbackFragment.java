/*
 * Shows the current user's past feedback in a list loaded by a single request. initView binds the
 * list and the refresh layout. initData2 then sets up the adapter, spacing, empty view and footer,
 * turns off load-more and calls getData. On success the list is replaced and a footer row is
 * appended; on failure the list is cleared so the empty view shows.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.HistoricalEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.HistoricalAdapter;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.List;

/**
 * 历史反馈
 **/
public class HistoricalFeedbackFragment extends BaseTitleFragment {
    private RecyclerView rvEnterpriseList;
    private MySmartRefreshLayout srfLoading;
    private HistoricalAdapter historicalAdapter;

    public static HistoricalFeedbackFragment newInstance() {

        Bundle args = new Bundle();
        HistoricalFeedbackFragment fragment = new HistoricalFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getContentLayoutId() {
        // Reuses a list layout that wraps the RecyclerView in a refresh layout.
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        setTitle2("历史反馈");
        rvEnterpriseList = mView.findViewById(R.id.rv_enterprise_list);
        srfLoading = mView.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();
        historicalAdapter = new HistoricalAdapter(null);
        rvEnterpriseList.setLayoutManager(new LinearLayoutManager(activity));
        rvEnterpriseList.setAdapter(historicalAdapter);
        // 6dp gap between items.
        rvEnterpriseList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6f)));
        View emptyView = getLayoutInflater().inflate(R.layout.item_no_data_view, null);
        historicalAdapter.setEmptyView(emptyView);
        // The list is not paged; the footer's finish duration of 0 removes its end animation.
        srfLoading.setEnableLoadMore(false);
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        // The only data request made in this fragment.
        getData();

    }

    private void getData() {
        JavaHttpRequest.selectFeedbackByUserid(new HttpCallback<HistoricalEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // Both refresh states are ended so no loading indicator stays visible.
                srfLoading.finishRefresh();
                srfLoading.finishLoadMore();
                // Null data empties the adapter, so the empty view set above is shown.
                historicalAdapter.setNewData(null);
                historicalAdapter.loadMoreEnd();
            }

            @Override
            public void onSuccess(BaseResponse<HistoricalEntity> baseResponse) {
                List<HistoricalEntity> historicalEntities = baseResponse.getList();
                historicalAdapter.setNewData(historicalEntities);
                srfLoading.finishRefresh();
                srfLoading.finishLoadMore();
                historicalAdapter.loadMoreEnd();
                // Old footers are cleared first so a repeated success doesn't stack footer rows.
                historicalAdapter.removeAllFooterView();
                // Inflated against the list's parent without attaching, so the row gets layout
                // params and the adapter adds it.
                View view = activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvEnterpriseList.getParent(), false);
                historicalAdapter.addFooterView(view);
            }
        });
    }
}

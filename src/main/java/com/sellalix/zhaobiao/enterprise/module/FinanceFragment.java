/*
 * Lists one company's financing history, handling paging by hand instead of through the list
 * helper used by the sibling screens. page starts at 1, pull-to-refresh sets it back to 1, and
 * load-more reuses its current value. getData sends page, company and a page size of 10. On
 * success, update puts the items into the adapter and advances page, and onLoadList then decides
 * from the item count whether more pages remain. A loading overlay, shown in initData2, is hidden
 * when any response arrives.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.FinanceEntity;
import com.sellalix.zhaobiao.enterprise.adapter.FinanceAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceFragment extends EnterpriseModuleInfoFragment {

    private ImageView image;
    private RelativeLayout rllt;
    private MySmartRefreshLayout srfLoading;
    private String company;
    private FinanceAdapter financeAdapter;
    private RecyclerView rvList;
    private TextView tvCompany;
    /**
     * Next page to request. It only goes up when a request returns items; it goes back to 1 on
     * refresh.
     */
    private int page = 1;

    private void getData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("page", page + "");
        parameters.put("company", company);
        // Must stay in step with the 10 in onLoadList, which treats a shorter page as the last
        // one.
        parameters.put("pageSize", "10");
        JavaHttpRequest.rzHistory(parameters, new HttpCallback<FinanceEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // The overlay and the refresh and load-more indicators are cleared on failure too,
                // and null is treated like an empty page.
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<FinanceEntity> response) {
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                // update runs before onLoadList, so for a non-empty page, page has already moved
                // on when onLoadList reads it; for an empty page it still holds the requested
                // number.
                update(response.getPagerEntity().getPagerList());
                onLoadList(response.getPagerEntity().getPagerList());
            }
        });
    }

    public static FinanceFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        FinanceFragment fragment = new FinanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onLoadEnd() {
        // Both indicators are stopped each time, whichever gesture started the request.
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    private void onLoadList(List list) {
        // Clears any footer views before the load-more state is set again.
        financeAdapter.removeAllFooterView();
        if (list == null || list.isEmpty()) {
            if (page == 1) {
                // An empty or failed first page clears the adapter, even rows from an earlier
                // load, so the empty view set in initData2 shows.
                financeAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                financeAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
            }
        } else {
            // A page of 10 items means more may follow. For example, 10 items give setNewData,
            // page 2 and load-more on; a following 4 items give addData, page 3 and loadMoreEnd
            // with load-more off.
            if (list.size() < 10) {
                financeAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
            } else {
                financeAdapter.loadMoreComplete();
                srfLoading.setEnableLoadMore(true);
            }
        }
    }

    private void update(List list) {
        // An empty list leaves the adapter and page unchanged, so a retry asks for the same page
        // again.
        if (ObjectUtils.isNotEmpty(list)) {
            if (page == 1) {
                // The first page replaces any existing rows instead of adding to them.
                financeAdapter.setNewData(list);
            } else {
                financeAdapter.addData(list);
            }
            page++;
        }
    }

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
        setTitle("融资历史");
        image = rootView.findViewById(R.id.image);
        rllt = rootView.findViewById(R.id.rllt);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
        tvCompany = rootView.findViewById(R.id.company);
        // company is set in initArguments, which must run before this method or the label shows
        // nothing.
        tvCompany.setText(company);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Shows the loading image in the overlay until the first response hides it.
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, image);
        rllt.setVisibility(View.VISIBLE);
        financeAdapter = new FinanceAdapter(null);
        rvList.setAdapter(financeAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        TextView text = view.findViewById(R.id.text);
        // This local image belongs to the empty view, not to the overlay image field, and is
        // hidden so the empty view shows only text.
        ImageView image = view.findViewById(R.id.image);
        image.setVisibility(View.GONE);
        text.setText("暂无数据");
        financeAdapter.setEmptyView(view);
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 1 makes update replace the rows and makes onLoadList treat
                // an empty result as an empty list.
                page = 1;
                getData();
            }
        });
        // A finish duration of 0 makes the footer close with no delay once loading ends.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        // The first load starts directly, without a refresh gesture, with page still at 1.
        getData();
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_finance;
    }
}

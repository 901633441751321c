/*
 * Shows the user's followed bid-win records in a paged list with pull-to-refresh and load-more.
 * initView binds the views, then initData2 builds the adapter, empty view and listeners and starts
 * the first refresh. Every load goes through getWinBid, whose callback fills the adapter via
 * update and then sets the footer and load-more state via onLoadList. mPageNum is the shared
 * cursor: refreshList resets it to 1, update advances it only when a page brings items, and
 * onLoadList reads it to tell a first page from a later one. A sticky FollowEvent tagged "bidwin"
 * reloads the list while the fragment is registered, between onStart and onDestroy.
 */
package com.sellalix.zhaobiao.user.fragment.follow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.BidWinListEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.user.adapter.BidwinAdapter;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowBidWinFragment extends BaseFragment {

    private RecyclerView rvList;

    private BidwinAdapter bidWinAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty response, so a
     * failed or empty load leaves it on the same page.
     */
    private int mPageNum;
    private MySmartRefreshLayout srfLoading;
    private RelativeLayout loadingLayout;

    /**
     * 请求中标列表
     */
    private void getWinBid() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPageNum + "");
        // Captures the page at call time, since a refresh can reset mPageNum before this callback
        // runs.
        final int requestedPage = mPageNum;
        JavaHttpRequest.selectWinbidAqttention(map, new HttpCallback<BidWinListEntity>() {
            @Override
            public void onSuccess(BaseResponse<BidWinListEntity> response) {
                loadingLayout.setVisibility(View.GONE);
                onLoadEnd();
                BasePagerEntity<BidWinListEntity> pagerEntity = response.getPagerEntity();
                // Forcing mPageNum back to 1 for a first-page response makes update replace the
                // list instead of appending, even if the counter moved while the request was in
                // flight.
                if (requestedPage == 1) {
                    mPageNum = 1;
                }
                // update must run before onLoadList: it increments mPageNum on a non-empty page,
                // so onLoadList still sees 1 only when the first page came back empty.
                update(pagerEntity.getPagerList());
                onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                loadingLayout.setVisibility(View.GONE);
                onLoadEnd();
                // A failure is handled like an empty page: on page 1 the list is cleared so the
                // empty view shows, otherwise load-more stops and the no-more footer is added.
                onLoadList(null);
            }
        });
    }

    /**
     * Both are finished because the same callback serves pull-down refresh and load-more.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * The footer is removed first so that at most one no-more footer exists. Example: a 7-item
     * page is treated as the last one, so load-more is disabled and the footer is added, while a
     * 10-item page keeps load-more enabled.
     */
    private void onLoadList(List<BidWinListEntity> winListEntities) {
        bidWinAdapter.removeAllFooterView();
        if (ObjectUtils.isEmpty(winListEntities)) {
            if (mPageNum == 1) {
                // Clearing the data on the first page lets the empty view set in initData2 appear.
                bidWinAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                bidWinAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidWinAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            }
        } else {
            if (winListEntities.size() < 10) {
                bidWinAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidWinAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            } else {
                bidWinAdapter.loadMoreComplete();
                srfLoading.setEnableLoadMore(true);
            }
        }
    }

    private void refreshList() {
        // Restarts paging so that the response replaces the current list instead of extending it.
        mPageNum = 1;
        getWinBid();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        loadingLayout = rootView.findViewById(R.id.rllt);
        // The loading overlay stays up until the first response, success or failure, hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        ImageView jiazaiImage = rootView.findViewById(R.id.image);
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, jiazaiImage);
        srfLoading = rootView.findViewById(R.id.srf_loading);

        rvList = rootView.findViewById(R.id.rv_enterprise_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
    }

    @Override
    public void initData2() {
        super.initData2();
        bidWinAdapter = new BidwinAdapter(null);
        rvList.setAdapter(bidWinAdapter);
        rvList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the phone child view reacts, and it dials the service number from the init
                // data, not a value from the row.
                if (view.getId() == R.id.tv_phone) {
                    callPhone(InitDataFactory.getInitEntity().getServicePhone());
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BidWinListEntity bidWinListEntity = bidWinAdapter.getData().get(position);

                // Marks the row as read, keyed by company name, and redraws only that row; rows
                // that are already read skip the redraw.
                if (!BidCacheUtil.isRead(bidWinListEntity.getCompanyName())) {
                    BidCacheUtil.putBidID(bidWinListEntity.getCompanyName());
                    bidWinAdapter.notifyItemChanged(position);
                }

                UIHelperKt.goHomeMorePage(activity, HomeType.BIDWIN_DETAIL, bidWinListEntity.getId(), "1");
            }
        });
        bidWinAdapter.setEnableLoadMore(true);
        // Empty view shown while the adapter has no data, with a button leading to the bid-win
        // search page.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView next = view.findViewById(R.id.text_next);
        TextView textView = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        textView.setText("您还未关注相关信息快去中标页看看吧！");
        next.setOnClickListener(v -> UIHelperKt.goExpandSearchPage(activity, SearchType.BID_WIN));
        image.setImageResource(R.mipmap.icon_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_qianwang_bidwin, next);
        bidWinAdapter.setEmptyView(view);
        // Pull-down restarts from page 1; load-more requests the current mPageNum, which update
        // has already moved past the last loaded page.
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getWinBid();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // A zero finish duration makes the footer go away as soon as loading ends.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        // First load runs only after the adapter and listeners exist, because the callback uses
        // them.
        refreshList();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered once it
     * registers; only the "bidwin" tag triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent msg) {
        if (msg.getFollowTag().equals("bidwin")) {
            refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times, and EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Replaces the list for page 1 and appends later pages, then advances the counter; a null or
     * empty list changes nothing. Example: after a refresh, a 10-item page 1 sets the data and
     * moves mPageNum to 2, so the next load-more asks for page 2.
     */
    private void update(List<BidWinListEntity> pagerList) {
        if (ObjectUtils.isNotEmpty(pagerList)) {
            if (mPageNum == 1) {
                bidWinAdapter.setNewData(pagerList);
            } else {
                bidWinAdapter.addData(pagerList);
            }
            mPageNum++;
        }
    }
}

/*
 * Shows the followed tender entries returned by getAttentionByUserId as a paged list with
 * pull-to-refresh and load-more. A pull, a load-more or a sticky FollowEvent tagged "bid" requests
 * a page through getBidSearch. Its callback closes the refresh indicators, passes the page to
 * update to replace or append rows, and then to onLoadList to decide whether more pages may be
 * loaded. mPageNum is the state they share: it is set to 1 before a refresh and moves forward only
 * after a non-empty page arrives. initData2 relies on the views that initView looks up.
 */
package com.sellalix.zhaobiao.user.fragment.follow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.TabEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.FollowBidAdapter;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowTenderFragment extends BaseFragment {
    /**
     * Loading overlay: made visible in initView and hidden by the first response, whether that
     * response succeeds or fails.
     */
    private RelativeLayout       rllt;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView         rvList;
    private FollowBidAdapter bidAdapter;
    /**
     * Page to request next, starting at 1. After a non-empty page arrives it points one past that
     * page, so a load-more asks for the following page.
     */
    private int     mPageNum;

    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        rllt.setVisibility(View.VISIBLE);
        ImageView image = view.findViewById(R.id.image);
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_followtender;
    }

    @Override
    public void initData2() {
        super.initData2();
        // The adapter starts with no data; rows arrive only through update.
        bidAdapter = new FollowBidAdapter(null);
        rvList.setAdapter(bidAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(@NonNull
                                                  BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.tv_phone) {
                    HomeTenderEntity homeTenderEntity = bidAdapter.getData().get(position);
                    callPhone(homeTenderEntity.getPhone());
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull
                                                   BaseQuickAdapter adapter, @NonNull View view, int position) {
                // When not logged in the tap is ignored, so the entry is neither marked read nor
                // opened.
                if (!isLogin()) {
                    return;
                }
                HomeTenderEntity homeTenderEntity =
                        bidAdapter.getData().get(position);
                String esMetadataId = homeTenderEntity.getEsMetadataId();
                // The read mark is stored before the detail opens, and notifyItemChanged redraws
                // only this row so it shows as read. An entry that is already read skips both
                // steps.
                if (!BidCacheUtil.isRead(
                        esMetadataId)) {
                    BidCacheUtil.putBidID(
                            esMetadataId);
                    bidAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, esMetadataId);
            }
        });
        bidAdapter.setEnableLoadMore(true);

        View emptyView1 = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView nextImage = emptyView1.findViewById(R.id.text_next);
        TextView tvTips = emptyView1.findViewById(R.id.text);
        ImageView ivWuInfo = emptyView1.findViewById(R.id.image);

        tvTips.setText("您还未关注相关信息快去首页看看吧！");
        // Posts a TabEvent carrying 0 and then closes this fragment.
        nextImage.setOnClickListener(v -> {
            EventBus.getDefault().post(new TabEvent(0));
            removeSelf();
        });
        ivWuInfo.setImageResource(R.mipmap.icon_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_qianwang_home, nextImage);

        // The adapter shows this view whenever its data is empty, for example after a first page
        // that returns nothing.
        bidAdapter.setEmptyView(emptyView1);

        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getBidSearch();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to page 1 so that update replaces the list instead of appending to
                // it.
                mPageNum = 1;
                getBidSearch();

            }
        });
        //设置 Footer 为 经典样式
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));

        //刷新
        refreshList();
    }

    private void refreshList() {
        mPageNum = 1;
        getBidSearch();
    }

    private void getBidSearch() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", mPageNum + "");
        // The requested page is captured because a refresh or a FollowEvent can reset mPageNum to
        // 1 while this request is pending. onSuccess restores it, so update and onLoadList judge
        // the response by the page it belongs to.
        final int page = mPageNum;

        JavaHttpRequest.getAttentionByUserId(  map, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onFailed(int code, @Nullable String error) {
                // A failure is handled like an empty page. On page 1 the list is cleared and
                // load-more is disabled; on a later page the end-of-list footer is shown.
                rllt.setVisibility(View.GONE);

                onLoadEnd();
                onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<HomeTenderEntity> response) {
                rllt.setVisibility(View.GONE);

                onLoadEnd();
                BasePagerEntity<HomeTenderEntity>
                        pagerEntity = response.getPagerEntity();
                mPageNum = page;
                // update runs first so that mPageNum has already moved forward when onLoadList
                // checks it.
                update(pagerEntity.getPagerList());
                onLoadList(pagerEntity.getPagerList());
            }
        });

    }

    /**
     * The same callback serves both a pull refresh and a load-more without knowing which one
     * started the request, so both indicators are closed.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * Example: page 1 with 10 rows replaces the data and sets mPageNum to 2; page 2 with 10 rows
     * appends and sets it to 3. A null or empty page leaves the rows and mPageNum unchanged.
     */
    private void update(List<HomeTenderEntity> pagerList) {
        if (ObjectUtils.isNotEmpty(pagerList)) {
            if (mPageNum == 1) {
                bidAdapter.setNewData(pagerList);
            } else {
                bidAdapter.addData(pagerList);
            }
            mPageNum++;
        }
    }

    /**
     * Called after update, so mPageNum is 1 here only when nothing has loaded since the last reset
     * to page 1. Any earlier footer is removed first, so at most one end-of-list footer is shown.
     * A page shorter than 10 rows counts as the last one: 7 rows ends load-more and adds the
     * footer, while exactly 10 rows keeps load-more on.
     */
    private void onLoadList(@Nullable List<HomeTenderEntity> tenderList) {
        bidAdapter.removeAllFooterView();
        if (tenderList == null || tenderList.isEmpty()) {
            if (mPageNum == 1) {
                // A first page with no rows clears the list, which lets the empty view appear.
                bidAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                bidAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            }
        } else {
            if (tenderList.size() < 10) {
                bidAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            } else {
                bidAdapter.loadMoreComplete();
                srfLoading.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The event is sticky, so a FollowEvent posted before this fragment registers in onStart is
     * still delivered when it registers. Only the "bid" tag reloads the list from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent followEvent) {
        if (followEvent.getFollowTag().equals("bid")) {
            refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, so this check prevents a second
        // registration. Unregistering waits until onDestroy, so events keep arriving while the
        // fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

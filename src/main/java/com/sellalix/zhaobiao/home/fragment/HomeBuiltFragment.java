/*
 * Shows a paged, location-filtered list of BuiltEntity items in a pull-to-refresh RecyclerView.
 * Every load goes through getTenderByType, which sends the current page number and area and stamps
 * the request with mRequestSeq. refreshList bumps that sequence and resets to page 1, so responses
 * from earlier requests are dropped. The area comes from either the activity-scoped HomeViewModel
 * city LiveData or a sticky LocationEvent, and both parse the address the same way and then
 * refresh. update appends or replaces data and advances the page, and onLoadList sets the
 * adapter's load-more state.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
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
import com.sellalix.zhaobiao.bean.BuiltEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.expand.adapter.BuiltAdapter;
import com.sellalix.zhaobiao.home.viewmodel.HomeViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBuiltFragment extends BaseFragment {
    private RecyclerView recycle;
    private MySmartRefreshLayout srfLoading;
    /**
     * Next page to request, 1-based; it only advances when a page returns items.
     */
    private int mPageNum = 1;
    private BuiltAdapter bannerAdapter;
    private StringBuilder sb;
    /**
     * Province and city joined by a space and sent as the "city" filter; null until a location
     * arrives, which sends an empty filter.
     */
    private String area;
    /**
     * Generation counter for refreshes; callbacks compare the value they captured to ignore
     * responses that are no longer current.
     */
    private int mRequestSeq;


    /**
     * Captures the sequence before sending, so a load-more already in flight when a refresh starts
     * is discarded on return.
     */
    private void getTenderByType() {
        final int seq = mRequestSeq;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", ""+mPageNum);
        map.put("city",!ObjectUtils.isEmpty(area)?area:"");
        JavaHttpRequest.getIntendBuiltList(map, new HttpCallback<BuiltEntity>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                // A stale failure must not stop spinners or clear the list belonging to a newer
                // request.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                }
                onLoadEnd();
                Log.e("code", code + "   " + errorMsg);
                // With null input, onLoadList clears the list on page 1 (the empty view shows) or
                // ends load-more on later pages.
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BuiltEntity> response) {
                if (seq != mRequestSeq) {
                    return;
                }
                onLoadEnd();
                BasePagerEntity<BuiltEntity> pagerEntity = response.getPagerEntity();
                // When the server reports page 1, the local counter is forced back to 1 so update
                // replaces the list rather than appending to it.
                if (pagerEntity.getCurrPage() == 1) {
                    mPageNum = 1;
                }
                update(pagerEntity.getPagerList());
                // Runs after update has already advanced mPageNum, so a non-empty first page
                // reaches the size check and not the page-1 branch.
                onLoadList(pagerEntity.getPagerList());

            }
        });
    }

    public static HomeBuiltFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HomeBuiltFragment fragment = new HomeBuiltFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * A page shorter than 10 items is treated as the last. Example: page 1 returns 10 items, so
     * load-more stays open; page 2 returns 4, so loadMoreEnd stops further loading.
     */
    private void onLoadList(List beans) {
        if (beans == null || beans.isEmpty()) {
            if (mPageNum == 1) {
                bannerAdapter.setNewData(null);
            } else {
                bannerAdapter.loadMoreEnd();
            }
        } else {
            if (beans.size() < 10) {
                //数据全部加载完毕
                bannerAdapter.loadMoreEnd();
            } else {
                //成功获取更多数据
                bannerAdapter.loadMoreComplete();
            }
        }
    }


    /**
     * Bumping the sequence first makes any response still pending from before this call stale.
     */
    private void refreshList() {
        mRequestSeq++;
        mPageNum = 1;
        getTenderByType();
    }

    private void scrollTop() {
        recycle.scrollToPosition(0);
    }


    /**
     * Page 1 replaces the adapter data and later pages append. Example: mPageNum 1 with 10 items
     * calls setNewData and moves to 2; the next call with 4 items calls addData and moves to 3.
     */
    private void update(List<BuiltEntity> pagerList) {
        if (pagerList == null || pagerList.isEmpty()) {
            return;
        }
        if (mPageNum == 1) {
            bannerAdapter.setNewData(pagerList);
        } else {
            bannerAdapter.addData(pagerList);
        }
        mPageNum++;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recycle = view.findViewById(R.id.rv_enterprise_list);
        srfLoading = view.findViewById(R.id.srf_loading);
        recycle.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
    }

    @Override
    public void initData2() {
        super.initData2();
        // Created with no data; the first refreshList below fills it.
        bannerAdapter = new BuiltAdapter(null);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(bannerAdapter);
        recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    setNetWork();//点击无网络item处理
                } else {
                    // Returns without marking or opening the item when isLogin is false.
                    if(!isLogin()){
                        return;
                    }
                    BuiltEntity builtEntity = bannerAdapter.getData().get(position);
                    // Records the id as read only once, and redraws just that row so its read
                    // state shows.
                    if (!BidCacheUtil.isRead(builtEntity.getId())) {
                        BidCacheUtil.putBidID(builtEntity.getId());
                        bannerAdapter.notifyItemChanged(position);
                    }
                    UIHelperKt.goHomeMorePage(activity, HomeType.BUILTDETAIL, builtEntity.getId(),builtEntity.getAreaInfo(),"");

                }
            }
        });
        bannerAdapter.setEnableLoadMore(true);
        View view = getLayoutInflater().inflate(R.layout.item_no_data_view, null);
        bannerAdapter.setEmptyView(view);
        //刷新加载更多的监听设置
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current sequence and requests the next mPageNum.
                getTenderByType();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // Zero finish duration lets the footer close with no delay.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).
                setFinishDuration(0));

        // Observes the activity-scoped model with this fragment as owner. The LiveData may deliver
        // a value right away, so a request may already be in flight from this point; refreshList's
        // sequence bump makes the earlier one stale.
        ViewModelProviders.of(activity).get(HomeViewModel.class).getCity().observe(this, address -> {
            sb = new StringBuilder();
            String city = address.getCity();
            String province = address.getProvince();
            // Keeps only the text after the first "市", e.g. "X市Y" becomes "Y"; a city ending in
            // "市" becomes empty.
            if(city.contains("市")){
                city = city.substring(city.indexOf("市")+1);
            }
            // The "all" and "nationwide" choices, and the "current area" province placeholder,
            // become empty so they add no filter.
            city = city.equals("全部")|| city.equals("全国")?"":city;
            province = province.equals("当前地区")?"":province;
            area = sb.append(province).append(" ").append(city).toString();
            refreshList();
        });
        // Initial load, made whether or not a location has arrived yet.
        refreshList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the latest LocationEvent posted before registration is delivered once onStart
     * registers. It parses the city and province exactly as the ViewModel observer does and then
     * refreshes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {

        LocationEntity locationEntity = event.getLocationEntity();
        String city = locationEntity.getCity();
        String province = locationEntity.getProvince();
        sb = new StringBuilder();
        if(city.contains("市")){
            city = city.substring(city.indexOf("市")+1);
        }
        city = city.equals("全部")|| city.equals("全国")?"":city;
        province = province.equals("当前地区")?"":province;
        area = sb.append(province).append(" ").append(city).toString();
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent event) {
        // Only position 0 scrolls back to the top; any other position is ignored.
        if (event.getPosition() == 0) {
            scrollTop();
        }
    }


}

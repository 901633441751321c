/*
 * Shows a paged list of bid-win entries, filtered by an area string, with pull-to-refresh and
 * load-more. The area comes from two places: the activity-scoped HomeViewModel city LiveData and
 * sticky LocationEvent posts. Either one rebuilds `area` and calls refreshList. refreshList resets
 * pageNo, bumps requestId and calls getTenderByIsVip, which requests one page; its callbacks feed
 * update and onLoadList. Because several sources can start a reload close together, every response
 * is checked against requestId so only the newest reload's replies touch the adapter.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.model.BidWinEntity;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.expand.adapter.BWAdapter;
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

public class HomeVipFragment extends BaseFragment {
    private MySmartRefreshLayout srfLoading;
    private RecyclerView recycle;
    private BWAdapter bannerAdapter;
    /**
     * Next page to request; starts at 1 and is advanced by update only after a non-empty page
     * arrives.
     */
    private int pageNo = 1;
    /**
     * Sent as the "city" parameter; built as province, one space, then city, so it is empty until
     * a location arrives.
     */
    private String area = "";
    private StringBuilder sb;
    /**
     * Raised by refreshList, so responses to requests made before the latest reload are ignored.
     */
    private int requestId;

    /**
     * Arguments bundle is empty; the fragment needs no inputs.
     */
    public static HomeVipFragment newInstance() {

        Bundle args = new Bundle();
        HomeVipFragment fragment = new HomeVipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Same layout as InformationNewsFragment, which looks up the same list and refresh ids.
        return R.layout.fragment_home_chiler;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recycle = rootView.findViewById(R.id.rv_enterprise_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        // Spacing is given in dp and converted to pixels so gaps stay the same physical size on
        // every screen density.
        recycle.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6f)));
    }

    @Override
    public void initData2() {
        super.initData2();
        bannerAdapter = new BWAdapter(null);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(bannerAdapter);
        // Only the tv_phone child reacts to child clicks; its row's phone number is passed to
        // callPhone.
        recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.tv_phone)
                    callPhone(bannerAdapter.getData().get(position).getPhone());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Offline taps only prompt for network, and logged-out taps stop at isLogin, so
               // nothing is marked read unless the detail page is about to open.
               if(!NetworkUtils.isConnected())setNetWork();else {
                   if (!isLogin())
                       return;
                   BidWinEntity bidWinEntity = bannerAdapter.getData().get(position);
                   // Read state is keyed by company name, so the first tap records it and redraws
                   // just that row; later taps skip the redraw.
                   if (!BidCacheUtil.isRead(bidWinEntity.getCompanyName())) {
                       BidCacheUtil.putBidID(bidWinEntity.getCompanyName());
                       bannerAdapter.notifyItemChanged(position);
                   }

                   UIHelperKt.goHomeMorePage(activity, HomeType.BIDWIN_DETAIL, bidWinEntity.getId(), "1");
               }
            }
        });
        bannerAdapter.setEnableLoadMore(true);
        View inflate = getLayoutInflater().inflate(R.layout.item_no_data_view, null);
        bannerAdapter.setEmptyView(inflate);

        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTenderByIsVip();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // A finish duration of 0 lets the footer close at once after finishLoadMore.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));

        // Scoping the ViewModel to the activity lets a city chosen elsewhere in the same activity
        // reach this fragment; observing with the fragment as owner stops updates when it is
        // destroyed.
        ViewModelProviders.of(activity).get(HomeViewModel.class).getCity().observe(this, new Observer<LocationEntity>() {
            @Override
            public void onChanged(LocationEntity locationEntity) {
               sb = new StringBuilder();
               String ci = locationEntity.getCity();
               String pr = locationEntity.getProvince();
               // Keeps only the text after the first "市", e.g. a city value "A市B" becomes "B".
               if (ci.contains("市")) {
                   ci = ci.substring(ci.indexOf("市") + 1);
               }

               // "全部" and "全国" both clear the city, so area becomes the province followed by a
               // single space.
               if (ci.equals("全部") || ci.equals("全国")) {
                   ci = "";
               }

               if (pr.equals("当前地区"))
                   pr = "";

               area = sb.append(pr).append(" ").append(ci).toString();
               refreshList();
            
            }
        });
       // First load runs with whatever `area` holds now, possibly empty; a later location update
       // supersedes it through requestId.
       refreshList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sticky delivery hands over the last posted LocationEvent as soon as onStart registers, so a
     * location posted before this fragment existed still filters the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {

        LocationEntity locationEntity = event.getLocationEntity();
        String ci = locationEntity.getCity();
        String pr = locationEntity.getProvince();
        sb = new StringBuilder();
        if (ci.contains("市")) {
            ci = ci.substring(ci.indexOf("市") + 1);
        }

        if (ci.equals("全部") || ci.equals("全国")) {
            ci = "";
        }

        if (pr.equals("当前地区"))
            pr = "";

        area = sb.append(pr).append(" ").append(ci).toString();
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus rejects a second
        // registration of the same subscriber, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent event) {
        // Any position other than 0 is ignored.
        if (event.getPosition() == 0)
            scrollTop();
    }

    private void scrollTop() {
        recycle.scrollToPosition(0);
    }

    private void refreshList() {
        requestId++;
        pageNo = 1;
        getTenderByIsVip();
    }
    private void getTenderByIsVip() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("city", area);
        // Captures the counter for this request; a refresh started later raises requestId, and
        // both callbacks then return early.
        final int request = requestId;

        JavaHttpRequest.getwinbidbycondition(map, new HttpCallback<BidWinEntity>() {
            @Override
            public void onFailed(int code, String message) {
                if (request != requestId)
                    return;
                // Failure is passed to onLoadList as an empty result, so a failed first page
                // clears the list to the empty view and a failed later page ends load-more.
                if(!NetworkUtils.isConnected())setNetWork();
                onLoadEnd();
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BidWinEntity> body) {
                if (request != requestId)
                    return;
                // Both indicators are stopped because the same method serves refresh and
                // load-more.
                onLoadEnd();
                BasePagerEntity<BidWinEntity> pagerEntity = body.getPagerEntity();
                // When the server reports page 1, pageNo is forced to 1 so update replaces the
                // list instead of appending.
                if(pagerEntity.getCurrPage()==1)
                    pageNo=1;
                update(pagerEntity.getPagerList());
                onLoadList(pagerEntity.getPagerList());

            }
        });
    }

    /**
     * Finishing both is harmless when only one is active.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    private void onLoadList(List<BidWinEntity> data) {
        // On an empty page pageNo is unchanged, since update skipped the increment; pageNo 1 means
        // nothing was ever loaded, so the list is cleared to show the empty view.
        if (data == null || data.isEmpty()) {
            if (pageNo == 1) bannerAdapter.setNewData(null);
            else bannerAdapter.loadMoreEnd();
        } else {
            // Fewer than 10 items is taken as the last page, e.g. page 2 with 4 items is appended
            // and then load-more is ended.
            if (data.size() < 10) {
                bannerAdapter.loadMoreEnd();
            } else {
                bannerAdapter.loadMoreComplete();
            }
        }
    }

    private void update(List<BidWinEntity> list) {
        if (list == null || list.isEmpty())
            return;

        if (pageNo == 1) bannerAdapter.setNewData(list);
        else bannerAdapter.addData(list);

        // Example: page 1 with 10 items replaces the data and makes pageNo 2, so the next
        // load-more asks for page 2.
        pageNo++;
    }

}

/*
 * Shows one paged list of tender items for a type id passed as the "type" argument, filtered by an
 * area string. refreshList restarts at page 1 and bumps requestId, and getTenderByType sends
 * pageNo, city and type. Its callback drops stale responses, then update replaces or appends rows
 * and onLoadList sets the load-more state. The area is rebuilt from either the activity-scoped
 * HomeViewModel city or a sticky LocationEvent, each of which triggers a refresh. Item taps check
 * network and login, mark the item read in BidCacheUtil, and open its detail page, while a
 * PositionEvent of 0 scrolls to the top.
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
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.home.adapter.BannerAdapter;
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

public class HomeTenderFragment extends BaseFragment  {

    private RecyclerView recycle; //商机招标列表
    private BannerAdapter bannerAdapter;
    private MySmartRefreshLayout srfLoading;
    /**
     * 首页分页
     */
    private int mPageNum = 1;
    private StringBuilder sb;
    /**
     * Type id from the "type" argument, sent unchanged as the "type" query parameter.
     */
    private String id ;
    /**
     * Filter in the form "province city", or "" when both parts are blank; null until the first
     * location arrives.
     */
    private String area;
    public int loadCount = 0;
    /**
     * Raised by refreshList, so responses to requests made before the latest reload are ignored.
     */
    private int requestId;

    /**
     * Stores the id under "type"; initArguments reads the same key back.
     */
    public static HomeTenderFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("type",id);
        HomeTenderFragment fragment = new HomeTenderFragment();
        fragment.setArguments(args);
        return fragment;
    }
         @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if(ObjectUtils.isNotEmpty(bundle)){
            id = bundle.getString("type");
            Log.e("idddd",id);
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recycle = rootView.findViewById(R.id.rv_enterprise_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        // Adds 6dp spacing between list items.
        recycle.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6f)));


    }

    @Override
    public void initData2() {
        super.initData2();
        bannerAdapter = new BannerAdapter(null);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(bannerAdapter);
        recycle.addOnItemTouchListener(new OnItemClickListener() {
            // 监听 item 子控件的点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                //点击电话
                if(view.getId()==R.id.tv_phone){
                    callPhone(bannerAdapter.getData().get(position).getPhone());

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The network check comes before the login check, so with no connection setNetWork
                // is shown and login is not checked.
                if(!NetworkUtils.isConnected()){
                    setNetWork();
                    return;
                }
                if (!isLogin()) return;
                HomeTenderEntity detailEntity = bannerAdapter.getData().get(position);
                // The read mark is stored only on the first tap, and notifyItemChanged rebinds
                // that row after the record changes.
                if (!BidCacheUtil.isRead(detailEntity.getEsMetadataId())) {
                    BidCacheUtil.putBidID(detailEntity.getEsMetadataId()); //记录已读 -- 本地缓存
                    bannerAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, detailEntity.getEsMetadataId());
            }
        });


        bannerAdapter.setEnableLoadMore(true);
        View view = getLayoutInflater().inflate(R.layout.item_no_data_view, null);
        // Shown whenever the adapter data is empty, for example after onLoadList calls
        // setNewData(null).
        bannerAdapter.setEmptyView(view);
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {  //刷新加载监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests mPageNum, which update already advanced past the last page that loaded.
                getTenderByType();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();

            }
        });


        // Zero finish duration closes the footer without delay once finishLoadMore is called.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));

         ViewModelProviders.of(activity)
                .get(HomeViewModel.class)
                .getCity()
                .observe(this, locationEntity -> {

                    sb = new StringBuilder();
                    String city = locationEntity.getCity();
                    String province = locationEntity.getProvince();
                    // 去掉“市”及其之前的部分
                    if (city.contains("市")) {
                        // Keeps only the text after the first "市": "A市B区" becomes "B区", and a city
                        // without "市" is unchanged.
                        city = city.substring(city.indexOf("市") + 1);
                    }


                    // 详细城市
                    if (city.equals("全部") || city.equals("全国")) {
                        city = "";
                    }
                    // 省
                    if (province.equals("当前地区")) {
                        province = "";
                    }
                    area = sb.append(province).append(" ").append(city).toString();
                    // With both parts blanked, "" + " " + "" gives " ", which is turned into "" so
                    // no filter is sent.
                    if(" ".equals(area)){
                        area = "";
                    }
                    Log.e("byw","area="+area);

                    refreshList();
                });
        // First load runs before any location is known, with area still null; the query then sends
        // "" as the city.
        refreshList();
    }

    private void update(List<HomeTenderEntity> list) {
        // 没有更多数据了
        if (!ObjectUtils.isNotEmpty(list)) {
            return;
        }

        // Page 1 replaces the rows and later pages append, then the counter moves to the next
        // page.
        if (mPageNum == 1) {  //1. 刷新首页，清除数据
            bannerAdapter.setNewData(list);
        } else {
            bannerAdapter.addData(list);
        }
        mPageNum++;
    }

   private void refreshList(){
       // A page-3 request captured requestId 4; if a refresh moves it to 5, that response is
       // ignored on arrival.
       requestId++;
       mPageNum = 1;
       getTenderByType();
   }


    private void onLoadList(List<HomeTenderEntity> list) {
        // Runs after update. Page 1 with 10 rows: mPageNum becomes 2 and loadMoreComplete is
        // called. With 7 rows, loadMoreEnd is called. An empty page 3 leaves mPageNum at 3, and
        // loadMoreEnd is called.
        if (list == null || list.isEmpty()) {

            if (mPageNum == 1) {   //刷新界面，且没有数据
                bannerAdapter.setNewData(null);
            } else {
                bannerAdapter.loadMoreEnd();
            }
            return;
        }

        // Fewer than 10 rows is treated as the last page.
        if (list.size() < 10) {
            bannerAdapter.loadMoreEnd();
        } else {
            bannerAdapter.loadMoreComplete();
        }
        return;
    }


    /**
     * 招投标分页查询
     */

    private void getTenderByType() {
        HashMap<String, String> queryConditions = new HashMap<>();
        queryConditions.put("pageNo", "" + mPageNum);
        queryConditions.put("city", !ObjectUtils.isEmpty(area) ? area : "");
        queryConditions.put("type", id);
        // The id is captured at send time so the callbacks can compare it with the latest value.
        final int request = requestId;

        JavaHttpRequest.getTenderByType(queryConditions, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                if (request != requestId)
                    return;
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                }
                onLoadEnd();
                // On page 1 the list is cleared and the empty view shows; on later pages only
                // load-more ends.
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                if (request != requestId)
                    return;
                onLoadEnd();
                BasePagerEntity<HomeTenderEntity> pagerEntity = response.getPagerEntity();
                int currPage = pagerEntity.getCurrPage();
                // If the server reports page 1, the counter resets so update replaces the rows
                // rather than appending.
                if (currPage == 1) {
                    mPageNum = 1;
                }
                update(pagerEntity.getPagerList());
                onLoadList(pagerEntity.getPagerList());

            }
        });
    }


    private void onLoadEnd() {
        // Both are finished because one callback serves pull-to-refresh and load-more alike.
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onStart.
        EventBus.getDefault().unregister(this);
    }

    //定位监听
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent locationEvent) {
        // Same area derivation as the LiveData observer. As a sticky event it is delivered on
        // registration, so a single location can trigger refreshList from both paths; the
        // requestId check keeps only the latest response.
        LocationEntity locationEntity = locationEvent.getLocationEntity();
        String city = locationEntity.getCity();
        String province = locationEntity.getProvince();
        sb = new StringBuilder();
        // 去掉“市”及其之前的部分
        if (city.contains("市")) {
            city = city.substring(city.indexOf("市") + 1);
        }
        // 详细城市
        if (city.equals("全部") || city.equals("全国")) {
            city = "";
        }
        // 省
        if (province.equals("当前地区")) {
            province = "";
        }
        area = sb.append(province).append(" ").append(city).toString();
        if(" ".equals(area)){
            area = "";
        }
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent positionEvent) {
        // Position 0 scrolls the list to the top; other positions are ignored.
        if (positionEvent.getPosition() == 0) {  //首页 滑到顶
            scrollTop();
        }
    }

    private void scrollTop() {
        recycle.scrollToPosition(0);
    }


}

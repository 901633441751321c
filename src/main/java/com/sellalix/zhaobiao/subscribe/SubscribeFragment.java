/*
 * Shows the user's subscription list as a paged RecyclerView with pull-to-refresh and load-more,
 * reloading from page 1 on each resume, after a delete and on a refresh gesture. mPageNum is the
 * shared cursor: getUserCustomList requests that page, update replaces or appends rows and
 * advances the cursor only when rows came back, and onLoadList then uses the cursor and the batch
 * size to decide whether load-more stays on or the end footer goes in. Adding a subscription is
 * gated by network, login and a server check, and deleting one posts an event with its id.
 * EventBus registration lasts from onStart to onDestroy.
 */
package com.sellalix.zhaobiao.subscribe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.DeteleIdCountEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.home.viewmodel.HomeViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.ClickDataFactory;
import com.sellalix.zhaobiao.subscribe.adapter.SubscribeAdapter;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView rvList;
    private SubscribeAdapter subscribeAdapter;
    private MySmartRefreshLayout srfLoading;
    /**
     * Next page to request. It starts at 0 until refreshList or a refresh gesture sets it to 1,
     * and after a non-empty first page it becomes 2.
     */
    private int mPageNum;
    /**
     * Row entity from the most recent item click.
     */
    private CustomEntity customEntity;
    private RelativeLayout jiazaiRllt;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        setStatusBarMarginRelative(parentView.findViewById(R.id.rllt));
        jiazaiRllt = parentView.findViewById(R.id.jiazai_rllt);
        // Loading overlay stays visible until the first list response hides it, whether that
        // response succeeds or fails.
        jiazaiRllt.setVisibility(View.VISIBLE);
        ImageView subscriberImage = parentView.findViewById(R.id.subscriber_image);
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, subscriberImage);

        View textAdd = parentView.findViewById(R.id.text_add);
        textAdd.setOnClickListener(this);
        srfLoading = parentView.findViewById(R.id.srf_loading);
        rvList = parentView.findViewById(R.id.rv_enterprise_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
    }

    @Override
    public void initData2() {
        super.initData2();
        // Obtains the activity-scoped HomeViewModel, creating it if needed; the instance is not
        // kept here.
        ViewModelProviders.of(activity).get(HomeViewModel.class);
        // Starts with no data; the rows arrive from the refreshList call in onResume.
        subscribeAdapter = new SubscribeAdapter(null);
        rvList.setAdapter(subscribeAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the row's count and redraws only that row, passes its id to
                // ClickDataFactory.clickDate, then opens the subscription detail page with the
                // clicked entity.
                customEntity = subscribeAdapter.getData().get(position);
                customEntity.setCount("");
                ClickDataFactory.clickDate(customEntity.getId());
                subscribeAdapter.notifyItemChanged(position);
                UIHelperKt.goHomeMorePage(activity, HomeType.DETAIL_SUBSCRIBE, customEntity);
            }
        });
        subscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // Only the cancel button inside a row triggers a delete, using that row's id.
            if (viewId == R.id.tv_cancel) {
                CustomEntity customEntity = subscribeAdapter.getData().get(position);
                deleteUserCustom(customEntity.getId());
            }
        });

        subscribeAdapter.setEnableLoadMore(true);
        // Empty view shown when the adapter has no rows, for example after an empty first page;
        // its button runs the same add flow as text_add.
        View inflate = getLayoutInflater().inflate(R.layout.item_nodata_sunscribe, null);
        inflate.findViewById(R.id.text_next).setOnClickListener(this);
        ImageView textNext = inflate.findViewById(R.id.text_next);
        textNext.setOnClickListener(this);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_add_dingyue, textNext);
        subscribeAdapter.setEmptyView(inflate);
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUserCustomList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getUserCustomList();
            }
        });
        // Footer with a zero finish duration, so it closes as soon as loading ends.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
    }

    private void deleteUserCustom(String customId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customId", customId);
        JavaHttpRequest.deleteUserCustom(params, new SimpleCallback() {
            @Override
            public void onFailed(int error, String msg) {
                // Shows the server message offset by the status bar height.
                ToastUtil.showAttentionTop(msg, statusBarHeight);
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleBeanEntity) {
                // Reloads from page 1 so the removed row disappears, then posts the deleted id for
                // other subscribers.
                refreshList();
                ToastUtil.showToastCenter("删除成功");
                EventBus.getDefault().post(new DeteleIdCountEvent(customId));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from page 1, which also moves mPageNum off its
        // initial 0 before the first request.
        refreshList();
    }

    private void refreshList() {
        mPageNum = 1;
        getUserCustomList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_add:
            case R.id.text_next:
                // Both add buttons share this path. Offline goes to setNetWork, and when isLogin()
                // is false nothing more happens here.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    if (isLogin()) {
                        // The add page opens only when the server check succeeds; on failure its
                        // message is shown instead.
                        JavaHttpRequest.getIsHaveAddCount(new SimpleCallback() {
                            @Override
                            public void onFailed(int error, String msg) {
                                ToastUtil.showToastCenter(msg);
                            }

                            @Override
                            public void onSuccess(SimpleResponseEntity simpleEntity) {
                                UIHelperKt.goHomeMorePage(activity, HomeType.ADD_SUBSCRIBE);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Being sticky, a quit event posted before registration is still delivered once this
     * registers. With mPageNum at 1 and a null list, onLoadList empties the adapter and turns
     * load-more off.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitEvent key) {
        mPageNum = 1;
        onLoadList(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the fragment's life, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionEvent key) {
        // Only a position of 2 scrolls this list to the top.
        if (key.getPosition() == 2) {
            scrollTop();
        }
    }

    private void scrollTop() {
        rvList.smoothScrollToPosition(0);
    }


    /**
     * 获取订阅列表
     */
    private void getUserCustomList() {
        JavaHttpRequest.getUserCustomList(mPageNum, new HttpCallback<CustomEntity>() {
            @Override
            public void onFailed(int error, String msg) {
                // Stops both spinners, and if offline also calls setNetWork. onLoadList(null) then
                // clears the list when on page 1, or adds the end footer and disables load-more
                // when a later page failed.
                onLoadEnd();
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                }
                jiazaiRllt.setVisibility(View.GONE);
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<CustomEntity> entity) {
                jiazaiRllt.setVisibility(View.GONE);
                onLoadEnd();
                BasePagerEntity<CustomEntity> pagerEntity = entity.getPagerEntity();
                // When the server reports page 1, the cursor is reset so update replaces the rows
                // instead of appending.
                if (pagerEntity.getCurrPage() == 1) {
                    mPageNum = 1;
                }
                update(pagerEntity.getPagerList());
                // update runs first, so onLoadList sees the cursor already advanced: a first page
                // of 10 rows leaves mPageNum at 2 with load-more still on.
                onLoadList(pagerEntity.getPagerList());
            }
        });

    }

    /**
     * A null or empty batch leaves both the adapter and mPageNum unchanged.
     */
    private void update(List<CustomEntity> pagerList) {
        //当前页赛选出的数据不为空时
        if (ObjectUtils.isNotEmpty(pagerList)) {
            //当前为第一页时
            if (mPageNum == 1) {
                subscribeAdapter.setNewData(pagerList);
            } else {
                subscribeAdapter.addData(pagerList);
            }
            mPageNum++;
        }
    }

    private void onLoadList(List<CustomEntity> pagerList) {
        // The previous end footer is removed on each call, so at most one is shown.
        subscribeAdapter.removeAllFooterView();
        if (pagerList == null || pagerList.isEmpty()) {
            // mPageNum is still 1 here only when the first page was empty, since update advances
            // it otherwise; clearing the adapter brings up the empty view.
            if (mPageNum == 1) {
                subscribeAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                subscribeAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                View mView = activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false);
                subscribeAdapter.addFooterView(mView);
            }
        } else {
            // A batch of fewer than 10 rows is treated as the last page. For example, 7 rows end
            // load-more and add the footer, while exactly 10 keep load-more enabled.
            if (pagerList.size() < 10) {
                subscribeAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                View mView = activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false);
                subscribeAdapter.addFooterView(mView);
            } else {
                subscribeAdapter.loadMoreComplete();
                srfLoading.setEnableLoadMore(true);
            }
        }

    }


    /**
     * 停止刷新动画
     */
    private void onLoadEnd() {
        // Both are finished because either a refresh or a load-more gesture may have started the
        // request.
        srfLoading.finishLoadMore();
        srfLoading.finishRefresh();
    }

}

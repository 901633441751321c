/*
 * Shows the user's followed BuiltDetailEntity records in a paged list with refresh and load-more.
 * Paging and loading state are handed to a BaseListUtil1 built in initData2, which calls back into
 * getData for each page and takes the result through onLoadList. getData reads the page number
 * from that helper, so the fragment itself keeps no paging state. A non-sticky FollowEvent tagged
 * "built" calls the helper's refreshList while the fragment is registered, between onStart and
 * onDestroy.
 */
package com.sellalix.zhaobiao.user.fragment.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.BuiltDetailEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.FollowBuiltAdapter;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowBuiltFragment extends BaseFragment {

    private RecyclerView rvList;
    private FollowBuiltAdapter followBuiltAdapter;
    private BaseListUtil1<BuiltDetailEntity> listUtil;
    private MySmartRefreshLayout srfLoading;
    private RelativeLayout loadingLayout;
    /**
     * The loading image is passed to the list helper rather than loaded here.
     */
    private ImageView jiazaiImage;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        loadingLayout = rootView.findViewById(R.id.rllt);
        jiazaiImage = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        followBuiltAdapter = new FollowBuiltAdapter(null);
        // Empty view with a button leading to the search page for SearchType.BID_BUILT.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView next = view.findViewById(R.id.text_next);
        TextView textView = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        textView.setText("您还未关注相关信息快去拟在建看看吧！");
        next.setOnClickListener(v -> UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT));
        GlideImageLoader.displayImage(activity, R.mipmap.icon_qianwang_built, next);
        image.setImageResource(R.mipmap.icon_nodata);
        followBuiltAdapter.setEmptyView(view);
        rvList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BuiltDetailEntity detailEntity = followBuiltAdapter.getData().get(position);
                // Read state is keyed by intendId, and the row is redrawn only the first time it
                // becomes read.
                if (!BidCacheUtil.isRead(detailEntity.getIntendId())) {
                    BidCacheUtil.putBidID(detailEntity.getIntendId());
                    followBuiltAdapter.notifyItemChanged(position);
                }
                // Opens the detail page with the record's intendId and area info.
                UIHelperKt.goHomeMorePage(activity, HomeType.BUILTDETAIL, detailEntity.getIntendId(), detailEntity.getAreaInfo(), "");
            }
        });
        // The lambda returns Unit.INSTANCE because the helper takes a Kotlin function type; every
        // page request it makes runs getData.
        listUtil = new BaseListUtil1<BuiltDetailEntity>(activity, srfLoading, rvList, followBuiltAdapter, loadingLayout, jiazaiImage, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Starts the first load through the helper.
        listUtil.refreshList();
    }

    private void getData() {
        // The page number comes from the helper, which owns the paging cursor.
        JavaHttpRequest.buildingAttentionList("" + listUtil.getMPageNum(), new HttpCallback<BuiltDetailEntity>() {
            @Override
            public void onSuccess(BaseResponse<BuiltDetailEntity> response) {
                BasePagerEntity<BuiltDetailEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure reaches the helper as a null list.
                listUtil.onLoadList(null);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Not sticky, so only events posted while the fragment is registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent msg) {
        if (msg.getFollowTag().equals("built")) {
            listUtil.refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against registering twice when onStart runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

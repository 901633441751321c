/*
 * Shows the builders the user follows as a paged list. Paging, refresh and the loading overlay are
 * handed to BaseListUtil1, which gets a callback to getData. getData asks for the page number that
 * listUtil holds and passes the result back to listUtil.onLoadList, with null on failure. A tapped
 * row is marked read and opens the builder's detail page, and a sticky FollowEvent tagged
 * "persion" reloads the list.
 */
package com.sellalix.zhaobiao.user.fragment.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.BuilderEnquiryEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BuilderEnquiryAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowPersonFragment extends BaseFragment {
    private BuilderEnquiryAdapter builderEnquiryAdapter;
    private RelativeLayout rllt;
    private ImageView jiaziaImage;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<BuilderEnquiryEntity> listUtil;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        jiaziaImage = rootView.findViewById(R.id.jiazia_image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        builderEnquiryAdapter = new BuilderEnquiryAdapter(null);
        // The callback is a Kotlin function type, so the lambda returns Unit.INSTANCE after
        // starting getData.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, builderEnquiryAdapter, rllt, jiaziaImage, () -> {
            getData();
            return Unit.INSTANCE;
        });

        View emptyView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView homeImage = emptyView.findViewById(R.id.text_next);
        TextView title = emptyView.findViewById(R.id.text);
        ImageView nodata = emptyView.findViewById(R.id.image);
        title.setText("您还未关注相关信息快去建造师页看看吧！");
        homeImage.setOnClickListener(v -> {
            // The empty-state button opens the search page for builder enquiries.
            UIHelperKt.goExpandSearchPage(activity, SearchType.BID_BUILT_ENQUIRY);
        });
        GlideImageLoader.displayImage(activity, R.mipmap.icon_qianwang_person, homeImage);
        nodata.setImageResource(R.mipmap.icon_nodata);
        builderEnquiryAdapter.setEmptyView(emptyView);
        rvList.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login the tap does nothing.
                if (!isLogin())
                    return;
                BuilderEnquiryEntity bidEntity = builderEnquiryAdapter.getData().get(position);
                // The read mark is stored only once per md5, and the row is rebound so the adapter
                // redraws it.
                if (!BidCacheUtil.isRead(bidEntity.getMd5())) {
                    BidCacheUtil.putBidID(bidEntity.getMd5());
                    builderEnquiryAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.PERSION_DETAIL, bidEntity.getMd5());
            }

        });

        // Runs last, after the adapter, empty view and click listener are in place.
        listUtil.refreshList();
    }

    //查询关注的建造师列表
    private void getData() {
        // The page number comes from listUtil, so this fragment keeps no page counter of its own.
        JavaHttpRequest.builderAttentionList(listUtil.getMPageNum() + "", new HttpCallback<BuilderEnquiryEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // A failure is passed on as a null list and left for listUtil to handle.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BuilderEnquiryEntity> data) {
                BasePagerEntity<BuilderEnquiryEntity> pagerEntity = data.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent event) {
        // Only events tagged "persion" reload this list; other tags are for the other follow tabs.
        if (event.getFollowTag().equals("persion")) {
            listUtil.refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering again; the registration is
        // undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

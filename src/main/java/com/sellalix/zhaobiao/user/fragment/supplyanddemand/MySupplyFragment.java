/*
 * Shows the user's own postings of request type "2" in a paged, pull-to-refresh list. Each row can
 * be tapped to open its details, or edited or deleted through its buttons, and an empty-list view
 * offers a button to publish a new one. initView finds the views, then initData2 builds the
 * adapter and a BaseListUtil1 helper whose load callback is getData, so every load goes through
 * getData and returns its rows through listUtil.onLoadList. While started, the fragment is
 * subscribed to GongxuEvent but refreshes only for events of type "1", and it also refreshes after
 * each successful delete.
 */
package com.sellalix.zhaobiao.user.fragment.supplyanddemand;

import android.os.Bundle;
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
import com.sellalix.zhaobiao.bean.MySupplyEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.GongxuEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.user.adapter.MySupplyAdapter;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySupplyFragment extends BaseFragment implements View.OnClickListener {


    private RelativeLayout rllt;
    private ImageView jiazaiImage;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    /**
     * Created in initData2, so getData and the event handler depend on initData2 having run first.
     */
    private BaseListUtil1<MySupplyEntity> listUtil;

    /**
     * 需求列表
     */
    private void getData() {
        // Same request as in MyDemandFragment but with the type "2": listUtil supplies the page
        // number and receives the page's rows.
        JavaHttpRequest.getUserRequirement(listUtil.getMPageNum() + "", "2", new HttpCallback<MySupplyEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // Passing null gives listUtil a failed load with no rows to add.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<MySupplyEntity> baseEntity) {
                BasePagerEntity<MySupplyEntity> pagerEntity = baseEntity.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });

    }


    /**
     * The arguments bundle is empty, so every instance starts the same way.
     */
    public static MySupplyFragment getInstance() {
        Bundle bundle = new Bundle();
        MySupplyFragment fragmentt = new MySupplyFragment();
        fragmentt.setArguments(bundle);
        return fragmentt;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        jiazaiImage = view.findViewById(R.id.jiazia_image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    private MySupplyAdapter mySupplyAdapter;

    @Override
    public void initData2() {
        super.initData2();
        mySupplyAdapter = new MySupplyAdapter(null);
        // The helper takes a Kotlin function returning Unit, which is why the lambda returns
        // Unit.INSTANCE after calling getData.
        listUtil = new BaseListUtil1<MySupplyEntity>(activity, srfLoading, rvList, mySupplyAdapter, rllt, jiazaiImage, () -> {
            getData();
            return Unit.INSTANCE;
        });

        // Inflated without a parent because it becomes the adapter's empty view, shown when the
        // list has no rows.
        View topView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView textNext = topView.findViewById(R.id.text_next);
        TextView textView = topView.findViewById(R.id.text);
        textView.setText("您还未发布过需求");
        textNext.setOnClickListener(this);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_qianwang_xuiqiu, textNext);

        mySupplyAdapter.setEmptyView(topView);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySupplyEntity sourceBean = mySupplyAdapter.getData().get(position);
                // The row's id is stored as read only on the first tap, and that row is redrawn;
                // every tap then opens the detail page with the id.
                if (!BidCacheUtil.isRead(sourceBean.getId() + "")) {
                    BidCacheUtil.putBidID(sourceBean.getId() + "");
                    mySupplyAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.SUPPLYANDDEMANDDETAIL, sourceBean.getId() + "");
            }
        });


        mySupplyAdapter.setOnItemChildClickListener((baseQuickAdapter, view14, i) -> {
            switch (view14.getId()) {
                case R.id.tv_edit:
                    // Opens the edit form with this row's id and an empty last argument, unlike
                    // MyDemandFragment, which passes "2".
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.IMMEDIATE, mySupplyAdapter.getData().get(i).getId() + "", "");
                    break;

                case R.id.tv_delete:
                    JavaHttpRequest.deleteUserRequirement(mySupplyAdapter.getData().get(i).getId() + "", new SimpleCallback() {

                        @Override
                        public void onFailed(int code, String msg) {
                            // On failure nothing is reloaded; the toast is shown below the status
                            // bar.
                            ToastUtil.showAttentionTop("删除失败", statusBarHeight);
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity simpleEntity) {
                            ToastUtil.showToastCenter("删除成功");
                            // A successful delete reloads the list from the server, so the removed
                            // row is dropped.
                            listUtil.refreshList();
                        }
                    });
                    break;
            }
        });

        // The first load runs only after the adapter, empty view and listeners are set.
        listUtil.refreshList();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_next:
                // The empty-view button opens the form with an empty id and an empty last
                // argument.
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.IMMEDIATE, "", "");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Sticky, so an event posted before registration is delivered once onStart registers this
     * fragment; it runs on the main thread because it updates the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GongxuEvent event) {
        // Only events of type "1" trigger a refresh; other types are ignored here, whereas
        // MyDemandFragment refreshes on any type.
        if (event.getType().equals("1")) {
            listUtil.refreshList();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can repeat before onDestroy, and EventBus does not accept the same subscriber
        // twice, so registration happens only when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

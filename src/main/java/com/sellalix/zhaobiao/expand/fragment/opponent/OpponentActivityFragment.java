/*
 * Shows a paged list of activity items for monitored companies and opens a per-company detail
 * screen when a row is tapped. initView binds the views. initData2 then builds the adapter and a
 * BaseListUtil1 whose loader runs getListData, so every refreshList call ends in a request for the
 * helper's current page. The helper is held in a static field so OpponentDetailFragment can reload
 * this list through getListUtil. The list is also reloaded after the mark-all action, after a
 * tapped row's time update, and on sticky FollowEvent posts tagged "monitor".
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.OpponentActivityEntity1;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.OpponentActivityAdapter1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpponentActivityFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout rllt;
    private ImageView image;
    private TextView news;
    private TextView tvClean;
    private RecyclerView rvOpponentList;
    private MySmartRefreshLayout srfLoading;
    private OpponentViewModel viewModel;
    private OpponentActivityAdapter1 opponentAdapter;
    /**
     * Static so other screens can reach it. It is replaced on every initData2 and is null until
     * this fragment has run initData2 once.
     */
    private static BaseListUtil1<OpponentActivityEntity1> listUtil;
    private int num;


    /**
     * Requests the page number kept by listUtil, sent as a string: page 2 goes out as "2". Both
     * outcomes go back through onLoadList, and a failure passes null in place of the page list.
     */
    private void getListData() {
        JavaHttpRequest.getCompanyMonitorDynamic("" + listUtil.getMPageNum(), new HttpCallback<OpponentActivityEntity1>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<OpponentActivityEntity1> response) {
                BasePagerEntity<OpponentActivityEntity1> basePagerEntity = response.getPagerEntity();
                listUtil.onLoadList(basePagerEntity.getPagerList());

            }
        });
    }


    /**
     * Lets other fragments trigger a reload of this list without holding a reference to this
     * fragment.
     */
    public static BaseListUtil1<OpponentActivityEntity1> getListUtil() {
        return listUtil;
    }


    public static OpponentActivityFragment newInstance() {
        Bundle args = new Bundle();
        OpponentActivityFragment fragment = new OpponentActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_opponent_activity;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        image = (ImageView) rootView.findViewById(R.id.builderenquiry_image);
        news = (TextView) rootView.findViewById(R.id.news);
        tvClean = (TextView) rootView.findViewById(R.id.tv_clean);
        rvOpponentList = (RecyclerView) rootView.findViewById(R.id.rv_opponent_list);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        tvClean.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Scoped to the activity, so fragments of the same activity share one OpponentViewModel
        // instance.
        viewModel = ViewModelProviders.of(activity).get(OpponentViewModel.class);
        opponentAdapter = new OpponentActivityAdapter1(null);

        // The loader given here is what refreshList and paging call. It must run getListData,
        // which reports back through onLoadList.
        listUtil = new BaseListUtil1<OpponentActivityEntity1>(activity, srfLoading, rvOpponentList, opponentAdapter,rllt,image, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getListData();
                return Unit.INSTANCE;
            }
        });
        // The empty view is set before the first refresh below, so it is already in place if that
        // first load comes back empty.
        View emptyView = getLayoutInflater().inflate(R.layout.item_nodata_opponent_activity, null);
        opponentAdapter.setEmptyView(emptyView);
        listUtil.refreshList();

        rvOpponentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose getAD is true neither report a time update nor open a detail screen.
                if (opponentAdapter.getData().get(position).getAD()) {
                    return;
                }

                // The time update and the detail screen are not chained. The detail fragment is
                // added at once, and this list reloads later only if the update succeeds.
                JavaHttpRequest.updateMonitorTime(
                        opponentAdapter.getData().get(position).getCompany(),

                        new SimpleCallback() {
                            @Override
                            public void onSuccess(SimpleResponseEntity simpleEntity) {
                                //时间更新后刷新一次数据
                                listUtil.refreshList();
                            }
                        });

                addFragment(OpponentDetailFragment1.getInstance(opponentAdapter.getData().get(position).getCompany()));

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_clean:
                JavaHttpRequest.allread(new SimpleCallback() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        // A failure shows the server's message at the top, offset by
                        // statusBarHeight.
                        ToastUtil.showAttentionTop(errorMessage, statusBarHeight);
                    }

                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        // After the server confirms, its message is shown and the list is reloaded
                        // so the rows reflect the change.
                        ToastUtil.showToastCenter(simpleEntity.getMsg());
                        listUtil.refreshList();

                    }
                });
                break;

        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onStart and stops events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, the last FollowEvent posted before registration is
     * delivered as soon as onStart registers. MAIN keeps the refresh on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent event) {
        // Only the "monitor" tag reloads this list. Events with any other tag are ignored.
        if (event.getFollowTag().equals("monitor")) {
            listUtil.refreshList();
        }
    }




    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, but unregistering waits for onDestroy. The
        // isRegistered check prevents a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

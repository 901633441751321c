/*
 * Shows the signed-in user's followed enterprises as a paged list with pull-to-refresh and
 * load-more. initView finds the views and shows a loading overlay, then initData2 wires the
 * adapter, click handling, the empty view and the refresh listener, and starts the first load.
 * Each load goes through getEnterpriseList, whose response runs update, to merge rows and advance
 * mPageNum, and then onLoadList, to set the end-of-list state. A sticky FollowEvent tagged
 * "enterprise" reloads the list from page 1.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.EnterpriseEntity;
import com.sellalix.zhaobiao.enterprise.adapter.EnterpriseAdapter;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.TabEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowEnterpriseFragment extends BaseFragment {

    /**
     * Next page to request, starting at 1; update raises it only after a non-empty page, and
     * refreshList or onRefresh set it back to 1.
     */
    private int mPageNum;
    private MySmartRefreshLayout srfLoading;
    private EnterpriseAdapter enterpriseAdapter;
    private RecyclerView rvEnterprise;
    /**
     * Loading overlay, shown in initView and hidden once any response, success or failure, comes
     * back.
     */
    private RelativeLayout rllt;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        rllt.setVisibility(View.VISIBLE);
        ImageView image = rootView.findViewById(R.id.image);
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvEnterprise = rootView.findViewById(R.id.rv_enterprise_list);
        rvEnterprise.setLayoutManager(new LinearLayoutManager(activity));
        rvEnterprise.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
    }

    @Override
    public void initData2() {
        super.initData2();
        // Starts with no data; rows arrive only through update.
        enterpriseAdapter = new EnterpriseAdapter(null);
        rvEnterprise.setAdapter(enterpriseAdapter);

        rvEnterprise.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                if (id == R.id.tv_phone) {
                    // The phone number is read from the row at the tapped position in the
                    // adapter's current data.
                    callPhone(enterpriseAdapter.getData().get(position).getPhone());
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login the tap does nothing; the enterprise page is opened with the
                // row's md5 and company.
                if (!isLogin()) {
                    return;
                }
                EnterpriseEntity enterpriseEntity = enterpriseAdapter.getData().get(position);
                UIHelperKt.goEnterprisePage(activity, enterpriseEntity.getMd5(), enterpriseEntity.getCompany());
            }
        });
        enterpriseAdapter.setEnableLoadMore(true);
        View emptyView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView homeImage = emptyView.findViewById(R.id.text_next);
        TextView title = emptyView.findViewById(R.id.text);
        ImageView nodata = emptyView.findViewById(R.id.image);
        title.setText("您还未关注相关信息快去企业页看看吧！");
        // The empty-state button posts TabEvent(1) on the bus and then removes this fragment.
        homeImage.setOnClickListener(v -> {
            EventBus.getDefault().post(new TabEvent(1));
            removeSelf();
        });
        nodata.setImageResource(R.mipmap.icon_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_qianwang_qiye, homeImage);
        enterpriseAdapter.setEmptyView(emptyView);
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getEnterpriseList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getEnterpriseList();
            }
        });
        // A finish duration of 0 closes the load-more footer as soon as finishLoadMore is called.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        refreshList();
    }

    private void refreshList() {
        mPageNum = 1;
        getEnterpriseList();
    }

    /**
     * Sets the end-of-list state for a page. Empty on page 1 clears the rows so the empty view
     * shows; empty on a later page, or any page under 10 rows, stops load-more and adds the end
     * footer; a page of 10 or more keeps load-more on.
     */
    private void onLoadList(List<EnterpriseEntity> list) {
        // Clears any earlier end footer first, so repeated loads never stack two of them.
        enterpriseAdapter.removeAllFooterView();
        if (ObjectUtils.isEmpty(list)) {
            // This check is reliable because update leaves mPageNum unchanged for an empty list,
            // so it still names the page that was asked for.
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                enterpriseAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                View notDataView2 = activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvEnterprise.getParent(), false);
                enterpriseAdapter.addFooterView(notDataView2);
            }
        } else {
            // 10 rows is taken as a full page: a page of 7 rows is treated as the last one.
            if (list.size() < 10) {
                enterpriseAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                View notDataView = activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvEnterprise.getParent(), false);
                enterpriseAdapter.addFooterView(notDataView);
            } else {
                enterpriseAdapter.loadMoreComplete();
                srfLoading.setEnableLoadMore(true);
            }
        }
    }

    private void onLoadEnd() {
        // Both are closed, since the same request serves both pull-to-refresh and load-more.
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    //compAttentionList  关注企业列表
    private void getEnterpriseList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", mPageNum + "");
        // Fixes the page number this request asks for before the call goes out.
        final int page = mPageNum;
        JavaHttpRequest.compAttentionList(hashMap, new HttpCallback<EnterpriseEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // A failure is handled like an empty page: on page 1 the rows are cleared, on a
                // later page the list is closed with the end footer.
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseEntity> data) {
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                BasePagerEntity<EnterpriseEntity> pagerEntity = data.getPagerEntity();
                // The counter follows the page this response answers, so an overlapping page-1
                // response replaces the rows instead of being appended.
                mPageNum = page;
                update(pagerEntity.getPagerList());
                onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * Page 1 replaces the rows and later pages append; the counter only advances when rows came
     * back.
     */
    private void update(List<EnterpriseEntity> pagerList) {
        if (ObjectUtils.isNotEmpty(pagerList)) {
            if (mPageNum == 1) {
                enterpriseAdapter.setNewData(pagerList);
            } else {
                enterpriseAdapter.addData(pagerList);
            }
            mPageNum++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Being sticky, a FollowEvent posted before this fragment registered is still delivered when
     * it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent event) {
        if (event.getFollowTag().equals("enterprise")) {
            refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible; the check keeps those repeated
        // calls from registering it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

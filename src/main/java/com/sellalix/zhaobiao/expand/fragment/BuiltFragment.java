/*
 * Shows a paged, filterable search list of BuiltEntity rows fetched through
 * JavaHttpRequest.getIntendBuiltList. The keyword comes from an activity-scoped
 * ExpandSearchViewModel, and four selectors opened in an ExpandTypeSelectLayout set the province,
 * time, region and type fields. Every keyword change, filter pick and pull-to-refresh goes through
 * refreshList, which resets to page 1 and starts a new request generation, while load-more calls
 * getBidSearch directly with the current page. Each reply passes first through update, which
 * replaces or appends adapter data and advances mPageNum, then through onLoadList, which decides
 * whether more pages may load. initData2 uses recyclerView and srfLoading found in initView, so
 * initView must run first.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.adapter.BuiltAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuiltFragment extends BaseFragment implements View.OnClickListener {
    private MySmartRefreshLayout srfLoading;
    private RecyclerView recyclerView;
    private String searchContent;
    /**
     * Next page to request; while it is 1 the next non-empty reply replaces the list instead of
     * appending to it.
     */
    private Integer mPageNum = 1;
    /**
     * Bumped by refreshList; a response whose request carried an older value is ignored.
     */
    private int mRequestGen = 0;
    /**
     * Filter values as last picked in the selectors, empty until a pick; getBidSearch sends each
     * one unchanged unless it equals the fixed label it is compared with there.
     */
    private String mProvince = "";
    private String mTime = "";
    private String mRegion = "";
    private String mType = "";
    private BuiltAdapter bidAdapter;
    private RelativeLayout rllt;
    private TextView tvTypeArea, tvTypeXiangmu, tvTypeShenpi, tvTypeTime;
    private ExpandTypeSelectLayout selectLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intended_tobe_built;
    }

    /**
     * 意建用list模块搜索成功后，修改UI
     */
    private void update(List<BuiltEntity> list) {
        // A null or empty page leaves mPageNum unchanged, so onLoadList can still tell a
        // first-page result from a later one.
        if (ObjectUtils.isNotEmpty(list)) {
            if (mPageNum == 1) {
                bidAdapter.setNewData(list);
            } else {
                bidAdapter.addData(list);
            }
            // Advanced only after rows arrive; e.g. page 1 with rows sets mPageNum to 2, which the
            // next load-more then requests.
            mPageNum++;
        }
    }

    /**
     * 意建用list模块，搜索
     */
    private void getBidSearch() {
        Map<String, String> paramsMap = new HashMap<>();
        // A filter equal to its fixed escaped label is sent as an empty string rather than as the
        // label.
        paramsMap.put("approvalType", mType.equals("\u5168\u90e8") ? "" : mType);
        paramsMap.put("city", mProvince.equals("\u5168\u56fd") ? "" : mProvince);
        paramsMap.put("itemType", mRegion.equals("\u5168\u90e8") ? "" : mRegion);
        paramsMap.put("keyWord", searchContent);
        // pageNo is mPageNum as it stands now; update increments it only after a non-empty reply.
        paramsMap.put("pageNo", mPageNum + "");
        paramsMap.put("pubDate", mTime.equals("\u5168\u90e8\u65f6\u95f4") ? "" : mTime);
        // Captures the generation so a reply to a request made before the latest refreshList is
        // dropped; load-more does not bump it, so its reply is kept unless a refresh starts
        // meanwhile.
        final int requestGen = mRequestGen;
        JavaHttpRequest.getIntendBuiltList(paramsMap, new HttpCallback<BuiltEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                if (requestGen != mRequestGen) {
                    return;
                }
                // Hides the loading overlay made visible in initView and stops both the refresh
                // and load-more spinners.
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                // A failure is handled like an empty page: on page 1 the list is cleared so the
                // adapter's empty view appears.
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BuiltEntity> response) {
                if (requestGen != mRequestGen) {
                    return;
                }
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                BasePagerEntity<BuiltEntity> pagerEntity = response.getPagerEntity();
                // update must run before onLoadList; onLoadList reads mPageNum only for empty
                // lists, and update never advances it for those.
                BuiltFragment.this.update(pagerEntity.getPagerList());
                onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static BuiltFragment newInstance() {

        Bundle args = new Bundle();

        BuiltFragment fragment = new BuiltFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    private void onLoadList(List<BuiltEntity> list) {
        // Footers are removed first so at most one end-of-list footer is attached after any reply.
        bidAdapter.removeAllFooterView();
        if (list == null || list.isEmpty()) {
            // mPageNum still at 1 means nothing has loaded since the last refresh, so the list is
            // cleared and load-more is switched off.
            if (mPageNum == 1) {
                bidAdapter.setNewData(null);
                srfLoading.setEnableLoadMore(false);
            } else {
                bidAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1
                        , (ViewGroup) recyclerView.getParent(), false));
            }
            return;
        }
        // A page with fewer than 10 rows is taken as the last one; e.g. 10 rows keeps load-more
        // on, while 4 rows turns it off and adds the end-of-list footer.
        if (list.size() < 10) {
            bidAdapter.loadMoreEnd();
            srfLoading.setEnableLoadMore(false);
            bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1
                    , (ViewGroup) recyclerView.getParent(), false));
        } else {
            bidAdapter.loadMoreComplete();
            srfLoading.setEnableLoadMore(true);
        }
    }

    private void refreshList() {
        // Resetting to 1 makes the next reply replace the list, and bumping the generation makes
        // any reply still in flight be ignored.
        mPageNum = 1;
        mRequestGen++;
        getBidSearch();
    }

    @Override
    public void initView(View layoutView) {
        super.initView(layoutView);
        rllt = layoutView.findViewById(R.id.rllt);
        // The overlay stays visible until the first reply or failure hides it in getBidSearch.
        rllt.setVisibility(View.VISIBLE);
        ImageView iv = layoutView.findViewById(R.id.niziajian_image);
        GlideImageLoader.displayImage(activity, R.drawable.icon_jiazai, iv);
        selectLayout = layoutView.findViewById(R.id.exTypeSelector);
        tvTypeArea = layoutView.findViewById(R.id.tv_type_area);
        tvTypeXiangmu = layoutView.findViewById(R.id.tv_type_xiangmu);
        tvTypeShenpi = layoutView.findViewById(R.id.tv_type_shenpi);
        tvTypeTime = layoutView.findViewById(R.id.tv_type_time);
        srfLoading = layoutView.findViewById(R.id.srf_loading);
        recyclerView = layoutView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));

        layoutView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        layoutView.findViewById(R.id.ll_type_xiangmu).setOnClickListener(this);
        layoutView.findViewById(R.id.ll_type_mode).setOnClickListener(this);
        layoutView.findViewById(R.id.ll_type_shenpi).setOnClickListener(this);

        tvTypeArea.setSelected(true);
        tvTypeXiangmu.setSelected(true);
        tvTypeShenpi.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        ExpandSearchViewModel searchViewModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        // Each keyword change stores the keyword, with null turned into an empty string, and
        // reloads from page 1.
        searchViewModel.getSearchContent().observe(this, content -> {
            searchContent = content;
            if (content == null) {
                searchContent = "";
            }
            refreshList();
        });
        bidAdapter = new BuiltAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(bidAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //网络监测
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                //判断是否登录
                if (!isLogin()) {
                    return;
                }
                //意向规划
                BuiltEntity bidEntity = bidAdapter.getData().get(position);
                // Only an unread id is recorded, and only that row is rebound so it can reflect
                // its new read state; already-read rows are not redrawn.
                if (!BidCacheUtil.isRead(bidEntity.getId())) {
                    BidCacheUtil.putBidID(bidEntity.getId());
                    bidAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BUILTDETAIL, bidEntity.getId(), bidEntity.getAreaInfo(), "");
            }
        });
        bidAdapter.setEnableLoadMore(true);
        // Empty view the adapter shows when it holds no data, e.g. after page 1 returns nothing;
        // its text_next image is routed to onClick to dial the service phone.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView iv1 = view.findViewById(R.id.text_next);
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n 或者联系客服为您一对一提供服务");
        iv1.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, iv1);
        bidAdapter.setEmptyView(view);
        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                getBidSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新网络
                refreshList();
            }
        });
        // A finish duration of 0 removes the footer's finished state with no delay once load-more
        // ends.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_next:
                // Reached from the empty view's image; the number comes from InitDataFactory's
                // init data.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
            case R.id.ll_type_area:
                // Each selector stores its pick in one filter field, shows it on the matching
                // label and reloads from page 1.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String content) {
                        super.onItemSelect(content);
                        mProvince = content;
                        tvTypeArea.setText(mProvince);
                        tvTypeArea.setSelected(true);
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_mode:
                // The ll_type_mode row opens the PURCHASE list, but its pick goes to mTime and the
                // time label.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.PURCHASE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String content) {
                        super.onItemSelect(content);
                        mTime = content;
                        tvTypeTime.setText(mTime);
                        tvTypeTime.setSelected(true);
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_xiangmu:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BUILTREGION, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String content) {
                        super.onItemSelect(content);
                        mRegion = content;
                        tvTypeXiangmu.setSelected(true);
                        tvTypeXiangmu.setText(mRegion);
                        refreshList();
                    }
                });
                break;
            case R.id.ll_type_shenpi:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BUILTTYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String content) {
                        super.onItemSelect(content);
                        mType = content;
                        tvTypeShenpi.setText(mType);
                        tvTypeShenpi.setSelected(true);
                        refreshList();
                    }
                });
                break;
        }
    }
}

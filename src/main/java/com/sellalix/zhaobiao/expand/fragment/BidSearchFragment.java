/*
 * Shows a paged list of tender search results and keeps it in step with a shared search term and
 * four filter pickers. A new term from the activity-scoped ExpandSearchViewModel runs
 * getBidSearchWithRequest, while filter picks, pull-to-refresh and load-more run getBidSearch.
 * Both requests build the query from the same filter fields. On success, update replaces or
 * appends adapter data and advances mPageNum, and onLoadList then decides whether more pages may
 * load. initView has to run before initData2, because initData2 uses rvList and srfLoading, which
 * initView looks up.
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
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.adapter.BidAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.ClickDataFactory;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.InsertADUtils;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;

public class BidSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Next page to request. It starts at 1, is reset to 1 by refreshList and by each new search
     * term, and is raised only by update when a page actually returns rows.
     */
    private Integer mPageNum = 1;
    /**
     * An empty value means no city filter. The request sends "" for both empty and null.
     */
    private String mProvince = "";
    /**
     * These defaults are sent unchanged until a picker replaces them. The sort picker overwrites
     * searchPattern, mScope and mTime together.
     */
    private String mTime = "全部时间";
    private String mMoney = "全部金额";
    private String mType = "";
    private String searchPattern = "2";
    private String mScope = "全部";
    private String mSort = "";
    /**
     * Set only by the view model observer, which maps null to "". Any request made before the
     * first emission sends null as keyWord.
     */
    private String searchContent;


    /**
     * Loading overlay. initView shows it, and the first response hides it, whether the request
     * succeeded or failed.
     */
    private  RelativeLayout rllt;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvSearchLocation, tvSearchMoney, tvSearchType, tvSearchSort;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BidAdapter bidAdapter;


    /**
     * Row most recently opened from the list, kept after the click handler returns.
     */
    private HomeTenderEntity tenderEntity;


    /**
     * Requests page mPageNum with the current filters, for load-more, pull-to-refresh and filter
     * changes. Unlike getBidSearchWithRequest, it rewrites the "正文" scope, dismisses the popup on
     * success and reports nothing to ClickDataFactory.
     */
    private void getBidSearch() {

        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", mPageNum + "");
        params.put("keyWord", searchContent);
        params.put("city", ObjectUtils.isEmpty(mProvince) ? "" : mProvince);
        params.put("tenderMoney", mMoney);
        params.put("moneySort", mSort);
        params.put("type", mType);
        params.put("searchPattern", searchPattern);
        params.put("searchPlatform","android");
        // The rewrite is stored in mScope, so every later request, including
        // getBidSearchWithRequest, also sends "内容".
        if (mScope.equals("正文")) {
            mScope = "内容";
        }
        params.put("searchType", mScope);
        params.put("pubDate", mTime);
        JavaHttpRequest.getTenderByType(params, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                dismissPopup();

                rllt.setVisibility(View.GONE);
                onLoadEnd();
                // update runs before onLoadList, so onLoadList sees the already-advanced page
                // number. For example, if page 1 returns 10 rows, mPageNum becomes 2 and load-more
                // stays enabled. If page 1 returns nothing, mPageNum stays 1 and the list is
                // cleared.
                BasePagerEntity<HomeTenderEntity> basePagerEntity = response.getPagerEntity();
                update(basePagerEntity.getPagerList());
                onLoadList(basePagerEntity.getPagerList());
                hideSoftInput();


            }
        });
    }

    /**
     * Runs only for a new search term. It sends mScope as stored, and on success reports the total
     * hit count and the term through ClickDataFactory.bidSearch.
     */
    private void getBidSearchWithRequest() {

        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", mPageNum + "");
        params.put("keyWord", searchContent);
        params.put("city", ObjectUtils.isEmpty(mProvince) ? "" : mProvince);
        params.put("tenderMoney", mMoney);
        params.put("moneySort", mSort);
        params.put("type", mType);
        params.put("searchType", mScope);
        params.put("searchPattern", searchPattern);
        params.put("searchPlatform","android");
        params.put("pubDate", mTime);
        JavaHttpRequest.getTenderByType(params, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {

                rllt.setVisibility(View.GONE);
                onLoadEnd();
                BasePagerEntity<HomeTenderEntity> basePagerEntity = response.getPagerEntity();
                update(basePagerEntity.getPagerList());
                onLoadList(basePagerEntity.getPagerList());
                hideSoftInput();
                ClickDataFactory.bidSearch(basePagerEntity.getTotalCount(), searchContent);

            }
        });
    }


    /**
     * Arguments are an empty Bundle, because all search state comes from the view model and the
     * pickers.
     */
    public static BidSearchFragment newInstance() {
        Bundle args = new Bundle();
        BidSearchFragment fragment = new BidSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops both the refresh and load-more indicators, whichever gesture started the request.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * Sets the paging state after a response. The old footer is removed first so it is never added
     * twice. A page of fewer than 10 rows counts as the last one: for example, 7 rows disable
     * load-more and show the end footer, while 10 rows keep load-more enabled.
     */
    private void onLoadList(List<HomeTenderEntity> list) {
        bidAdapter.removeAllFooterView();
        if (list == null || list.isEmpty()) {
            // If this is still 1, the first page came back empty, because update did not advance
            // the counter. setNewData(null) then lets the adapter's empty view show.
            if (mPageNum == 1) {
                srfLoading.setEnableLoadMore(false);
                bidAdapter.setNewData(null);
            } else {
                bidAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));

            }
        } else {
            if (list.size() < 10) {
                bidAdapter.loadMoreEnd();
                srfLoading.setEnableLoadMore(false);
                bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            } else {
                srfLoading.setEnableLoadMore(true);
                bidAdapter.loadMoreComplete();
            }
        }
    }


    /**
     * Restarts from the first page. update then replaces the list instead of appending to it.
     */
    private void refreshList() {
        mPageNum = 1;
        getBidSearch();
    }


    /**
     * Null and empty lists change nothing, so a failed or empty page neither clears loaded rows
     * nor skips a page number.
     */
    private void update(List<HomeTenderEntity> list) {

        if (ObjectUtils.isNotEmpty(list)){
            if (mPageNum == 1) {
                bidAdapter.setNewData(list);
            } else {
                bidAdapter.addData(list);
            }
            mPageNum += 1;
        }

    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        // The overlay stays visible until the first search response arrives.
        rllt.setVisibility(View.VISIBLE);
        ImageView iv=(ImageView)rootView.findViewById(R.id.image);
        // Loads the local loading drawable into the overlay's image through Glide.
        GlideImageLoader.displayImage(activity,R.drawable.icon_jiazai,iv);

        selectLayout = (ExpandTypeSelectLayout) rootView.findViewById(R.id.exTypeSelector);
        tvSearchLocation = (TextView) rootView.findViewById(R.id.tv_search_location);
        tvSearchMoney = (TextView) rootView.findViewById(R.id.tv_search_money);
        tvSearchType = (TextView) rootView.findViewById(R.id.tv_search_type);
        tvSearchSort = (TextView) rootView.findViewById(R.id.tv_search_sort);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);

        rootView.findViewById(R.id.ll_search_location).setOnClickListener(this);
        rootView.findViewById(R.id.ll_search_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_search_type).setOnClickListener(this);
        rootView.findViewById(R.id.ll_search_sort).setOnClickListener(this);

        tvSearchLocation.setSelected(true);
        tvSearchType.setSelected(true);
        tvSearchMoney.setSelected(true);
        tvSearchSort.setSelected(true);


    }

    @Override
    public void initData2() {
        super.initData2();


        // The view model comes from the activity, so the search term is shared with it, and the
        // observer is tied to this fragment's lifecycle. Each emission restarts at page 1.
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            mPageNum = 1;
            getBidSearchWithRequest();
        });


        // The adapter starts with no data. The ad is inserted before the adapter is attached to
        // the RecyclerView.
        bidAdapter = new BidAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        InsertADUtils.insertAd(activity, bidAdapter, "搜索页招标广告位");
        rvList.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        rvList.setAdapter(bidAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the phone button among the row's child views is handled, and it dials the
                // number stored on that row.
                if (view.getId() == R.id.tv_phone) {
                    // call the phone of the row whose button was tapped
                    HomeTenderEntity entity = (HomeTenderEntity) adapter.getData().get(position);
                    callPhone(entity.getPhone());
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login, the row is neither marked as read nor opened.
                if (!isLogin())
                    return;
                tenderEntity = bidAdapter.getData().get(position);
                // Only the first open of a row records its id and redraws it, so rows that were
                // already read are not refreshed again.
                if (!BidCacheUtil.isRead(tenderEntity.getEsMetadataId())) {
                    BidCacheUtil.putBidID(tenderEntity.getEsMetadataId());
                    // position is an index into the data list. Adding the header count turns it into
                    // an adapter position.
                    bidAdapter.notifyItemChanged(position + bidAdapter.getHeaderLayoutCount());
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, tenderEntity.getEsMetadataId());
            }
        });
        // The empty view is inflated without a parent. Tapping its text_next image goes through
        // onClick and dials the service phone.
        View emptyView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView image = (ImageView) emptyView.findViewById(R.id.text_next);
        TextView text = (TextView) emptyView.findViewById(R.id.text);
        ImageView image1 = (ImageView) emptyView.findViewById(R.id.image);

        text.setText("没有找到您搜索的信息，换个搜索条件试试\n或者联系客服为您一对一提供服务");
        image.setOnClickListener(this);
        image1.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, image);

        bidAdapter.setEmptyView(emptyView);


        srfLoading.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches mPageNum, which update has already moved past the last page that was
                // loaded.
                getBidSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });


        // A finish duration of 0 hides the footer as soon as loading ends.
        srfLoading.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_bid_search2;
    }


    /**
     * Each picker stores its choice in the matching fields, updates the label, shows loading and
     * restarts from page 1 through refreshList and getBidSearch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_location:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String data) {
                        mProvince = data;
                        tvSearchLocation.setText(data);
                        tvSearchLocation.setSelected(true);
                        showLoading();
                        refreshList();
                    }
                });
                break;
            case R.id.ll_search_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONEY_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> data) {
                        super.onItemSelect(data);
                        // Entries are routed by parent value: "money" sets mMoney and "sort" sets
                        // mSort. Other values are ignored, and a group that is not in the list
                        // keeps its previous value.
                        for (ExpandTypeEntity expandTypeEntity : data) {
                            switch (expandTypeEntity.getParentValue()) {
                                case "money":
                                    mMoney = expandTypeEntity.getName();
                                    break;
                                case "sort":
                                    mSort = expandTypeEntity.getName();
                                    break;
                            }
                        }
                        tvSearchMoney.setText(mMoney);
                        tvSearchMoney.setSelected(true);
                        showLoading();
                        refreshList();
                    }
                });
                break;
            case R.id.ll_search_type:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.TYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(int id, String data) {
                        super.onItemSelect(id, data);
                        // The numeric type id is sent as a string, while the label shows the
                        // picked text.
                        mType = id + "";
                        tvSearchType.setText(data);
                        tvSearchType.setSelected(true);
                        showLoading();
                        refreshList();
                    }
                });
                break;
            case R.id.ll_search_sort:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MODE1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> data) {
                        super.onItemSelect(data);
                        // Reads the entries by position, so the list must hold at least three
                        // items, in the order pattern, scope, time. The label shows only the
                        // scope.
                        searchPattern = data.get(0).getValue();
                        mScope = data.get(1).getName();
                        mTime = data.get(2).getName();
                        tvSearchSort.setText(mScope);
                        tvSearchSort.setSelected(true);
                        showLoading();
                        refreshList();
                    }
                });
                break;

            case R.id.text_next:
                // Service phone number from the app's init data, for the empty view's contact
                // button.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the fragment resumes, in addition to after each successful
        // search.
        hideSoftInput();
    }
}

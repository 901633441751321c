/*
 * Shows a paged list of tender notices filtered by keyword, city, amount and amount sort, notice
 * type, and scope with publish date, all sent as parameters to
 * JavaHttpRequest.getTenderByCondition. Two request paths share these filter fields. A new keyword
 * from the activity-scoped ExpandSearchViewModel resets mPageNum and runs getBidSearchWithRequest,
 * which fills the adapter itself. The first load, filter changes and load-more go through
 * listUtil1, which pages with its own counter and calls getBidSearch. Tapping a row marks it read
 * and opens its detail; its phone button dials the listed number.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BidAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.ClickDataFactory;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class TenderNoticeFragment extends BaseFragment implements View.OnClickListener {

    private ExpandTypeSelectLayout selectLayout;
    private TextView tvSearchLocation, tvSearchMoney;
    private TextView tvSearchType, tvSearchSort;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;

    private RelativeLayout rllt;
    private ImageView jiazai;//加载动画
    private String searchContent;
    /**
     * Page counter of getBidSearchWithRequest, copied into listUtil1's counter after each of its
     * pages so that load-more goes on from there. It advances only when a page returns items.
     */
    private Integer mPageNum = 1;
    /**
     * An empty mProvince sends an empty city, so results are not limited by city; mTime starts
     * empty until the scope chooser supplies a date range.
     */
    private String mProvince = "", mTime = "";
    /**
     * Starting filter values sent with every request until the user picks something else in a
     * chooser; mType holds the chosen type id as text.
     */
    private String mMoney = "全部金额", mType = "105", mScope = "全部", mSort = "";
    /**
     * Row most recently opened by a simple click, kept from that click onward.
     */
    private HomeTenderEntity tenderEntity;
    /**
     * Drives pull-to-refresh and load-more and calls getBidSearch for each page it wants.
     */
    private BaseListUtil1<HomeTenderEntity> listUtil1;
    private BidAdapter bidAdapter;
    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        // The loading overlay is shown from the start and is hidden here only when a keyword
        // search fails.
        rllt.setVisibility(View.VISIBLE);
        jiazai = view.findViewById(R.id.bid_search_image);

        selectLayout = view.findViewById(R.id.exTypeSelector);
        tvSearchLocation = view.findViewById(R.id.tv_search_location);
        tvSearchMoney = view.findViewById(R.id.tv_search_money);
        tvSearchType = view.findViewById(R.id.tv_search_type);
        tvSearchSort = view.findViewById(R.id.tv_search_sort);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_list);

        view.findViewById(R.id.ll_search_location).setOnClickListener(this);
        view.findViewById(R.id.ll_search_money).setOnClickListener(this);
        view.findViewById(R.id.ll_search_type).setOnClickListener(this);
        view.findViewById(R.id.ll_search_sort).setOnClickListener(this);

        // All four filter labels start in the selected state, and each chooser callback sets it
        // again after changing the text.
        tvSearchLocation.setSelected(true);
        tvSearchMoney.setSelected(true);
        tvSearchType.setSelected(true);
        tvSearchSort.setSelected(true);

    }

    @Override
    public void initData2() {
        super.initData2();
        tvSearchType.setText("招标公告");
        tvSearchType.setSelected(true);

        // The observer is tied to the activity's ViewModel, so each keyword posted by the hosting
        // screen restarts the keyword search from page 1; a null keyword is sent as an empty
        // string.
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, content -> {
            searchContent = content;
            if (content == null) {
                searchContent = "";
            }
            mPageNum = 1;

            getBidSearchWithRequest();

        });

        // The adapter starts with no data, so its empty view is what shows until a page arrives.
        bidAdapter = new BidAdapter(null);

        rvList.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                if (id == R.id.tv_phone) {
                    // Reads the row by adapter position, so it reflects the adapter's data at the
                    // time of the click.
                    HomeTenderEntity tenderEntity = bidAdapter.getData().get(position);
                    callPhone(tenderEntity.getPhone());
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Without a login, nothing is marked read and no detail page opens.
                if (!isLogin()) return;
                tenderEntity = bidAdapter.getData().get(position);
                // A row is recorded as read only once; notifyItemChanged redraws just that row so
                // its read state shows.
                if (!BidCacheUtil.isRead(tenderEntity.getEsMetadataId())) {
                    BidCacheUtil.putBidID(tenderEntity.getEsMetadataId());
                    bidAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, tenderEntity.getEsMetadataId());
            }
        });
        // Empty view shown when page 1 has no results; its image button (text_next) is routed
        // through onClick to call customer service.
        View inflate = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView nextImage = inflate.findViewById(R.id.text_next);
        TextView text = inflate.findViewById(R.id.text);
        ImageView image = inflate.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        nextImage.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, nextImage);
        bidAdapter.setEmptyView(inflate);

        // The lambda is how listUtil1 asks for a page; it returns Unit because the callback type
        // is a Kotlin function.
        listUtil1 = new BaseListUtil1<HomeTenderEntity>(activity, srfLoading, rvList, bidAdapter, rllt, jiazai, () -> {
            getBidSearch();
            return Unit.INSTANCE;
        });
        // Starts the first load through listUtil1, which runs getBidSearch.
        listUtil1.refreshList();

    }

    /**
     * Loads the page numbered by listUtil1 with the current filters and hands the result or null
     * back to listUtil1, which decides whether to replace, append or end the list.
     */
    private void getBidSearch() {
        Map<String, String> params = new HashMap();
        params.put("pageNo", listUtil1.getMPageNum()+"");
        params.put("keyWord", searchContent );
        // ObjectUtils.isEmpty also treats null as empty, so the city parameter is never null.
        params.put("city", !ObjectUtils.isEmpty(mProvince) ? mProvince : "");
        params.put("tenderMoney", mMoney);
        params.put("moneySort", mSort);
        params.put("type", mType);
        params.put("searchType", mScope);
        params.put("pubDate", mTime);
        JavaHttpRequest.getTenderByCondition(params, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                BasePagerEntity<HomeTenderEntity> bidPage = response.getPagerEntity();

                // The page list goes straight to listUtil1; this path does not touch mPageNum.
                listUtil1.onLoadList(bidPage.getPagerList());
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed request reaches listUtil1 as a null list, the same signal it gets for
                // no results.
                listUtil1.onLoadList(null);
            }
        });
    }

    /**
     * Keyword-search path; it pages with mPageNum rather than listUtil1's counter and updates the
     * adapter through update and onLoadList.
     */
    private void getBidSearchWithRequest() {
        Map<String, String> params = new HashMap();
        params.put("pageNo", mPageNum + "");
        params.put("keyWord", searchContent );
        params.put("city", !ObjectUtils.isEmpty(mProvince) ? mProvince : "");
        params.put("tenderMoney", mMoney);
        params.put("moneySort", mSort);
        params.put("type", mType);
        params.put("searchType", mScope);
        params.put("pubDate", mTime);
        JavaHttpRequest.getTenderByCondition(params, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                BasePagerEntity<HomeTenderEntity> bidPage = response.getPagerEntity();
                // update runs first so mPageNum is already advanced when it is copied. For
                // example, page 1 with 10 items makes mPageNum 2, and listUtil1's next load-more
                // then asks for page 2.
                update(bidPage.getPagerList());
                listUtil1.setMPageNum(mPageNum);
                // Because update leaves mPageNum unchanged on an empty page, the mPageNum == 1
                // check in onLoadList still tells an empty first page from an empty later one.
                onLoadList(bidPage.getPagerList());
                // Reports the server's total hit count together with the keyword used.
                ClickDataFactory.bidSearch(bidPage.getTotalCount(), searchContent);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the overlay is hidden and both refresh and load-more indicators are
                // stopped before the list shows its empty or end state.
                rllt.setVisibility(View.GONE);
                onLoadEnd();
                onLoadList(null);
            }
        });
    }

    /**
     * 首页 标讯搜索页
     */
    public static TenderNoticeFragment newInstance() {
        Bundle arg = new Bundle();
        TenderNoticeFragment fragment = new TenderNoticeFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Stops both indicators, since the failing request may have come from either a refresh or a
     * load-more.
     */
    private void onLoadEnd() {
        srfLoading.finishRefresh();
        srfLoading.finishLoadMore();
    }

    /**
     * Removing all footers first keeps at most one "no more data" footer under the list.
     */
    private void onLoadList(List<HomeTenderEntity> list) {
        bidAdapter.removeAllFooterView();
        if (list == null || list.isEmpty()) {
            // An empty first page clears the data so the empty view appears; an empty later page
            // keeps the rows and only marks the end.
            if (mPageNum == 1) {
                bidAdapter.setNewData(null);
            } else {
                bidAdapter.loadMoreEnd();
                bidAdapter.addFooterView(activity.getLayoutInflater().inflate(R.layout.item_no_data_view1, (ViewGroup) rvList.getParent(), false));
            }
        } else {
            // A page with fewer than 10 items is treated as the last one. For example, 7 items
            // turn load-more off and add the footer, while 10 items keep load-more on.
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
     * Only a non-empty page changes anything: page 1 replaces the rows, later pages append them.
     */
    private void update(List<HomeTenderEntity> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            if (mPageNum == 1) {
                bidAdapter.setNewData(list);
            } else {
                bidAdapter.addData(list);
            }
            // The counter advances only after a page that had items, so an empty or failed page is
            // asked for again next time.
            mPageNum = mPageNum + 1;
        }
    }

    /**
     * 注册的监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_location:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String content) {
                        mProvince = content;
                        tvSearchLocation.setText(content);
                        tvSearchLocation.setSelected(true);
                        // Every chooser callback stores its value in a field and reloads through
                        // listUtil1, so getBidSearch sends the new filter together with all the
                        // others.
                        listUtil1.refreshList();

                    }
                });
                break;
            case R.id.ll_search_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONEY_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> changedList) {
                        super.onItemSelect(changedList);
                        // The money chooser returns entries tagged by parent value; "money" sets
                        // the amount filter, "sort" sets the amount sort, and any other tag is
                        // ignored.
                        for (ExpandTypeEntity entity: changedList) {
                            switch (entity.getParentValue()) {
                                case "money":
                                    mMoney = entity.getName();
                                    break;
                                case "sort":
                                    mSort = entity.getName();
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The label shows the amount only, even when only the sort changed.
                        tvSearchMoney.setText(mMoney);
                        tvSearchMoney.setSelected(true);
                        listUtil1.refreshList();

                    }
                });
                break;
            case R.id.ll_search_sort:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MODE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> changedList) {
                        super.onItemSelect(changedList);
                        // Reads the scope from the first entry and the publish date from the
                        // second, so this callback needs a list of at least two.
                        mScope = changedList.get(0).getName();
                        mTime = changedList.get(1).getName();
                        tvSearchSort.setText(mScope);
                        tvSearchSort.setSelected(true);
                        listUtil1.refreshList();
                    }
                });
                break;
            case R.id.ll_search_type:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.TYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(int id, String content) {
                        super.onItemSelect(id, content);
                        // The chosen type id is sent as text in the type parameter, replacing the
                        // default.
                        mType = id + "";
                        tvSearchType.setText(content);
                        tvSearchType.setSelected(true);
                        listUtil1.refreshList();

                    }
                });
                break;
            case R.id.text_next:
                // Reached from the empty view's contact button; dials the service number taken
                // from InitDataFactory's init entity.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the page resumes.
        hideSoftInput();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_bid_search;
    }
}

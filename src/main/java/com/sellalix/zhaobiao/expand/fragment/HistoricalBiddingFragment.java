/*
 * Shows a paged, pull-to-refresh list of tender records, filtered by a search keyword and by three
 * pickers for area, type and time. The keyword comes from an activity-scoped
 * ExpandSearchViewModel. initView binds the views and the three filter rows, and initData2 sets up
 * the keyword observer, item clicks, a BaseListUtil that takes getBidSearch as its load callback,
 * and an empty view. Each keyword or filter change stores its value in a field and calls
 * listUtil.refreshList(). getBidSearch then reads those fields and listUtil's current page number
 * to build the request, and passes the page of rows back to listUtil.onLoadList, or null on
 * failure.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil;
import com.sellalix.zhaobiao.expand.adapter.BidAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;

import kotlin.Unit;

/**
 * 历史招标列表
 */
public class HistoricalBiddingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Last row the user opened; it is set only in the item click handler.
     */
    private HomeTenderEntity homeTenderEntity;
    private BidAdapter bidAdapter;
    private RecyclerView recyclerView;
    /**
     * Drives paging and refresh and is created in initData2, so every call to refreshList or
     * getMPageNum needs initData2 to have run first.
     */
    private BaseListUtil<HomeTenderEntity> listUtil;
    private SwipeRefreshLayout srfLoading;
    private String searchContent;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvTypeArea;
    private TextView tvTypeType;
    private TextView tvTypeTime;

    /**
     * Current filter values, sent with every request: area and time start as empty strings, while
     * type starts as the all-types label.
     */
    private String mProvince = "";
    private String mTime = "";
    private String mType = "全部类型";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_historical_bidding;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        tvTypeArea = rootView.findViewById(R.id.tv_type_area);
        tvTypeType = rootView.findViewById(R.id.tv_type_type);
        tvTypeTime = rootView.findViewById(R.id.tv_type_time);

        srfLoading = rootView.findViewById(R.id.srf_loading);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The three filter rows route to onClick, where their ids pick the area, type or time
        // chooser.
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_type).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_mode).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The ViewModel is scoped to the host activity, so a keyword entered elsewhere in that
        // activity reaches this list. Null becomes an empty string so keyWord is never null, and
        // every new value reloads the list.
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if (searchContent == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });
        // The adapter starts with no data; rows arrive only through listUtil.onLoadList.
        bidAdapter = new BidAdapter(null);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing when not logged in. Otherwise the record id is stored in
                // BidCacheUtil the first time it is opened, and the row is rebound so it can show
                // the new read state. The detail page then opens with that id.
                if (isLogin()) {
                    homeTenderEntity = bidAdapter.getData().get(position);
                    if (!BidCacheUtil.isRead(homeTenderEntity.getEsMetadataId())) {
                        BidCacheUtil.putBidID(homeTenderEntity.getEsMetadataId());
                        bidAdapter.notifyItemChanged(position);
                    }
                    UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, homeTenderEntity.getEsMetadataId());
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    // Only the phone child view is handled; other child clicks end after the
                    // superclass call.
                    case R.id.tv_phone:
                        callPhone(bidAdapter.getData().get(position).getPhone());
                        break;
                }
            }
        });

        // getBidSearch is the load callback, and it returns Unit.INSTANCE because the callback is
        // a Kotlin function type returning Unit.
        listUtil = new BaseListUtil<>(activity, srfLoading, recyclerView, bidAdapter, () -> {
            getBidSearch();
            return Unit.INSTANCE;
        });
        // Empty view the adapter shows when a load gives no rows. Its button has the text_next id,
        // so onClick handles it by calling the service phone from InitDataFactory.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView text_next = view.findViewById(R.id.text_next);
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        text_next.setImageResource(R.mipmap.icon_lianxi_kefu);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！或者联系客服为您一对一提供服务");
        text_next.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        bidAdapter.setEmptyView(view);
    }

    /**
     * 按筛选条件搜索招标列表
     */
    private void getBidSearch() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The page number comes from listUtil, so listUtil's refresh and load-more logic decides
        // which page is fetched.
        paramsMap.put("pageNo", "" + listUtil.getMPageNum());
        paramsMap.put("keyWord", searchContent);
        // Area falls back to an empty string when no province is chosen, so the city key is always
        // present.
        paramsMap.put("city", !ObjectUtils.isEmpty(mProvince) ? mProvince : "");
        paramsMap.put("tenderMoney", mType);
        paramsMap.put("pubDate", mTime);
        JavaHttpRequest.getTenderByIsVip(paramsMap, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                BasePagerEntity<HomeTenderEntity> pagerEntity = response.getPagerEntity();
                // Hands the page's rows to listUtil, which owns how they are put into the adapter.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Passes null so listUtil still gets a result for this load after a failed
                // request.
                listUtil.onLoadList(null);
            }
        });
    }

    /**
     * The arguments bundle is empty, because all query state comes from the ViewModel and the
     * filter fields.
     */
    public static HistoricalBiddingFragment newInstance() {
        Bundle bundle = new Bundle();
        HistoricalBiddingFragment bidDetailTabFragment = new HistoricalBiddingFragment();
        bidDetailTabFragment.setArguments(bundle);
        return bidDetailTabFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_next://立即联系客服
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
            case R.id.ll_type_area: {
                // Each chooser stores the picked item in its filter field, shows it on the row
                // label, marks the label selected and reloads the list.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mProvince = item;
                        tvTypeArea.setText(item);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
            }
            break;
            case R.id.ll_type_type: {
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.TYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mType = item;
                        tvTypeType.setText(item);
                        tvTypeType.setSelected(true);
                        listUtil.refreshList();
                    }
                });
            }
            break;
            // The ll_type_mode row opens the TIME chooser and feeds mTime, which is sent as
            // pubDate.
            case R.id.ll_type_mode: {
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.TIME, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mTime = item;
                        tvTypeTime.setText(item);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
            }
            break;
        }
    }
}

/*
 * Shows a paged list of winning-bid records, filtered by a shared search keyword and four filter
 * tabs: amount, time, phone and area. initView binds the views and the tab click handlers.
 * initData2 then builds the adapter, its empty view, the row click handler and a BaseListUtil1
 * whose loader lambda calls getWinBid. Each filter choice or keyword change stores its value in a
 * field and calls listUtil.refreshList, and getWinBid reads all those fields plus the current page
 * number to build the request. initData2 uses views found in initView, so it depends on initView
 * having run first.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.model.BidWinEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BWAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class BidWinFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rvList;
    private BaseListUtil1<BidWinEntity> listUtil;
    private BWAdapter bidWinAdapter;
    private RelativeLayout rllt;
    private ImageView jiaszaiImage;
    private MySmartRefreshLayout srfLoading;
    /**
     * Keyword from the activity-scoped ExpandSearchViewModel. It is null until the first value
     * arrives, and after that the observer keeps it non-null.
     */
    private String searchContent;
    private TextView tvTypeMoney;
    private TextView tvTypeTime;
    private TextView tvTypePhone;
    private TextView tvTypeArea;
    private ExpandTypeSelectLayout selectLayout;
    private String mProvince = "";
    private String mTime = "";
    /**
     * Initial amount label, sent as winBidMoney until the amount tab replaces it.
     */
    private String mMoney = "全部金额";
    private String mPhone = "";
    /**
     * Sent unchanged as searchPattern until a time choice replaces it with the first selected
     * entry's value.
     */
    private String searchPattern = "2";
    private RelativeLayout rllt_nodata;

    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        jiaszaiImage = view.findViewById(R.id.bid_win_jiazai_image);
        selectLayout = view.findViewById(R.id.exTypeSelector);
        tvTypeMoney = view.findViewById(R.id.tv_type_money);
        tvTypeTime = view.findViewById(R.id.tv_type_time);
        tvTypePhone = view.findViewById(R.id.tv_type_phone);
        tvTypeArea = view.findViewById(R.id.tv_type_area);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_list);
        view.findViewById(R.id.ll_type_money).setOnClickListener(this);
        view.findViewById(R.id.ll_type_time).setOnClickListener(this);
        view.findViewById(R.id.ll_type_phone).setOnClickListener(this);
        view.findViewById(R.id.ll_type_area).setOnClickListener(this);
        // All four labels start selected, and every choice sets them selected again; nothing in
        // this class clears that state.
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
        tvTypePhone.setSelected(true);
        tvTypeArea.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_bid_win;
    }

    /**
     * Builds one page request from the current filter fields and hands the result to listUtil. Its
     * only caller is the loader lambda given to BaseListUtil1.
     */
    private void getWinBid() {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string, so page 3 becomes "3".
        params.put("pageNo", listUtil.getMPageNum() + "");
        // searchContent can still be null if no keyword has been observed yet, and HashMap stores
        // that null as the value.
        params.put("keyWord", searchContent);
        // A null or empty province is sent as "", so the city key always carries a string.
        params.put("city", ObjectUtils.isEmpty(mProvince) ? "" : mProvince);
        params.put("phone", mPhone);
        params.put("winBidMoney", mMoney);
        params.put("winTime", mTime);
        params.put("searchPattern", searchPattern);
        JavaHttpRequest.getwinbidbycondition(params, new HttpCallback<BidWinEntity>() {
            @Override
            public void onFailed(int errorCode, String message) {
                // A failure drops errorCode and message and reports a null list to listUtil.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BidWinEntity> response) {
                BasePagerEntity<BidWinEntity> pagerEntity = response.getPagerEntity();
                // Only the page list is passed on; nothing else from the pager entity is used
                // here.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static BidWinFragment newInstance() {
        Bundle args = new Bundle();
        BidWinFragment fragment = new BidWinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData2() {
        super.initData2();

        // The ViewModel is scoped to the activity, so the keyword is shared with anything else
        // that obtains it from the same activity.
        ExpandSearchViewModel searchViewModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        // Every keyword change, with null mapped to "", restarts the list through refreshList.
        // listUtil is created further down in this method, so it must exist before the first value
        // reaches this observer.
        searchViewModel.getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });
        bidWinAdapter = new BWAdapter(null);
        // Inflated without a parent and set as the adapter's empty view. Its contact button is
        // routed to onClick through the text_next case.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView text_next = view.findViewById(R.id.text_next);
        TextView text = view.findViewById(R.id.text);
        ImageView nodata_image = view.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n 或者联系客服为您一对一提供服务");
        text_next.setOnClickListener(this);
        nodata_image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, text_next);
        bidWinAdapter.setEmptyView(view);
        // Clicks are caught on the RecyclerView rather than the adapter, and i is the adapter
        // position used to index getData.
        rvList.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // When the user is not logged in, the click does nothing: no read mark and no
                // navigation.
                if (!isLogin())
                    return;
                BidWinEntity entity = bidWinAdapter.getData().get(i);
                // The company name is the read-cache key. The first click stores it and notifies
                // position i so that row is rebound, while rows already read skip the refresh.
                if (!BidCacheUtil.isRead(entity.getCompanyName())) {
                    BidCacheUtil.putBidID(entity.getCompanyName());
                    bidWinAdapter.notifyItemChanged(i);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BIDWIN_DETAIL, entity.getId(), "1");
            }
        });
        // The lambda returns Unit.INSTANCE to satisfy a Kotlin function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, bidWinAdapter, rllt, jiaszaiImage, () -> {
            getWinBid();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab opens the shared ExpandTypeSelectLayout with its own DatabaseType. Its listener
        // saves the choice, shows it on the tab label and calls refreshList so the next request
        // uses it.
        switch (v.getId()) {
            case R.id.ll_type_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BIDWIN_MONEYS, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String s) {
                        super.onItemSelect(s);
                        mMoney = s;
                        tvTypeMoney.setText(s);
                        tvTypeMoney.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_time:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MODE2, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> list) {
                        super.onItemSelect(list);
                        // first entry carries the search pattern, second the time range
                        searchPattern = list.get(0).getValue();
                        mTime = list.get(1).getName();
                        tvTypeTime.setText(mTime);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_phone:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BIDWIN_PHONES, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String s) {
                        super.onItemSelect(s);
                        mPhone = s;
                        tvTypePhone.setText(s);
                        tvTypePhone.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_area:
                // The area tab uses LOCATION_CITY1, and the returned string becomes the city
                // parameter after the empty check in getWinBid.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1,new ExpandTypeSelectLayout.DatabaseTypeListener(){
                    @Override
                    public void onItemSelect(String str) {
                        super.onItemSelect(str);
                        mProvince = str;
                        tvTypeArea.setText(str);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.text_next:
                // The empty view's button dials the service phone taken from the app-wide init
                // data.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }
}

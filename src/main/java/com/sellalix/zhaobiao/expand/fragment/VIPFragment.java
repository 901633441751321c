/*
 * Shows a paged list of tender records from a VIP search request, filtered by region, scope,
 * publish time, amount and amount sort. initData2 builds the adapter and empty view, then hands
 * getBidSearch to a BaseListUtil1 helper as its load callback. The helper supplies the page number
 * and takes each result back through onLoadList. A keyword arriving from the activity-shared
 * ExpandSearchViewModel, or any filter picked in ExpandTypeSelectLayout, updates a field and calls
 * refreshList, so the next request carries the new criteria. Tapping a row needs a login, marks
 * the record read and opens its detail page.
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
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BidAdapter;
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

public class VIPFragment extends BaseFragment implements View.OnClickListener {
    private Integer mPageNum = 1;
    private RelativeLayout rllt;
    private ImageView builtJiazaiImage;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvTypeArea, tvTypeMoney, tvTypeTime;
    private RecyclerView recyclerView;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<HomeTenderEntity> listUtil;
    private BidAdapter bidAdapter;
    private String searchContent;
    /**
     * Filter fields start at their "all" labels, and getBidSearch sends them exactly as they are
     * held.
     */
    private String mProvince = "全国";
    private String mTime = "全部时间";
    private String mMoney = "全部金额";
    private String mScope = "全部";
    private String mSort = "";
    private HomeTenderEntity homeTenderEntity;

    /**
     * Builds the request from the current filter fields, then reports the outcome to listUtil on
     * both success and failure, so the helper can end its loading state either way.
     */
    private void getBidSearch() {
        Map<String, String> map = new HashMap<>();
        // The page number comes from listUtil and not from mPageNum, so paging is driven entirely
        // by the list helper.
        map.put("pageNo", "" + listUtil.getMPageNum());
        map.put("keyWord", searchContent);
        // A province cleared to null or empty is sent as an empty string rather than left out.
        map.put("city", ObjectUtils.isEmpty(mProvince) ? "" : mProvince);
        map.put("moneySort", mSort);
        map.put("searchType", mScope);
        map.put("pubDate", mTime);
        map.put("tenderMoney", mMoney);
        JavaHttpRequest.getTenderByIsVip1(map, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // The loading overlay is hidden before the result is handed on, and a null list
                // tells the helper that the load failed.
                rllt.setVisibility(View.GONE);
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                rllt.setVisibility(View.GONE);
                // The rows come from the response's pager wrapper, not from the top level of the
                // response.
                BasePagerEntity<HomeTenderEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * Uses an empty argument bundle, since all criteria arrive later through the view model and
     * the filter pickers.
     */
    public static VIPFragment newInstance() {
        Bundle bundle = new Bundle();
        VIPFragment fragment = new VIPFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        builtJiazaiImage = (ImageView) rootView.findViewById(R.id.built_jiazai_image);
        selectLayout = (ExpandTypeSelectLayout) rootView.findViewById(R.id.exTypeSelector);
        tvTypeArea = (TextView) rootView.findViewById(R.id.tv_type_area);
        tvTypeMoney = (TextView) rootView.findViewById(R.id.tv_type_money);
        tvTypeTime = (TextView) rootView.findViewById(R.id.tv_type_time);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The area, amount and mode filter rows all route to onClick, which tells them apart by
        // view id.
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_mode).setOnClickListener(this);

        // All three filter labels start in the selected state, so they are highlighted before any
        // choice is made.
        tvTypeArea.setSelected(true);
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        //获取搜索内容
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            // A null keyword becomes an empty string, so "keyWord" is never sent as null.
            if (s == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });

        // Starts with no data; rows are supplied later by listUtil.
        bidAdapter = new BidAdapter(null);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                // Only the phone child view reacts. Other child clicks fall through to the parent
                // handler.
                if (viewId == R.id.tv_phone) {
                    HomeTenderEntity item = bidAdapter.getData().get(position);
                    callPhone(item.getPhone());
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) {
                    return;
                }
                // The tapped entity is kept in a field and indexed from the adapter's current
                // data, so the position must still match that list.
                homeTenderEntity = bidAdapter.getData().get(position);
                // The read mark is stored only once per id, and the row is redrawn so its read
                // state shows without waiting for a reload.
                if (!BidCacheUtil.isRead(homeTenderEntity.getEsMetadataId())) {
                    BidCacheUtil.putBidID(homeTenderEntity.getEsMetadataId());
                    bidAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, homeTenderEntity.getEsMetadataId());
            }
        });
        bidAdapter.setEnableLoadMore(true);
        // The empty view is shown when a search returns no rows. Its contact image is wired to
        // onClick through the text_next id.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView imageNext = view.findViewById(R.id.text_next);
        TextView textViewFollow = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        textViewFollow.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        imageNext.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, imageNext);
        bidAdapter.setEmptyView(view);

        // The helper gets the refresh layout, list, adapter and loading overlay. Its callback runs
        // getBidSearch and returns Unit because the interface is Kotlin.
        listUtil = new BaseListUtil1<HomeTenderEntity>(activity, srfLoading, recyclerView, bidAdapter, rllt, builtJiazaiImage,
                () -> {
                    getBidSearch();
                    return Unit.INSTANCE;
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_built;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String database) {
                        super.onItemSelect(database);
                        // Choosing a region replaces the province filter and its label, then
                        // reloads the list.
                        mProvince = database;
                        tvTypeArea.setText(database);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_mode:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MODE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> database) {
                        super.onItemSelect(database);
                        // The mode picker returns a list in a fixed order: index 0 is the scope
                        // and index 1 is the publish time, so it must hold at least two entries.
                        mScope = database.get(0).getName();
                        mTime = database.get(1).getName();
                        // The time label shows the scope name here, not mTime.
                        tvTypeTime.setText(mScope);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONEY_SORT, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(List<ExpandTypeEntity> database) {
                        super.onItemSelect(database);
                        // Each entry's parentValue decides which field it sets: "sort" goes to
                        // mSort, "money" goes to mMoney, and any other value is ignored. For
                        // [{sort, a}, {money, b}], mSort becomes a and mMoney becomes b. If a
                        // parent appears twice, the last entry wins.
                        for (ExpandTypeEntity entity : database) {
                            switch (entity.getParentValue()) {
                                case "sort":
                                    mSort = entity.getName();
                                    break;
                                case "money":
                                    mMoney = entity.getName();
                                    break;
                            }
                        }
                        // The amount label shows only the money choice, even when only the sort
                        // changed.
                        tvTypeMoney.setText(mMoney);
                        tvTypeMoney.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            // Reached from the empty view's contact image, and dials the service phone from the
            // app's init data.
            case R.id.text_next:
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }
}

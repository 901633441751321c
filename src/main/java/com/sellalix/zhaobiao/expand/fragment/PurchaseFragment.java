/*
 * Lists government purchase tenders that match a keyword plus area, amount and time filters, one
 * page at a time. The keyword comes from a view model shared with the host activity, and the
 * filters come from a type chooser opened by the three filter rows. Every change stores the new
 * value and asks the BaseListUtil1 helper to refresh, which calls getBidSearch to fetch a page and
 * gets the result back through onLoadList. For logged-in users, tapping a row records it as read
 * and opens the tender detail, while the phone button and the empty view's service button place
 * calls.
 */
package com.sellalix.zhaobiao.expand.fragment;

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
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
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

import kotlin.Unit;

public class PurchaseFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;

    private RelativeLayout rllt;
    private ImageView jiazai;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvTypeArea;//地区
    private TextView tvTypeMoney;//金额
    private TextView tvTypeTime;//时间
    /**
     * Filter values sent with each search; province and time start empty, and the amount starts at
     * the "all amounts" option, which is sent as-is.
     */
    private String mProvince = "";//地区
    private String mTime = "";//时间
    private String mMoney = "全部金额";//金额
    private MySmartRefreshLayout srfLoading;
    /**
     * Owns paging and refresh state and calls getBidSearch whenever it needs a page; it is
     * assigned at the end of initData2.
     */
    private BaseListUtil1<HomeTenderEntity> listUtil1;
    private String searchContent;
    private HomeTenderEntity homeTenderEntity;

    /**
     * Builds one page request from the current keyword and filters, taking the page number from
     * listUtil1.
     */
    private void getBidSearch() {
        HashMap<String, String> data = new HashMap<>();
        data.put("pageNo", "" + listUtil1.getMPageNum());
        data.put("keyWord", searchContent);
        // "全国" (nationwide) is sent as an empty city, so choosing it sends the same city value as
        // the initial empty province.
        data.put("city", mProvince.equals("全国") ? "" : mProvince);
        data.put("tenderMoney", mMoney);
        data.put("pubDate", mTime);

        JavaHttpRequest.getGoverPurchByCondition(data, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // Passing null hands the failure to the list helper instead of a page of results.
                listUtil1.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> response) {
                BasePagerEntity<HomeTenderEntity> pagerEntity = response.getPagerEntity();
                listUtil1.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static PurchaseFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View root) {
        super.initView(root);

        rllt = (RelativeLayout) root.findViewById(R.id.rllt);
        jiazai = (ImageView) root.findViewById(R.id.built_jiazai_image);

        selectLayout = (ExpandTypeSelectLayout) root.findViewById(R.id.exTypeSelector);
        tvTypeArea = (TextView) root.findViewById(R.id.tv_type_area);
        tvTypeMoney = (TextView) root.findViewById(R.id.tv_type_money);
        tvTypeTime = (TextView) root.findViewById(R.id.tv_type_time);
        srfLoading = root.findViewById(R.id.srf_loading);
        recyclerView = root.findViewById(R.id.recyclerView);
        root.findViewById(R.id.ll_type_area).setOnClickListener(this);
        root.findViewById(R.id.ll_type_money).setOnClickListener(this);
        root.findViewById(R.id.ll_type_mode).setOnClickListener(this);
        // All three filter labels start selected, the same state each chooser callback sets after
        // a pick.
        tvTypeArea.setSelected(true);
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        //搜索关键字改变时刷新列表
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            listUtil1.refreshList();
        });

        // The adapter starts with no data; listUtil1 fills it as pages load.
        BidAdapter bid = new BidAdapter(null);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_phone:
                        // Only the phone child view is handled, and it dials the number stored on
                        // the tapped row.
                        callPhone(bid.getData().get(position).getPhone());
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing opens or is marked read unless isLogin returns true.
                if (!isLogin()) {
                    return;
                }
                homeTenderEntity = bid.getData().get(position);

                // The first time a tender is opened it is recorded as read, and only that row is
                // redrawn before the detail page opens.
                if (!BidCacheUtil.isRead(homeTenderEntity.getEsMetadataId())) {
                    BidCacheUtil.putBidID(homeTenderEntity.getEsMetadataId());
                    bid.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, homeTenderEntity.getEsMetadataId());
            }
        });
        // Empty-result view shown when the list has no rows; its arrow button routes to onClick as
        // text_next and calls customer service.
        View nodata = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView next = nodata.findViewById(R.id.text_next);
        TextView text = nodata.findViewById(R.id.text);
        ImageView image = nodata.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        next.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, next);
        bid.setEmptyView(nodata);
        // Built after the adapter and its listeners; the Kotlin callback written as a Java lambda
        // must return Unit.INSTANCE.
        listUtil1 = new BaseListUtil1<>(activity, srfLoading, recyclerView, bid, rllt, jiazai, () -> {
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
        // Each filter row opens the shared chooser with its own list type; a pick stores the
        // value, shows it on the label and refreshes the list.
        switch (v.getId()) {
            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String name) {
                        super.onItemSelect(name);
                        mProvince = name;
                        tvTypeArea.setText(name);
                        tvTypeArea.setSelected(true);
                        listUtil1.refreshList();
                    }
                });
                break;
            // The ll_type_mode row fills the time filter, mTime, from the PURCHASE list.
            case R.id.ll_type_mode:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.PURCHASE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String name) {
                        super.onItemSelect(name);
                        mTime = name;
                        tvTypeTime.setText(name);
                        tvTypeTime.setSelected(true);
                        listUtil1.refreshList();
                    }
                });
                break;
            case R.id.ll_type_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONEY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String name) {
                        super.onItemSelect(name);
                        mMoney = name;
                        tvTypeMoney.setText(name);
                        tvTypeMoney.setSelected(true);
                        listUtil1.refreshList();
                    }
                });
                break;
            case R.id.text_next:
                // The service number comes from the app's init data.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }
}

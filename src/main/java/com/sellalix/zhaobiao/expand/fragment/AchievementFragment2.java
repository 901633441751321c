/*
 * Shows a paged, filterable list of AchievementEntity results for the search text in the
 * activity-scoped ExpandSearchViewModel, with ad rows added through InsertADUtils. getData packs
 * the area, amount, time and sort filters, the keyword and the page number from BaseListUtil1 into
 * one request, and returns each result or failure to that helper. Search changes and filter picks
 * both end in listUtil.refreshList(), and getData runs only through the loader handed to
 * BaseListUtil1. Item taps ignore ad rows and open the detail page for real entries only.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.AchievementEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.AchievementAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.InsertADUtils;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout.DatabaseType;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout.DatabaseTypeListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AchievementFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Built at the end of the adapter setup in initData2. It supplies the page number and receives
     * every loaded page or failure.
     */
    private BaseListUtil1<AchievementEntity> listUtil;
    private RecyclerView rvList;
    private TextView tvTypeMoney;
    private TextView tvTypeArea;
    private TextView tvTypeTime;
    private TextView tvTypeSort;
    /**
     * Filled by the view model observer, which maps null to "" so keyWord is never sent as null
     * once a value has arrived.
     */
    private String searchContent;
    private AchievementAdapter bidWinAdapter;
    private ExpandTypeSelectLayout selectLayout;
    private MySmartRefreshLayout srfLoading;
    private RelativeLayout rllt;
    /**
     * Image found under R.id.image in the fragment layout and passed to listUtil with rllt.
     */
    private ImageView jiazaiImage;

    /**
     * Filter state read by getData. mProvince and mTime begin empty, while mMoney and mSort begin
     * with the labels "全部金额" and "默认排序". Each is overwritten with the raw item text chosen in
     * selectLayout.
     */
    private String mProvince = "";
    private String mTime = "";
    private String mMoney = "全部金额";
    private String mSort = "默认排序";

    private void getData() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The "全国" choice means no city restriction, so it is sent as an empty string while every
        // other area name passes through as is.
        hashMap.put("city", this.mProvince.equals("全国") ? "" : this.mProvince);
        hashMap.put("keyWord", this.searchContent);
        hashMap.put("pageNo", "" + this.listUtil.getMPageNum());
        hashMap.put("winMoney", mMoney);
        hashMap.put("sort", mSort);
        hashMap.put("time", this.mTime);

        JavaHttpRequest.getAchievementByCondition(hashMap, new HttpCallback<AchievementEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // The failure code and message are dropped. listUtil only receives null, which
                // still ends the request from its side.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AchievementEntity> baseResponse) {
                // getPagerEntity() is read without a null check, so this path assumes a successful
                // response always carries a pager.
                listUtil.onLoadList(baseResponse.getPagerEntity().getPagerList());
            }
        });


    }

    /**
     * Arguments are an empty bundle because the fragment reads nothing from them.
     */
    public static AchievementFragment2 newInstance() {
        Bundle bundle = new Bundle();
        AchievementFragment2 fragment = new AchievementFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        this.rllt = (RelativeLayout) view.findViewById(R.id.rllt);
        this.jiazaiImage = (ImageView) view.findViewById(R.id.image);
        this.selectLayout = view.findViewById(R.id.exTypeSelector);
        this.tvTypeMoney = view.findViewById(R.id.tv_type_money);
        this.tvTypeTime = view.findViewById(R.id.tv_type_time);
        this.tvTypeSort = view.findViewById(R.id.tv_type_sort);
        this.tvTypeArea = view.findViewById(R.id.tv_type_area);
        this.srfLoading = view.findViewById(R.id.srf_loading);
        this.rvList = view.findViewById(R.id.rv_list);
        view.findViewById(R.id.ll_type_money).setOnClickListener(this);
        view.findViewById(R.id.ll_type_time).setOnClickListener(this);
        view.findViewById(R.id.ll_type_sort).setOnClickListener(this);
        view.findViewById(R.id.ll_type_area).setOnClickListener(this);
        // All four filter labels start selected and are set selected again on every pick, so their
        // selected state never turns off here.
        this.tvTypeArea.setSelected(true);
        this.tvTypeMoney.setSelected(true);
        this.tvTypeTime.setSelected(true);
        this.tvTypeSort.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The activity is the owner of the view model, so this fragment shares the search text
        // with other parts of that activity. Every change triggers a full refresh.
        ViewModelProviders.of(this.activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                searchContent = content;
                if (content == null) {
                    searchContent = "";
                }
                listUtil.refreshList();
            }
        });
        this.bidWinAdapter = new AchievementAdapter(null);
        // The layout manager is set before ads are inserted and before listUtil takes over the
        // list.
        this.rvList.setLayoutManager(new LinearLayoutManager(this.activity));
        // Ad entries are inserted into this adapter under the given ad-slot label. They appear in
        // getData() as entities whose getAD() is true.
        InsertADUtils.insertAd(this.activity, this.bidWinAdapter, "搜索页业绩广告位");
        this.rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (isLogin()) {
                    // Ad rows are skipped entirely: a tap on them neither marks anything read nor
                    // opens a page.
                    if (!bidWinAdapter.getData().get(position).getAD()) {
                        if (!BidCacheUtil.isRead(bidWinAdapter.getData().get(position).getWinningTitle())) {
                            BidCacheUtil.putBidID(bidWinAdapter.getData().get(position).getWinningTitle());
                            // getData() positions exclude header views, while adapter positions
                            // count them. Adding getHeaderLayoutCount() redraws the tapped row
                            // itself, for example data position 3 with one header redraws adapter
                            // item 4.
                            bidWinAdapter.notifyItemChanged(position + bidWinAdapter.getHeaderLayoutCount());
                        }
                        // Opens the detail page with the entity id and the extra argument "2",
                        // whether or not the title was already read.
                        UIHelperKt.goHomeMorePage(activity, HomeType.ACHIEVEMENT_DETAIL2, bidWinAdapter.getData().get(position).getId(), "2");
                    }
                }
            }
        });
        // Written as an explicit Function0 that returns Unit.INSTANCE. It is the only path that
        // calls getData.
        this.listUtil = new BaseListUtil1<>(this.activity, this.srfLoading, this.rvList, this.bidWinAdapter, this.rllt, this.jiazaiImage, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getData();
                return Unit.INSTANCE;
            }
        });
        // The no-results view gets a hint message, a search image and a contact button that routes
        // to onClick as text_next.
        View emptyView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        View nextView = emptyView.findViewById(R.id.text_next);
        TextView textView = emptyView.findViewById(R.id.text);
        ImageView imageView = emptyView.findViewById(R.id.image);
        textView.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        nextView.setOnClickListener(this);
        imageView.setImageResource(R.mipmap.icon_sreach_nodata);
        // The contact button is found as a plain View and cast to ImageView so Glide can load the
        // contact icon into it.
        GlideImageLoader.displayImage(this.activity, R.mipmap.icon_lianxi_kefu, (ImageView) nextView);
        this.bidWinAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onClick(View view) {
        // Each filter header opens its chooser, and the pick updates the matching field, sets the
        // header text and refreshes the list. Returning right after opening the chooser means the
        // refresh happens later, in the listener.
        switch (view.getId()) {
            case R.id.ll_type_area: {
                // This screen's area chooser uses the LOCATION type. The chosen text goes into
                // mProvince, where "全国" is blanked by getData.
                this.selectLayout.openChooseView(DatabaseType.LOCATION, new DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        AchievementFragment2.this.mProvince = item;
                        AchievementFragment2.this.tvTypeArea.setText(item);
                        AchievementFragment2.this.tvTypeArea.setSelected(true);
                        AchievementFragment2.this.listUtil.refreshList();
                    }
                });
                return;
            }
            case R.id.ll_type_money: {
                this.selectLayout.openChooseView(DatabaseType.BIDWIN_MONEYS, new DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {

                        super.onItemSelect(item);
                        AchievementFragment2.this.mMoney = item;
                        AchievementFragment2.this.tvTypeMoney.setText(item);
                        AchievementFragment2.this.tvTypeMoney.setSelected(true);
                        AchievementFragment2.this.listUtil.refreshList();

                    }
                });
                return;
            }
            case R.id.ll_type_sort: {
                this.selectLayout.openChooseView(DatabaseType.SORT, new DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        AchievementFragment2.this.mSort = item;
                        AchievementFragment2.this.tvTypeSort.setText(item);
                        AchievementFragment2.this.tvTypeSort.setSelected(true);
                        AchievementFragment2.this.listUtil.refreshList();
                    }
                });
                return;
            }
            case R.id.ll_type_time: {
                this.selectLayout.openChooseView(DatabaseType.MONTH, new DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        AchievementFragment2.this.mTime = item;
                        AchievementFragment2.this.tvTypeTime.setText(item);
                        AchievementFragment2.this.tvTypeTime.setSelected(true);
                        AchievementFragment2.this.listUtil.refreshList();
                    }
                });
                return;
            }
            case R.id.text_next: {
                // The contact button in the empty view dials the service number from the cached
                // init data.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                return;
            }
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_achievement;
    }

}

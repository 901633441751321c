/*
 * Shows a paged list of a company's won-bid records that the user can filter by area, phone,
 * amount and time. getInstance puts the company name into the arguments, and initArguments reads
 * it back. initView binds the filter bar and the list, and initData2 builds the adapter and a
 * BaseListUtil1 whose load callback is getWinBid. Every filter choice in onClick overwrites one
 * shared filter field and calls refreshList, so each request carries all four current filters plus
 * the page number held by listUtil. listUtil only exists after initData2, so loads and filter
 * refreshes depend on that having run.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.model.BidWinEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.BWAdapter;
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

public class AchievementDeatilFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {

    private RelativeLayout rllt;
    private ImageView bidWinJiazaiImage;
    private ExpandTypeSelectLayout selectLayout;
    private TextView tvTypeArea, tvTypePhone, tvTypeTime, tvTypeMoney;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    /**
     * Current filter values that getWinBid sends with every request; mMoney starts as the
     * all-amounts label rather than an empty string, while the others start empty.
     */
    private String company, mProvince = "", mTime = "", mMoney = "全部金额", mPhone = "";
    private BaseListUtil1<BidWinEntity> listUtil;
    private BWAdapter bidWinAdapter;

    public static AchievementDeatilFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        AchievementDeatilFragment fragment = new AchievementDeatilFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Builds the query from listUtil's current page and the four filter fields, then hands the
     * result to listUtil.onLoadList: the page list on success, or null on failure.
     */
    private void getWinBid() {
        HashMap<String, String> params = new HashMap<>();
        // The page number is turned into a string by concatenation because the request parameters
        // are a String-to-String map.
        String listNum = "" + listUtil.getMPageNum();
        params.put("pageNo", listNum);
        // The nationwide option is sent as an empty city rather than as its label; any other
        // chosen area is sent unchanged.
        params.put("city", mProvince.equals("全国") ? "" : mProvince);
        params.put("phone", mPhone);
        params.put("winBidMoney", mMoney);
        params.put("winTime", mTime);
        params.put("company", company);
        JavaHttpRequest.getwinbidbycondition(params, new HttpCallback<BidWinEntity>() {
            @Override
            public void onFailed(int errorCode, @org.jetbrains.annotations.Nullable String msg) {
                // Failures still go through onLoadList, with null in place of a list, so listUtil
                // is told about every request outcome.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BidWinEntity> data) {
                BasePagerEntity pagerEntity = data.getPagerEntity();
                // The title is rewritten on every successful page with the server's total count,
                // for example a total of 37 gives the title with "(37)" appended.
                setTitle("企业业绩(" + pagerEntity.getTotalCount() + ")");
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * If the arguments bundle is empty, company stays null and is sent that way in getWinBid.
     */
    @Override
    public void initArguments(Bundle argument) {
        super.initArguments(argument);
        if (ObjectUtils.isNotEmpty(argument)) {
            company = argument.getString("company");
        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        rllt = contentView.findViewById(R.id.rllt);
        bidWinJiazaiImage = contentView.findViewById(R.id.bid_win_jiazai_image);
        selectLayout = contentView.findViewById(R.id.exTypeSelector);
        tvTypeMoney = contentView.findViewById(R.id.tv_type_money);
        tvTypeTime = contentView.findViewById(R.id.tv_type_time);
        tvTypePhone = contentView.findViewById(R.id.tv_type_phone);
        tvTypeArea = contentView.findViewById(R.id.tv_type_area);
        srfLoading = contentView.findViewById(R.id.srf_loading);
        rvList = contentView.findViewById(R.id.rv_list);

        contentView.findViewById(R.id.ll_type_money).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type_time).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type_phone).setOnClickListener(this);
        contentView.findViewById(R.id.ll_type_area).setOnClickListener(this);


        // All four filter labels start in the selected state, and each onItemSelect sets it again
        // after changing the text.
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
        tvTypePhone.setSelected(true);
        tvTypeArea.setSelected(true);

    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_expand_bid_win;
    }

    /**
     * Order matters here: the adapter and its click and empty-view setup come first, listUtil is
     * created from those views and the adapter, and only then is refreshList called.
     */
    @Override
    public void initData2() {
        super.initData2();
        bidWinAdapter = new BWAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored unless isLogin() returns true, so nothing is marked read or
                // opened for a user who is not logged in.
                if (!isLogin()) return;
                BidWinEntity entity = bidWinAdapter.getData().get(position);
                // A record is marked read by its md5 only the first time it is tapped;
                // notifyItemChanged redraws just that row so its read state can show.
                if (!BidCacheUtil.isRead(entity.getMd5())) {
                    BidCacheUtil.putBidID(entity.getMd5());
                    bidWinAdapter.notifyItemChanged(position);
                }
                // Every tap that passes the login check opens the won-bid detail page, whether or
                // not the record had been read before.
                UIHelperKt.goHomeMorePage(activity, HomeType.BIDWIN_DETAIL, entity.getId(), "1");
            }
        });
        // The empty view's contact button uses this fragment as its listener, which leads to the
        // text_next case in onClick and dials the service phone from InitDataFactory.
        View notDataNotice = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView next = notDataNotice.findViewById(R.id.text_next);
        TextView text = notDataNotice.findViewById(R.id.text);
        ImageView image = notDataNotice.findViewById(R.id.image);
        text.setText("没有找到您搜索的信息，换个搜索条件试试！\n 或者联系客服为您一对一提供服务");
        next.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, next);
        bidWinAdapter.setEmptyView(notDataNotice);
        // The load callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE
        // after calling getWinBid.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, bidWinAdapter, rllt, bidWinJiazaiImage, () -> {
            getWinBid();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }


    /**
     * Removes this fragment and returns true to report the back press as handled.
     */
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each filter case opens the chooser with its own data type; the selection listener stores
        // the value in the matching field, shows it on the label and reloads the list with the new
        // filter set.
        switch (v.getId()) {
            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String type) {
                        super.onItemSelect(type);
                        mProvince = type;
                        tvTypeArea.setText(type);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_money:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BIDWIN_MONEYS, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String type) {
                        super.onItemSelect(type);
                        mMoney = type;
                        tvTypeMoney.setText(type);
                        tvTypeMoney.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_phone:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BIDWIN_PHONES, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String type) {
                        super.onItemSelect(type);
                        mPhone = type;
                        tvTypePhone.setText(type);
                        tvTypePhone.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_time:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BIDWIN_TIMES, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String type) {
                        super.onItemSelect(type);
                        mTime = type;
                        tvTypeTime.setText(type);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.text_next:
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
        }
    }
}

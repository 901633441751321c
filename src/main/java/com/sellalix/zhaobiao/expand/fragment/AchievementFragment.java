/*
 * Shows a paged, filterable list of AchievementEntity results for the search text held in the
 * hosting activity's ExpandSearchViewModel. getData builds one request from four filter fields
 * (area, amount, time and sort) and the keyword, then hands the result to a BaseListUtil1 that
 * also drives the refresh layout. A new search text or filter pick calls listUtil.refreshList(),
 * and the loader lambda given to BaseListUtil1 is the only caller of getData. initView must run
 * before initData2, because initData2 uses the views that initView looks up.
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
import com.sellalix.zhaobiao.bean.AchievementEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.AchievementAdapter;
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

public class AchievementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in initData2 with getData as its loader. getData reads its page number, and both
     * request callbacks report back to it.
     */
    private BaseListUtil1<AchievementEntity> listUtil;
    private RecyclerView rvList;
    private TextView tvTypeMoney;
    private TextView tvTypeArea;
    private TextView tvTypeTime;
    private TextView tvTypeSort;
    /**
     * Keyword sent as keyWord. The observer in initData2 turns null into an empty string before a
     * refresh.
     */
    private String searchContent;
    private AchievementAdapter bidWinAdapter;
    private ExpandTypeSelectLayout selectLayout;
    private MySmartRefreshLayout srfLoading;
    private RelativeLayout rllt;
    private ImageView achievementImage;

    /**
     * Current filter values, each replaced by the item text picked in selectLayout and sent as is.
     * Area and time start empty, while amount and sort start with the labels "全部金额" and "默认排序".
     */
    private String mProvince = "";
    private String mTime = "";
    private String mMoney = "全部金额";
    private String mSort = "默认排序";

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // An area of "全国" is sent as an empty city, so picking it sends city="". Any other area
        // text is sent unchanged.
        map.put("city", mProvince.equals("全国") ? "" : mProvince);
        map.put("keyWord", searchContent);
        // The page comes from whatever listUtil reports at call time, because this fragment keeps
        // no page counter of its own.
        map.put("pageNo", "" + listUtil.getMPageNum());
        map.put("winMoney", mMoney);
        map.put("time", mTime);
        map.put("sort", mSort);
        JavaHttpRequest.getAchievementByCondition(map, new HttpCallback<AchievementEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // A failed request still reports back, passing null in place of a list, so
                // listUtil hears once per request whatever the outcome.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AchievementEntity> response) {
                BasePagerEntity<AchievementEntity> pagerEntity = response.getPagerEntity();
                // Only the pager's list is passed on, and no other part of the response is read
                // here.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * The arguments bundle is empty. All input comes from the shared view model and the filter
     * picks.
     */
    public static AchievementFragment newInstance() {
        Bundle bundle = new Bundle();
        AchievementFragment bidFragment = new AchievementFragment();
        bidFragment.setArguments(bundle);
        return bidFragment;
    }

    /**
     * Finds the views and routes the four filter headers to onClick. The four labels are set
     * selected here, before any pick, and are set selected again after each pick.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        achievementImage =(ImageView) rootView.findViewById(R.id.achievement_image);
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        tvTypeMoney = rootView.findViewById(R.id.tv_type_money);
        tvTypeTime = rootView.findViewById(R.id.tv_type_time);
        tvTypeSort = rootView.findViewById(R.id.tv_type_sort);
        tvTypeArea = rootView.findViewById(R.id.tv_type_area);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_list);
        rootView.findViewById(R.id.ll_type_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_time).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_sort).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        tvTypeMoney.setSelected(true);
        tvTypeTime.setSelected(true);
        tvTypeSort.setSelected(true);
        tvTypeArea.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Scoped to the activity rather than this fragment, so search text set elsewhere in that
        // activity arrives here. Observing with this fragment as owner ties the updates to its
        // lifecycle.
        ExpandSearchViewModel viewModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        viewModel.getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            // Each new search text, including one mapped from null to "", restarts the list with a
            // refresh.
            listUtil.refreshList();
        });
        bidWinAdapter = new AchievementAdapter(null);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored when isLogin() is false.
                if (!isLogin()) return;
                AchievementEntity entity = bidWinAdapter.getData().get(position);
                // Read state is keyed by the winning title, not the id. Only an unread title is
                // stored, and only that row is redrawn so it can reflect the change.
                if (!BidCacheUtil.isRead(entity.getWinningTitle())) {
                    BidCacheUtil.putBidID(entity.getWinningTitle());
                    bidWinAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.ACHIEVEMENT_DETAIL2, entity.getId(), "2");
            }
        });
        // rllt and achievementImage go to listUtil along with the refresh layout. The lambda
        // returns Unit.INSTANCE because the parameter is a Kotlin function type.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, bidWinAdapter,rllt,achievementImage,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                });
        // The view shown for an empty list holds a no-results message and a contact button. Its
        // click comes back to onClick as text_next.
        View emptyView = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView nextView = emptyView.findViewById(R.id.text_next);
        TextView textView = emptyView.findViewById(R.id.text);
        ImageView imageView = emptyView.findViewById(R.id.image);
        textView.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        nextView.setOnClickListener(this);
        imageView.setImageResource(R.mipmap.icon_sreach_nodata);
        // The contact icon is loaded with Glide into the same view that carries the click
        // listener.
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, nextView);
        bidWinAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onClick(View v) {
        // Each filter case opens a chooser in selectLayout and updates three things on pick: the
        // field used by getData, the header label, and the list. The refresh makes the new filter
        // apply from a fresh load.
        switch (v.getId()) {
            case R.id.ll_type_money: {
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.BIDWIN_MONEYS, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mMoney = item;
                        tvTypeMoney.setText(item);
                        tvTypeMoney.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            }
            case R.id.ll_type_time: {
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONTH, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mTime = item;
                        tvTypeTime.setText(item);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            }
            case R.id.ll_type_sort: {
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.SORT,
                        new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                mSort = item;
                                tvTypeSort.setText(item);
                                tvTypeSort.setSelected(true);
                                listUtil.refreshList();
                            }
                        });
                break;
            }
            case R.id.ll_type_area: {
                // This screen's area chooser uses LOCATION_CITY1. Its picked text lands in
                // mProvince, where "全国" is still blanked by getData.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mProvince = item;
                        tvTypeArea.setText(item);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            }
            case R.id.text_next: {
                // Handles the empty-view contact button by dialling the service phone from the
                // init data held by InitDataFactory.
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_achievement;
    }
}

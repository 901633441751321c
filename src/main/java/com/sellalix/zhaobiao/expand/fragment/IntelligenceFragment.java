/*
 * Lists the results of an aptitudesList search page by page, and reloads them when the shared
 * search text or one of four filter choices changes. initData2 builds the adapter, its empty view
 * and a BaseListUtil1 whose load callback is getData. getData reads the search text, the four
 * filter fields and the helper's page number, sends them as one request, and hands the returned
 * page or a null list back to the helper. The search text comes from an ExpandSearchViewModel
 * obtained for the hosting activity, so every fragment of that activity shares the same instance.
 * Filter taps in onClick open ExpandTypeSelectLayout, store the picked value and restart the list.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.IntelligenceDetailEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.IntelligenceAdapter;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Unit;

public class IntelligenceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Never null once the observer has run, because a null search text is stored as an empty
     * string.
     */
    private String searchContent;

    private IntelligenceAdapter bidWinAdapter;
    private MySmartRefreshLayout srfLoading;
    private ExpandTypeSelectLayout selectLayout;
    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView intelligenceImage;
    private TextView tvTypeType, tvTypeTime, tvTypeGradle, tvTypeArea;
    /**
     * Owns paging and the loading state. It is assigned only at the end of initData2, so getData,
     * the observer and the filter picks all rely on initData2 having completed.
     */
    private BaseListUtil1<IntelligenceDetailEntity> listUtil;

    /**
     * Filter values sent with every request. Each starts as "" until a pick in onClick, so the
     * first load sends four empty filters and mProvince.equals never sees null.
     */
    private String mProvince = "";
    private String mTime = "";
    private String mType = "";
    private String mGradle = "";

    /**
     * Builds one page request from the current field values. Each filter maps to its own key:
     * mGradle to level, mProvince to region, mTime to time and mType to typeQa.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyWords", searchContent);
        params.put("level", mGradle);
        // The page listUtil points at: 1 on a refresh, the next one on load-more.
        params.put("page", listUtil.getMPageNum() + "");
        // The "全国" choice is sent as an empty region, and any other area value is sent unchanged.
        params.put("region", mProvince.equals("全国") ? "" : mProvince);
        params.put("time", mTime);
        params.put("typeQa", mType);
        JavaHttpRequest.aptitudesList(params, new HttpCallback<IntelligenceDetailEntity>() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                // A failure hands listUtil a null list instead of a page, so the helper still gets
                // a call that ends this load.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NotNull BaseResponse<IntelligenceDetailEntity> response) {
                BasePagerEntity<IntelligenceDetailEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    /**
     * The arguments bundle is left empty, because the fragment takes its input from the shared
     * view model and the filter taps.
     */
    public static IntelligenceFragment newInstance() {
        Bundle args = new Bundle();
        IntelligenceFragment fragment = new IntelligenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_intelligence;
    }

    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        intelligenceImage = rootView.findViewById(R.id.intelligence_image);
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        tvTypeType = rootView.findViewById(R.id.tv_type_type);
        tvTypeTime = rootView.findViewById(R.id.tv_type_time);
        tvTypeGradle = rootView.findViewById(R.id.tv_type_gradle);
        tvTypeArea = rootView.findViewById(R.id.tv_type_area);

        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));

        rootView.findViewById(R.id.ll_type_type).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_time).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_gradle).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);

        // All four filter labels start in the selected state, and each pick in onClick sets that
        // state again.
        tvTypeType.setSelected(true);
        tvTypeTime.setSelected(true);
        tvTypeGradle.setSelected(true);
        tvTypeArea.setSelected(true);

    }

    @Override
    public void initData2() {
        super.initData2();

        // Each new search text, with null turned into "", triggers listUtil.refreshList, which
        // starts again at page 1 and calls getData. The observer follows this fragment's
        // lifecycle, while the view model belongs to the activity.
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if(s == null) searchContent = "";
            listUtil.refreshList();
        });

        bidWinAdapter = new IntelligenceAdapter(null);
        // A row tap does nothing unless the user is logged in. The entity is taken from
        // bidWinAdapter at the tapped position.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) return;
                IntelligenceDetailEntity entity = bidWinAdapter.getData().get(position);
                // The id is recorded in BidCacheUtil only on the first visit, and only that row is
                // rebound so that it shows its new read state.
                if (!BidCacheUtil.isRead(entity.getNameId())) {
                    BidCacheUtil.putBidID(entity.getNameId());
                    bidWinAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.INTELLIGENCE_DETAIL, entity.getNameId());
            }

        });
        bidWinAdapter.setEnableLoadMore(true);

        // The adapter shows this view when it has no rows. It is inflated with a null parent, and
        // its contact image sends clicks to onClick.
        View view = getLayoutInflater().inflate(R.layout.item_adapter_follow_nodata, null);
        ImageView textNext = view.findViewById(R.id.text_next);
        TextView textView = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        textView.setText("没有找到您搜索的信息，换个搜索条件试试！\n或者联系客服为您一对一提供服务");
        textNext.setOnClickListener(this);
        image.setImageResource(R.mipmap.icon_sreach_nodata);
        GlideImageLoader.displayImage(activity, R.mipmap.icon_lianxi_kefu, textNext);
        bidWinAdapter.setEmptyView(view);

        // The helper receives the refresh layout, the list, the adapter and the two loading views,
        // plus a callback that runs getData. The Kotlin function type requires the lambda to
        // return Unit.INSTANCE.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, bidWinAdapter, rllt, intelligenceImage, () -> {
            getData();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the empty view's contact image dials the service number from
            // InitDataFactory's init entity.
            case R.id.text_next:
                callPhone(InitDataFactory.getInitEntity().getServicePhone());
                break;
            // Each filter case opens the chooser for its category and stores the picked value in
            // the field that getData reads. It then shows the value on the label and refreshes
            // from page 1.
            case R.id.ll_type_type:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.INTETYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mType = item;
                        tvTypeType.setText(item);
                        tvTypeType.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_gradle:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.GRADLE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mGradle = item;
                        tvTypeGradle.setText(item);
                        tvTypeGradle.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_time:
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
            case R.id.ll_type_area:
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
                break;
            default:
                break;
        }
    }
}

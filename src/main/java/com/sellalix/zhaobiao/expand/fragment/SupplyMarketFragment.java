/*
 * Shows a paged list of supply market entries, filtered by area, time span and a search keyword.
 * initView binds the views and click targets, and initData2 builds the adapter and a BaseListUtil1
 * whose loader lambda calls getData for the page that listUtil tracks. A new keyword from the
 * activity-scoped ViewModel, or a choice in either selector popup, updates the matching field and
 * calls listUtil.refreshList. getData sends the current filters to
 * JavaHttpRequest.selectUserRequirement and hands the page list back to listUtil, or null when the
 * request fails.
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
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SupplymarketEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.home.adapter.SupplymarketAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;

import kotlin.Unit;

/**
 * 供应市场列表
 */
public class SupplyMarketFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rllt;
    private ImageView gongxuImage;
    private TextView tvTypeArea;
    private TextView tvTypeTime;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvlist;
    private ExpandTypeSelectLayout selectLayout;
    private String searchContent;
    private SupplymarketAdapter supplymarketAdapter;
    /**
     * Empty until a location is chosen, and it is sent as the area parameter.
     */
    private String mProvince = "";
    private String mTime = "";
    private BaseListUtil1<SupplymarketEntity> listUtil;

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The nationwide choice 全国 is sent as an empty area, the same as having no location
        // chosen.
        params.put("area", mProvince.equals("全国") ? "" : mProvince);
        params.put("days", mTime);
        params.put("keyword", searchContent);
        // listUtil owns the page counter, so it decides whether this request is a refresh or a
        // following page.
        params.put("page", "" + listUtil.getMPageNum());
        JavaHttpRequest.selectUserRequirement(params, new HttpCallback<SupplymarketEntity>() {
            @Override
            public void onSuccess(BaseResponse<SupplymarketEntity> data) {
                BasePagerEntity<SupplymarketEntity> pagerEntity = data.getPagerEntity();
                // Only the pager's list is passed on, and listUtil places it into the adapter.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Passing null means listUtil still gets an answer for this request when it fails.
                listUtil.onLoadList(null);
            }
        });
    }

    /**
     * The bundle is empty, so the fragment takes no arguments and starts with every filter unset.
     */
    public static SupplyMarketFragment getInstance() {
        Bundle bundle = new Bundle();
        SupplyMarketFragment fragment = new SupplyMarketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplymarket;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        gongxuImage = rootView.findViewById(R.id.gongxu_image);
        tvTypeArea = rootView.findViewById(R.id.tv_search_location);
        tvTypeTime = rootView.findViewById(R.id.tv_search_time);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvlist = rootView.findViewById(R.id.rvlist);
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        rootView.findViewById(R.id.ll_search_location).setOnClickListener(this);
        rootView.findViewById(R.id.ll_search_time).setOnClickListener(this);
        rootView.findViewById(R.id.immediate).setOnClickListener(this);
        // Both filter labels start in the selected state, and the selector callbacks set it again
        // after each choice.
        tvTypeArea.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The ViewModel belongs to the host activity, so every fragment in it shares one search
        // text. Each change replaces a null keyword with "" and reloads the list from its first
        // page.
        ViewModelProviders.of(activity).get(ExpandSearchViewModel.class).getSearchContent().observe(this, s -> {
            searchContent = s;
            if (s == null) {
                searchContent = "";
            }
            listUtil.refreshList();
        });
        supplymarketAdapter = new SupplymarketAdapter(null);
        // The click is handled through a touch listener on the RecyclerView, and position indexes
        // the adapter's current data.
        rvlist.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login the tap does nothing: the entry is neither marked read nor
                // opened.
                if (!isLogin()) {
                    return;
                }
                SupplymarketEntity entity = supplymarketAdapter.getData().get(position);
                // Only the first tap stores the id in BidCacheUtil and redraws that row, so a row
                // that is already read is not redrawn.
                if (!BidCacheUtil.isRead(entity.getId() + "")) {
                    BidCacheUtil.putBidID(entity.getId() + "");
                    supplymarketAdapter.notifyItemChanged(position);
                }
                UIHelperKt.goHomeMorePage(activity, HomeType.SUPPLYANDDEMANDDETAIL, entity.getId() + "");

            }
        });
        // The lambda returns Unit.INSTANCE because BaseListUtil1 takes a function that returns
        // Unit. listUtil calls it each time it needs a page.
        listUtil = new BaseListUtil1<SupplymarketEntity>(activity, srfLoading, rvlist, supplymarketAdapter, rllt, gongxuImage, () -> {
            getData();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_location:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String mDatabaseChoose) {
                        super.onItemSelect(mDatabaseChoose);
                        // The chosen text is both shown on the label and sent as the area, so a
                        // label change also changes the query.
                        mProvince = mDatabaseChoose;
                        tvTypeArea.setText(mDatabaseChoose);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_search_time:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.MONTH, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String mDatabaseChoose) {
                        super.onItemSelect(mDatabaseChoose);
                        // The chosen time text is sent unchanged as the days parameter on the next
                        // request.
                        mTime = mDatabaseChoose;
                        tvTypeTime.setText(mDatabaseChoose);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;
            case R.id.immediate:
                // Opening the IMMEDIATE enterprise page is skipped entirely when isLogin returns
                // false.
                if (isLogin()) {
                    UIHelperKt.goEnterpriseModule(activity, EnterpriseType.IMMEDIATE, "", "");
                }
                break;
        }
    }
}

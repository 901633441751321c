/*
 * Shows a paged list of bid records for the company held in the activity-scoped
 * EnterpriseViewModel. initData2 wires the adapter, a click handler and a BaseListUtil1 whose
 * loader calls getCompanyList whenever a page is needed. Each summary emission from the view model
 * stores the company name and asks listUtil1 to refresh. getCompanyList requests the page number
 * listUtil1 tracks and hands the result, or null on failure, back to it, while publishing the
 * total count to the model's bidNum for the parent screen's tab title.
 */
package com.sellalix.zhaobiao.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.EnterpriseBidEntity;
import com.sellalix.zhaobiao.bean.EnterpriseSummaryEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.BidEnterpriseAdapter;
import com.sellalix.zhaobiao.enterprise.viewmodel.EnterpriseViewModel;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

public class EnterpriseBidListFragment extends BaseFragment {
    private RelativeLayout rllt;
    private ImageView jiazai;
    private RecyclerView rvBidList;
    private MySmartRefreshLayout srfLoading;
    private EnterpriseViewModel model;
    private BidEnterpriseAdapter enterpriseAdapter;
    private BaseListUtil1<EnterpriseBidEntity> listUtil1;
    private String companyName;

    /**
     * The arguments bundle stays empty; the company to list comes from the shared view model, not
     * from arguments.
     */
    public static EnterpriseBidListFragment newInstance() {
        Bundle args = new Bundle();
        EnterpriseBidListFragment fragment = new EnterpriseBidListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_bid_list;
    }

    /**
     * These views are passed into BaseListUtil1 in initData2, so they must be bound before that
     * method runs.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        jiazai = view.findViewById(R.id.image);
        rvBidList = view.findViewById(R.id.rv_bid_list);
        srfLoading = view.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Starts with no data; listUtil1 fills it through onLoadList.
        enterpriseAdapter = new BidEnterpriseAdapter(null);
        rvBidList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseBidEntity entity = enterpriseAdapter.getData().get(position);
                // A row is marked read and redrawn only the first time it is opened, so
                // notifyItemChanged fires just when its read state actually changes.
                if (!BidCacheUtil.isRead(entity.getId())) {
                    BidCacheUtil.putBidID(entity.getId());
                    enterpriseAdapter.notifyItemChanged(position);
                }
                // Opens the detail page every time, whether or not the row was already read.
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, entity.getId());
            }
        });
        // The loader returns Unit.INSTANCE because it stands in for a Kotlin function type that
        // must return Unit.
        listUtil1 = new BaseListUtil1<>(activity, srfLoading, rvBidList, enterpriseAdapter, rllt, jiazai,
                () -> {
                    getCompanyList();
                    return Unit.INSTANCE;
                });
        // Scoped to the activity, so this fragment shares one model with EnterpriseDetailFragment
        // and sibling tabs.
        model = ViewModelProviders.of(activity).get(EnterpriseViewModel.class);
        model.getSummaryEntity().observe(this, new Observer<EnterpriseSummaryEntity>() {
            @Override
            public void onChanged(EnterpriseSummaryEntity enterpriseSummaryEntity) {
                // companyName must be set before refreshList, because the load that follows reads
                // it in getCompanyList.
                companyName = enterpriseSummaryEntity.getCompany();
                listUtil1.refreshList();
            }
        });
    }

    private void getCompanyList() {
        // The page number becomes a string by concatenation, e.g. page 2 is sent as "2".
        JavaHttpRequest.getCompanyZBList(companyName, listUtil1.getMPageNum() + "", new HttpCallback<EnterpriseBidEntity>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Passing null tells listUtil1 the page load failed.
                listUtil1.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseBidEntity> response) {
                BasePagerEntity<EnterpriseBidEntity> pagerEntity = response.getPagerEntity();
                // A response without pager data is treated like a failure; otherwise the total
                // count is published first so the parent tab title can update, then the page is
                // appended.
                if (pagerEntity != null && model != null) {
                    model.getBidNum().setValue(pagerEntity.getTotalCount());
                    listUtil1.onLoadList(pagerEntity.getPagerList());
                } else {
                    listUtil1.onLoadList(null);
                }
            }
        });
    }
}

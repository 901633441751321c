/*
 * Lists tender records for one company. The type argument picks both the screen title and the
 * "type" value sent to JavaHttpRequest.getTendByCompany. getInstance stores type and company in
 * the arguments, initArguments reads them, and initView uses type to choose the title before
 * binding the list views. initData2 attaches a click listener and builds a BaseListUtil1 whose
 * loader calls getCompanyList with the helper's page number. A tap records the bid id through
 * BidCacheUtil if it is not yet marked read, then opens the bid detail page by id.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.EnterpriseBidEntity1;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.BidEnterpriseAdapter1;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class TenderInfoFragment extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvBidList;
    private BaseListUtil1<EnterpriseBidEntity1> listUtil;

    private String type;
    private String company;

    /**
     * Both values go into the arguments under the keys that initArguments reads. initView relies
     * on type being present.
     */
    public static TenderInfoFragment getInstance(String type, String company) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("company", company);
        TenderInfoFragment tenderInfoFragment = new TenderInfoFragment();
        tenderInfoFragment.setArguments(bundle);
        return tenderInfoFragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            type = bundle.getString("type");
            company = bundle.getString("company");
        }
    }

    /**
     * Sends the helper's page counter as "pageNo" (page 2 becomes "2") together with the company
     * and type from the arguments, and no page size. The loader lambda in initData2 is the only
     * caller, so listUtil is already set.
     */
    private void getCompanyList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", listUtil.getMPageNum() + "");
        map.put("company", company);
        map.put("type", type);
        JavaHttpRequest.getTendByCompany(map, new HttpCallback<EnterpriseBidEntity1>() {
            @Override
            public void onFailed(int code, String msg) {
                // Failures reach the helper through the same onLoadList call as results, with null
                // instead of rows.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseBidEntity1> response) {
                BasePagerEntity<EnterpriseBidEntity1> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());

            }
        });
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // type is compared with equals without a null check, so it must be in the arguments. "2"
        // selects the first title, and any other value selects the second.
        if (type.equals("2")) {
            setTitle("投标");
        } else {
            setTitle("招标");
        }
        rllt = rootView.findViewById(R.id.rllt);
        // The image is looked up by jiazia_image rather than by image, so fragment_home_chiler
        // must define that id as well for the helper to receive a view.
        image = rootView.findViewById(R.id.jiazia_image);

        rvBidList = rootView.findViewById(R.id.rv_enterprise_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);

    }

    @Override
    public void initData2() {
        super.initData2();

        BidEnterpriseAdapter1 bidAdapter = new BidEnterpriseAdapter1(null);
        rvBidList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes bidAdapter's current data, not the adapter argument, so the two
                // must describe the same list.
                EnterpriseBidEntity1 enterpriseBidEntity1 = bidAdapter.getData().get(position);
                // Mark the bid as read and refresh its row the first time it is opened
                if (!BidCacheUtil.isRead(enterpriseBidEntity1.getId())) {
                    BidCacheUtil.putBidID(enterpriseBidEntity1.getId());
                    // Rebinding only this row lets it reflect the newly stored read state without
                    // reloading the list.
                    bidAdapter.notifyItemChanged(position);
                }
                // Navigation happens on every tap, whether or not the bid was already read, and
                // passes only the bid id.
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, enterpriseBidEntity1.getId());

            }
        });
        listUtil = new BaseListUtil1<EnterpriseBidEntity1>(activity, srfLoading, rvBidList, bidAdapter,
                rllt, image, () -> {
            getCompanyList();
            return Unit.INSTANCE;
        });
        // Starts after listUtil is assigned, since getCompanyList reads it on every load.
        listUtil.refreshList();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }
}

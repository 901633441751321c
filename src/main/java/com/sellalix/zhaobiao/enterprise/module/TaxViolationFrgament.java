/*
 * Shows a paged list of tax violation entries for one company and opens a detail page when an
 * entry is tapped. The company flows from getInstance into the arguments and then into
 * initArguments. initData2 registers a click listener on the RecyclerView, then builds a
 * BaseListUtil1 whose loader lambda calls getData. getData queries
 * JavaHttpRequest.getCompanyByTablename2 with the helper's page number, a fixed table name and a
 * page size of ten. On a tap, the tapped AllTypeEntity is passed on as a Serializable together
 * with HomeType.ENTERPRISE_TAXVIOLATION_DETAIL.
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
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.TaxviolationAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class TaxViolationFrgament extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private ImageView image;
    private BaseListUtil1<AllTypeEntity> listUtil;
    private String company;

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle))
            company =  bundle.getString("company");
    }

    /**
     * Writes the same "company" key that initArguments reads. Because it is stored in the
     * arguments, the value survives recreation of the fragment.
     */
    public static TaxViolationFrgament getInstance(String company){
        Bundle bundle = new Bundle();
        bundle.putString("company",company);
        TaxViolationFrgament taxViolationFrgament = new TaxViolationFrgament();
        taxViolationFrgament.setArguments(bundle);
        return taxViolationFrgament;
    }
    /**
     * The request names its source table in the tableName parameter, which has the same fixed
     * value on every page. Only "page" changes between calls; for example, the helper's third page
     * is sent as "3" with a "pageSize" of "10". The loader lambda is the sole caller, so listUtil
     * is set by the time it is read.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("page",listUtil.getMPageNum()+"");
        map.put("tableName", "company_tax_revenue_violation");
        map.put("pageSize", "10");

        JavaHttpRequest.getCompanyByTablename2(map, new HttpCallback<AllTypeEntity>() {
            @Override
            public void onError(Throwable e) {
                // Null tells the helper that no rows arrived for this page, through the same call
                // that a success uses.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AllTypeEntity> response) {
                BasePagerEntity<AllTypeEntity> pagerEntity = response.getPagerEntity();
                // The page's rows come from the pager entity inside the response, not directly
                // from the response.
                listUtil.onLoadList(pagerEntity.getPagerList());

            }
        });
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("税务违法");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading =rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();

        TaxviolationAdapter taxviolationAdapter = new TaxviolationAdapter(null);
        // The listener reads from taxviolationAdapter directly rather than from its adapter
        // argument. The adapter's list must therefore still match the screen when a tap arrives,
        // or get(position) can point at a different row.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. The item is passed as Serializable.
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_TAXVIOLATION_DETAIL, (Serializable) taxviolationAdapter.getData().get(position));
            }
        });
        // The listener above is attached before the helper exists, and it only needs
        // taxviolationAdapter, which is already built.
        listUtil = new BaseListUtil1<AllTypeEntity>(activity, srfLoading, rvList, taxviolationAdapter,
                rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Must follow the assignment, because getData reads listUtil's page counter.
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

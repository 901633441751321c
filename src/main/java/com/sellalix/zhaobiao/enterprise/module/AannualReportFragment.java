/*
 * Shows a paged list of one company's annual reports and opens a detail fragment when a row is
 * tapped. getInstance stores the company under "company", initArguments reads it back, initView
 * finds the views, and initData2 builds the adapter and a BaseListUtil1 that drives loading. The
 * helper calls getData, which requests one page for the company and hands the items, or null on
 * failure, back to the helper. Back press removes this fragment.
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
import com.sellalix.zhaobiao.bean.AnnualListEntity;
import com.sellalix.zhaobiao.enterprise.adapter.AnnualAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class AannualReportFragment extends EnterpriseModuleInfoFragment {

    private RecyclerView rvList;
    private MySmartRefreshLayout srfLoading;
    /**
     * The company name is sent with every page request and passed to the detail fragment. It stays
     * null if no arguments bundle was given.
     */
    private String company;
    private RelativeLayout rllt;
    private ImageView image;

    private AnnualAdapter caseAdapter;
    /**
     * listUtil holds the page number that getData reads and receives each loaded page.
     */
    private BaseListUtil1<AnnualListEntity> listUtil;

    /**
     * getData reads listUtil, so it can only run after initData2 has created it. The helper's load
     * callback guarantees this.
     */
    private void getData() {
        Map<String, String> json = new HashMap<>();
        json.put("company", company);
        // The page number is sent as a string, so page 2 becomes "2".
        json.put("pageNo", "" + listUtil.getMPageNum());
        JavaHttpRequest.getCompanyJiBenByList(json, new HttpCallback<AnnualListEntity>() {
            @Override
            public void onSuccess(BaseResponse<AnnualListEntity> baseResponse) {
                listUtil.onLoadList(baseResponse.getPagerEntity().getPagerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure, null goes to onLoadList, which leaves it to the list helper to end
                // the load with no new items.
                listUtil.onLoadList(null);
            }


        });
    }

    /**
     * The key "company" must match the one initArguments reads. Otherwise company stays null.
     */
    public static AannualReportFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        AannualReportFragment fragment = new AannualReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            company = bundle.getString("company");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("企业年报");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new AnnualAdapter(null);
        // The lambda returns Unit.INSTANCE because the helper takes a Kotlin function. The helper
        // invokes it whenever data must be loaded.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, caseAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // The tap position indexes caseAdapter.getData(). The detail fragment receives the company
        // and that row's year.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //添加详情
                addFragment(AnnualDetailFragment.getInstance(company, caseAdapter.getData().get(position).getYearYyyy()));
            }
        });
        // The first load starts only after the adapter, helper and click listener exist.
        listUtil.refreshList();

    }

    @Override
    public Boolean onBackPress() {
        // Back press is always consumed: the fragment removes itself and returns true.
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        // This layout must contain rllt, image, srf_loading and rv_enterprise_list, the views that
        // initView looks up.
        return R.layout.fragment_home_chiler;
    }
}

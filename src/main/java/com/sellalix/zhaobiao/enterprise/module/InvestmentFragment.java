/*
 * Lists a company's outward investments in pages and opens the enterprise page of whichever
 * invested company is tapped. getInstance stores the company name and initArguments restores it.
 * initView sets the fixed title and binds the views. initData2 attaches an item click listener to
 * the RecyclerView and builds a BaseListUtil1 around an InvestmentAdapter. The loader lambda calls
 * getData, which sends the company and listUtil's page number and forwards the page list, or null
 * on failure, to listUtil.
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
import com.sellalix.zhaobiao.bean.InvestmentEntity;
import com.sellalix.zhaobiao.enterprise.adapter.InvestmentAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class InvestmentFragment extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private ImageView image;
    private RecyclerView recycler;
    private String company;
    private BaseListUtil1<InvestmentEntity> listUtil;
    private MySmartRefreshLayout srfLoading;

    public static InvestmentFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        InvestmentFragment fragment = new InvestmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("对外投资");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.jiazia_image);
        recycler = rootView.findViewById(R.id.rv_enterprise_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
    }


    @Override
    public void initData2() {
        super.initData2();
        InvestmentAdapter investmentAdapter = new InvestmentAdapter(null);
        // The listener reads the adapter captured in this method, so position indexes the same
        // data list the adapter displays. A tap at position 0 opens the first loaded company.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first argument is an empty string, so only the company name identifies the
                // target page.
                UIHelperKt.goEnterprisePage(activity, "", investmentAdapter.getData().get(position).getCompanyName());
            }
        });
        listUtil = new BaseListUtil1<>(activity, srfLoading, recycler, investmentAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    /**
     * Public, but it reads listUtil's page number, so it depends on initData2 having built
     * listUtil first. Called earlier, listUtil is still null and the call throws a
     * NullPointerException.
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", listUtil.getMPageNum() + "");
        JavaHttpRequest.investInfo(params, new HttpCallback<InvestmentEntity>() {
            @Override
            public void onFailed(int code, String message) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<InvestmentEntity> rep) {
                BasePagerEntity<InvestmentEntity> pagerEntity = rep.getPagerEntity();
                // Only the page list is used; the total count in pagerEntity is ignored.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment on a back press and returns true.
        removeSelf();
        return true;
    }
}

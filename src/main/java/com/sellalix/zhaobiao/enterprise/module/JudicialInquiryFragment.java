/*
 * Shows a company's judicial inquiry and valuation results as a paged list, and opens a detail
 * page when a row is tapped. The company name comes in through the argument bundle built by
 * getInstance and is reused for every request. initView binds the list, empty-state and refresh
 * views. initData2 wires them into a BaseListUtil1 whose load callback is getData. getData sends
 * the company, the helper's current page number and a fixed type, then hands the page's list back
 * to the helper, or null on failure.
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
import com.sellalix.zhaobiao.bean.JudicialInquiryEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.enterprise.adapter.JudicialInquiryAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 司法询价评估结果
 */
public class JudicialInquiryFragment extends EnterpriseModuleInfoFragment {
    /**
     * Read from the arguments. It stays null when no arguments were supplied, and a null value is
     * then sent as the company in each request.
     */
    private String company;

    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private JudicialInquiryAdapter caseAdapter;

    public static JudicialInquiryFragment getInstance(String company) {
        Bundle arguments = new Bundle();
        arguments.putString("company", company);
        JudicialInquiryFragment fragment = new JudicialInquiryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        if (ObjectUtils.isNotEmpty(args)) {
            company = args.getString("company");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("司法询价评估结果");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    private BaseListUtil1<JudicialInquiryEntity> listUtil;

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new JudicialInquiryAdapter(null);
        // The tapped position indexes straight into the adapter's current data. The cast succeeds
        // only if the entity class implements Serializable; otherwise it throws
        // ClassCastException.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelperKt.goEnterpriseModule(activity,
                        EnterpriseType.JUDICIALIQUIRY_DETAIL,
                        (Serializable) caseAdapter.getData().get(position));
            }
        });
        // getData reads listUtil for the page number, so the load callback must not run before
        // this assignment completes. That is why refreshList is called only after it.
        listUtil = new BaseListUtil1<JudicialInquiryEntity>(
                activity, srfLoading, rvList, caseAdapter, rllt, image,
                () -> {
                    getData();
                    return Unit.INSTANCE;
                }
        );
        listUtil.refreshList();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        // The page number is sent under the key pageNo, while the member and opening-notice lists
        // send it as page.
        params.put("pageNo", listUtil.getMPageNum() + "");
        params.put("type", "7");

        JavaHttpRequest.enforcementCasesList7(params, new HttpCallback<JudicialInquiryEntity>() {
            @Override
            public void onFailed(int errorCode, String e) {
                // A failed request still reports back to the helper, passing null in place of a
                // list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<JudicialInquiryEntity> t) {
                listUtil.onLoadList(t.getPagerEntity().getPagerList());
            }
        });
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }
}

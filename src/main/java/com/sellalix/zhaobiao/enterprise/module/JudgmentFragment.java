/*
 * Lists a company's judgment documents in pages and opens a detail page for the tapped entry. The
 * company name flows from getInstance through initArguments. initView sets the title and binds the
 * list views, and initData2 adds a click listener and builds a BaseListUtil1 around a
 * JudgmentAdapter. getData, reached only through the loader lambda, queries by table name with the
 * company, the page number and a page size of ten. The tapped row's id is passed as a string to
 * the ENTERPRISE_JUDGMENT_DETAIL page type.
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
import com.sellalix.zhaobiao.enterprise.adapter.JudgmentAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * company_judicial_doc
 * 裁判文书
 */
public class JudgmentFragment extends EnterpriseModuleInfoFragment {

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<AllTypeEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    private String company;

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
        setTitle("裁判文书");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        JudgmentAdapter judgmentAdapter = new JudgmentAdapter(null);
        // The listener indexes the captured adapter's data by position, so it reads the same rows
        // that listUtil loaded into that adapter.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric id becomes a string by concatenation; for example, id 42 is sent as
                // "42".
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_JUDGMENT_DETAIL, judgmentAdapter.getData().get(position).getId() + "");
            }
        });
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, judgmentAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }


    /**
     * Reads listUtil's page number, so it may run only after initData2 assigns listUtil; the
     * lambda guarantees that order.
     */
    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("company", company);
        param.put("page", listUtil.getMPageNum() + "");
        // The dataset is chosen by the tableName value rather than by a dedicated request method.
        // This fragment always sends company_judicial_doc with a page size of "10".
        param.put("tableName", "company_judicial_doc");
        param.put("pageSize", "10");

        JavaHttpRequest.getCompanyByTablename2(param, new HttpCallback<AllTypeEntity>() {
            // Failure is handled in onError, which receives a Throwable, and hands listUtil a null
            // list.
            @Override
            public void onError(Throwable e) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<AllTypeEntity> rep) {
                BasePagerEntity<AllTypeEntity> pagerEntity = rep.getPagerEntity();
                // Only the page list reaches listUtil; the total count is not shown.
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static JudgmentFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        JudgmentFragment fragment = new JudgmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Boolean onBackPress() {
        // Removes this fragment on a back press and returns true.
        removeSelf();
        return true;
    }
}

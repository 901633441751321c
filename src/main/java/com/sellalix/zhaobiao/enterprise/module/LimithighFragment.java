/*
 * Lists a company's LimithighEntity records page by page and opens a detail page when a row is
 * tapped. getInstance puts the company name in the arguments, and initArguments reads it back.
 * initView binds the list, refresh and empty-state views, and initData2 hands them with a
 * LimithighAdapter to a BaseListUtil1 whose load callback is getData. getData posts the company,
 * the helper's current page and a fixed type to enforcementCasesList2, then returns the page's
 * list, or null on failure, to the helper.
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
import com.sellalix.zhaobiao.bean.LimithighEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.enterprise.adapter.LimithighAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class LimithighFragment extends EnterpriseModuleInfoFragment {
    /**
     * Set only from the arguments. If none were passed, it stays null and is sent as a null value
     * in every request.
     */
    private String company;

    public static LimithighFragment getInstance(String company) {
        Bundle arguments = new Bundle();
        arguments.putString("company", company);
        LimithighFragment fragment = new LimithighFragment();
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

    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private LimithighAdapter caseAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("限制高消费");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    private BaseListUtil1<LimithighEntity> listUtil;

    @Override
    public void initData2() {
        super.initData2();
        caseAdapter = new LimithighAdapter(null);
        // The position is looked up in the adapter's current data. The cast to Serializable throws
        // ClassCastException unless LimithighEntity implements it.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelperKt.goEnterpriseModule(activity,
                        EnterpriseType.LIMITHIG_DETAIL,
                        (Serializable) caseAdapter.getData().get(position));
            }
        });
        // getData dereferences listUtil to read the page number, so the callback must not fire
        // before this assignment finishes. refreshList therefore comes only afterwards.
        listUtil = new BaseListUtil1<LimithighEntity>(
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
        params.put("pageNo", listUtil.getMPageNum() + "");
        // The fixed type value 2 is paired with enforcementCasesList2, just as the judicial
        // inquiry list sends 7 with enforcementCasesList7.
        params.put("type", "2");

        JavaHttpRequest.enforcementCasesList2(params, new HttpCallback<LimithighEntity>() {
            @Override
            public void onFailed(int errorCode, String e) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<LimithighEntity> t) {
                // Expects the response to carry a pager entity; only its list is passed on to the
                // helper.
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

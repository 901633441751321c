/*
 * Lists a company's court hearing notices page by page and opens a notice's detail when its row is
 * tapped. getInstance stores the company name, and initArguments reads it back. initView binds the
 * list, refresh and empty-state views. initData2 builds an OpenAnAdapter, attaches the row-click
 * listener and hands everything to a BaseListUtil1 whose load callback is getData. getData
 * requests one page of openingNotices for the company and passes the page's list to the helper, or
 * null on error.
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
import com.sellalix.zhaobiao.bean.OpeningNotionEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.OpenAnAdapter;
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

/**
 * 开庭公告
 */
public class OpenAnFragment extends EnterpriseModuleInfoFragment {
    private String company;
    /**
     * Builds the fragment with the company name in its arguments, which initArguments later reads
     * back under the same key.
     */
    public static OpenAnFragment getInstance(String company) {
        Bundle arguments = new Bundle();
        arguments.putString("company", company);
        OpenAnFragment fragment = new OpenAnFragment();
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

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("开庭公告");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    private BaseListUtil1<OpeningNotionEntity> listUtil;
    @Override
    public void initData2() {
        super.initData2();
        OpenAnAdapter openAnAdapter = new OpenAnAdapter(null);

        // openAnAdapter is a local captured by this listener. The tap opens the detail through
        // goHomeMorePage with a HomeType, rather than through goEnterpriseModule as the other
        // lists do.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelperKt.goHomeMorePage(activity,
                        HomeType.ENTERPRISE_OPENINGAN_DETAIL,
                        (Serializable) openAnAdapter.getData().get(position));
            }
        });

        // getData reads listUtil's page number, so refreshList is called only after this
        // assignment has completed.
        listUtil = new BaseListUtil1<OpeningNotionEntity>(
                activity, srfLoading, rvList, openAnAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", listUtil.getMPageNum()+ "");
        // Unlike the other lists, this one sets the page size explicitly, at 10 rows.
        params.put("pageSize", "10");

        JavaHttpRequest.openingNotices(params, new HttpCallback<OpeningNotionEntity>() {
            @Override
            public void onError(Throwable throwable) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<OpeningNotionEntity> t) {
                BasePagerEntity<OpeningNotionEntity> pagerEntity = t.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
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

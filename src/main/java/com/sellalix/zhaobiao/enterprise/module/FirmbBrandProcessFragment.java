/*
 * Shows a paged list of brand process records for one registration code. getInstance stores the
 * code under "ID" and initArguments reads it back. initView finds the refresh layout, the list and
 * the empty-state views, and initData2 wires them into a BaseListUtil1 with a BrandProcessAdapter.
 * Each page request goes through the loader lambda into getData. getData asks for ten records at
 * listUtil's current page number and passes the page list, or null on failure, to onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.BrandProcessEntity;
import com.sellalix.zhaobiao.enterprise.adapter.BrandProcessAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class FirmbBrandProcessFragment extends BaseFragment {

    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<BrandProcessEntity> listUtil;
    private RelativeLayout rllt;
    private ImageView image;
    /**
     * Registration code sent as regisCode. It stays null when no arguments Bundle was supplied,
     * and is then put into the request map as a null value.
     */
    private String id;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);
    }


    @Override
    public void initData2() {
        super.initData2();
        BrandProcessAdapter brandProcessAdapter = new BrandProcessAdapter(null);
        // The lambda is the only caller of the private getData, so a fetch happens only when
        // listUtil invokes it. listUtil must already be assigned by then, because getData reads
        // its page number.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, brandProcessAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();

    }

    /**
     * The page number comes from listUtil, so the same method serves the first page and every
     * later page. pageSize is fixed at "10" and, like the other values, travels as a string.
     */
    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", listUtil.getMPageNum() + "");
        param.put("pageSize", "10");
        param.put("regisCode", id);
        JavaHttpRequest.getCompanyBrandStaus(param, new HttpCallback<BrandProcessEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // A failure reaches listUtil as a null list; the error code and message are not
                // used.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<BrandProcessEntity> rep) {
                BasePagerEntity<BrandProcessEntity> pagerEntity = rep.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    public static FirmbBrandProcessFragment getInstance(String param) {
        Bundle args = new Bundle();
        // This key must match the "ID" key that initArguments reads.
        args.putString("ID", param);
        FirmbBrandProcessFragment fragment = new FirmbBrandProcessFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

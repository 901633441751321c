/*
 * Lists one company's trademarks page by page. The company name comes in through the arguments,
 * and initView finds the list, refresh and placeholder views. initData2 wraps those views in a
 * BaseListUtil1 whose callback runs getData, then calls refreshList. getData sends the company,
 * the helper's current page number and a page size of 10. It hands the returned page list back to
 * the helper, or null if the request fails. Tapping a row opens the trademark detail screen keyed
 * by that row's registration number.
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
import com.sellalix.zhaobiao.bean.TrademarkEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.TrademarkAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

/**
 * @Purpose 商标信息
 */
public class TrademarkInfoFragment extends EnterpriseModuleInfoFragment {

    private RelativeLayout rllt;
    private ImageView jiazai;
    private RecyclerView recycler;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<TrademarkEntity> listUtil1;
    private String company;

    public static TrademarkInfoFragment getInstance(String company) {
        Bundle args = new Bundle();
        args.putString("company", company);
        TrademarkInfoFragment fragment = new TrademarkInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the page number from listUtil1, so it only works after initData2 has created the
     * helper; the callback given to the helper is its only caller.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("page", listUtil1.getMPageNum() + "");
        map.put("pageSize", "10");
        JavaHttpRequest.getBrandListByCompany(map, new HttpCallback<TrademarkEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // A failed request still reports back to the helper, with null in place of a page
                // list.
                listUtil1.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<TrademarkEntity> baseResponse) {
                BasePagerEntity<TrademarkEntity> pagerEntity = baseResponse.getPagerEntity();
                listUtil1.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("商标信息");
        rllt = rootView.findViewById(R.id.rllt);
        jiazai = rootView.findViewById(R.id.jiazia_image);
        recycler = rootView.findViewById(R.id.rv_enterprise_list);
        srfLoading = rootView.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The adapter starts without data; rows reach it only through listUtil1.
        TrademarkAdapter trademarkAdapter = new TrademarkAdapter(null);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row's
                // registration number becomes the id that the detail screen receives.
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_TRADEMARK_DETAIL, trademarkAdapter.getData().get(position).getRegistrationNumber());
            }
        });
        // The helper takes a Kotlin no-argument function, so the lambda returns Unit.INSTANCE
        // after starting the request.
        listUtil1 = new BaseListUtil1<>(activity, srfLoading, recycler, trademarkAdapter, rllt, jiazai, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil1.refreshList();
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

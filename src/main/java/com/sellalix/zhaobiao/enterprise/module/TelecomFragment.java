/*
 * Shows a paged list of telecom business licence records for one company, built the same way as
 * the other company list screens. The company comes through the arguments, and initView binds the
 * shared list layout. initData2 stores a TelecomAdapter in caseAdapter and builds a BaseListUtil1
 * whose loader calls getData. getData uses "pageNo" and a fixed "type" value of "9" instead of a
 * page size, and reports failure through onFailed.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.TelecomEntity;
import com.sellalix.zhaobiao.enterprise.adapter.TelecomAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class TelecomFragment extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<TelecomEntity> listUtil;
    /**
     * Kept as a field, but in this class it is only read while the helper is built in initData2.
     */
    private TelecomAdapter caseAdapter;
    private String company;

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            company = bundle.getString("company");
        }
    }
    /**
     * The page number comes from listUtil, so this method must run only after initData2 assigns
     * it; the loader lambda is the only path that calls it. Page 1 is sent as "pageNo"="1",
     * together with the fixed "type"="9", and no page size is sent.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("pageNo", listUtil.getMPageNum() + "");
        map.put("type", "9");

        JavaHttpRequest
                .enforcementCasesList9(map, new HttpCallback<TelecomEntity>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        listUtil.onLoadList(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TelecomEntity> response) {
                        BasePagerEntity<TelecomEntity> pagerEntity = response.getPagerEntity();
                        listUtil.onLoadList(pagerEntity.getPagerList());
                    }
                });
    }
    /**
     * The "company" entry in the arguments is what initArguments reads back. A null company
     * argument leads to a null "company" value in every request.
     */
    public static TelecomFragment getInstance(String company){
        Bundle bundle = new Bundle();
        bundle.putString("company",company);
        TelecomFragment telecomFragment = new TelecomFragment();
        telecomFragment.setArguments(bundle);
        return telecomFragment;
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("电信经营许可");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading =rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();

        caseAdapter = new TelecomAdapter(null);

        // rllt and image are passed through to the helper unchanged, and nothing else in this
        // class uses them.
        listUtil = new BaseListUtil1<TelecomEntity>(activity, srfLoading, rvList, caseAdapter,
                rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Placed after listUtil is assigned, because every load runs through getData, which reads
        // listUtil.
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

/*
 * Lists a company's import and export credit records page by page. initView binds the views and
 * sets the title. initData2 joins a CreditAdapter, the refresh layout and the list in a
 * BaseListUtil1, with getData as its loader. getData requests rows from the
 * import_export_credit_info_table for listUtil's current page through getCompanyByTablename. It
 * returns them, or null on error, through listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CreditEntity;
import com.sellalix.zhaobiao.enterprise.adapter.CreditAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class CreditFragment extends EnterpriseModuleInfoFragment {
    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView image;
    private String company;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<CreditEntity> listUtil;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // When the bundle is empty, company stays null and is sent as null in every request.
        if (ObjectUtils.isNotEmpty(arguments))
            company = arguments.getString("company");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title 进出口信用 reads as import and export credit.
        setTitle("进出口信用");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        CreditAdapter creditAdapter = new CreditAdapter(null);
        // The lambda returns Unit.INSTANCE for the Kotlin loader type. refreshList runs only after
        // listUtil is assigned, because getData reads its page number.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, creditAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        // Page numbers come from listUtil, and the page size is fixed at 10. This screen calls
        // getCompanyByTablename, while the court notice list calls getCompanyByTablename2.
        map.put("page", listUtil.getMPageNum() + "");
        map.put("tableName", "import_export_credit_info_table");
        map.put("pageSize", "10");
        JavaHttpRequest.getCompanyByTablename(map, new HttpCallback<CreditEntity>() {

            @Override
            public void onError(@NonNull Throwable t) {
                // Errors still reach listUtil, with null in place of the row list.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<CreditEntity> response) {
                BasePagerEntity<CreditEntity> pagerEntity = response.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }


    @NonNull
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    /**
     * Stores company under "company", the key that initArguments reads.
     */
    public static CreditFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        CreditFragment fragment = new CreditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Lists a company's court notices page by page and opens the detail page for a tapped notice. The
 * company name travels from getInstance through the bundle into initArguments. initData2 wires a
 * CourtNoticeAdapter, an item click listener and a BaseListUtil1 whose loader is getData. getData
 * asks getCompanyByTablename2 for the court_notice table at the page that listUtil reports. It
 * returns the rows, or null on error, through listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.enterprise.adapter.CourtNoticeAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

//法院公告列表
public class CourtNoticeFragment extends EnterpriseModuleInfoFragment {
    private RecyclerView rvList;
    private RelativeLayout rllt;
    private ImageView image;
    private String company;
    private MySmartRefreshLayout srfLoading;
    private BaseListUtil1<AllTypeEntity> listUtil;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // When arguments are empty, company stays null and is put into every request map as null.
        if (ObjectUtils.isNotEmpty(arguments))
            company = arguments.getString("company");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("法院公告");
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        srfLoading = view.findViewById(R.id.srf_loading);
        rvList = view.findViewById(R.id.rv_enterprise_list);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Kept as a local variable, since only the click listener and listUtil need it.
        CourtNoticeAdapter courtNoticeAdapter = new CourtNoticeAdapter(null);
        // position indexes courtNoticeAdapter.getData(), the rows loaded so far. The id is
        // prefixed with an empty string so it is passed as a String; for example, id 42 becomes
        // "42". HomeType.ENTERPRISE_COURTNOTICE_DETAIL selects the detail page for goHomeMorePage.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelperKt.goHomeMorePage(activity, HomeType.ENTERPRISE_COURTNOTICE_DETAIL, "" + courtNoticeAdapter.getData().get(position).getId());
            }
        });
        // The Java lambda returns Unit.INSTANCE to satisfy the Kotlin Unit-returning loader type.
        // Each call it makes to getData requests the page that listUtil currently holds.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, courtNoticeAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        // The page comes from listUtil, and the page size is fixed at 10 rows. tableName names
        // court_notice as the table to query.
        map.put("page", listUtil.getMPageNum() + "");
        map.put("tableName", "court_notice");
        map.put("pageSize", "10");
        JavaHttpRequest.getCompanyByTablename2(map, new HttpCallback<com.sellalix.zhaobiao.bean.AllTypeEntity>() {

            @Override
            public void onError(@NonNull Throwable t) {
                // An error still reports to listUtil, passing null in place of rows.
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<AllTypeEntity> response) {
                BasePagerEntity<AllTypeEntity> pagerEntity = response.getPagerEntity();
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
     * Stores company under the "company" key, which initArguments reads.
     */
    public static CourtNoticeFragment getInstance(String company) {
        Bundle bundle = new Bundle();
        bundle.putString("company", company);
        CourtNoticeFragment fragment = new CourtNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

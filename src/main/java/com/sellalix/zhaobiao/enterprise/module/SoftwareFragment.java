package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SoftwarecopyEntity;
import com.sellalix.zhaobiao.enterprise.adapter.SoftwareAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class SoftwareFragment extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<SoftwarecopyEntity> listUtil;
    private String company;

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            company = bundle.getString("company");
        }
    }
    /**
     * The helper's page counter decides which page is fetched, so this method never tracks pages
     * itself. For example, page 2 is sent as "page"="2" with a fixed "pageSize" of "10". Its only
     * caller is the lambda built in initData2, so listUtil is always assigned when this runs.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("page", listUtil.getMPageNum() + "");
        map.put("pageSize", "10");

        JavaHttpRequest
                .softwarecopyrights(map, new HttpCallback<SoftwarecopyEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure goes to the same onLoadList call as a success, with null in
                        // place of a list of rows.
                        listUtil.onLoadList(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SoftwarecopyEntity> response) {
                        BasePagerEntity<SoftwarecopyEntity> pagerEntity = response.getPagerEntity();
                        listUtil.onLoadList(pagerEntity.getPagerList());
                    }
                });
    }
    /**
     * The "company" key must match the key initArguments reads. Android keeps fragment arguments
     * when it recreates the fragment, so the company comes back without extra state saving.
     */
    public static SoftwareFragment getInstance(String company){
        Bundle bundle = new Bundle();
        bundle.putString("company",company);
        SoftwareFragment softwareFragment = new SoftwareFragment();
        softwareFragment.setArguments(bundle);
        return softwareFragment;
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("软件著作权");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading =rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();

        SoftwareAdapter softwareAdapter = new SoftwareAdapter(null);

        // rllt and image are used here only by being handed to the helper.
        listUtil = new BaseListUtil1<SoftwarecopyEntity>(activity, srfLoading, rvList, softwareAdapter,
                rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Called only once listUtil is assigned, because any load that runs through the lambda
        // reads listUtil's page counter.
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

/*
 * Shows a titled screen with three entry buttons and a list of six identical hard-coded
 * MaillistEntity rows given to a BusinessAdapter. initView wires the buttons and finds the list,
 * and initData2 attaches the adapter, so initData2 relies on rvList being set first. Two buttons
 * push MaillistFragment or CustomerManagementFragment through addFragment, and the third opens the
 * search page with the CONTACTS search type.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.MaillistEntity;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.expand.adapter.BusinessAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {
    private RecyclerView rvList;
    private BusinessAdapter businessAdapter;

    /**
     * The layout is supplied through the parent's getLayoutId2 rather than getLayoutId.
     */
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_business;
    }

    public static BusinessFragment newInstance() {

        Bundle args = new Bundle();

        BusinessFragment fragment = new BusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View layoutView) {
        super.initView(layoutView);
        setTitle("人脉通");
        layoutView.findViewById(R.id.haoyou).setOnClickListener(this);
        layoutView.findViewById(R.id.renmai).setOnClickListener(this);
        layoutView.findViewById(R.id.kehu).setOnClickListener(this);
        rvList = layoutView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initData2() {
        super.initData2();
        businessAdapter = new BusinessAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(businessAdapter);
        // The six rows are built locally with equal values; nothing is fetched from the network.
        List<MaillistEntity> maillist = new ArrayList<>();
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        businessAdapter.setNewData(maillist);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.haoyou:
                // haoyou and kehu push a fragment through addFragment, while renmai opens a
                // separate search page in the activity.
                addFragment(MaillistFragment.newInstance());
                break;
            case R.id.kehu:
                addFragment(CustomerManagementFragment.newInstance());
                break;
            case R.id.renmai:
                UIHelperKt.goExpandSearchPage(activity, SearchType.CONTACTS);
                break;
        }
    }
}

/*
 * Shows a titled screen whose list is filled once in initData2 with a fixed set of six
 * MaillistEntity rows. It has no loading or paging. initView looks up the refresh layout, the list
 * and the loading views, and initData2 then attaches a MaillistAdapter directly to the list.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.MaillistEntity;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.MaillistAdapter;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MaillistFragment extends EnterpriseModuleInfoFragment {
    private BaseListUtil1<MaillistEntity> listUtil1;
    private RelativeLayout rllt;
    private ImageView jiazaiImage;

    private RecyclerView rv_enterprise_list;
    private MaillistAdapter businessAdapter;
    private MySmartRefreshLayout srf_loading;

    public static MaillistFragment newInstance() {
        Bundle args = new Bundle();
        MaillistFragment fragment = new MaillistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the layout to EnterpriseModuleInfoFragment. The view ids looked up in initView must
     * exist in fragment_home_chiler.
     */
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        setTitle("通讯录好友");

        srf_loading = rootView.findViewById(R.id.srf_loading);
        rv_enterprise_list = rootView.findViewById(R.id.rv_enterprise_list);
        rllt = rootView.findViewById(R.id.rllt);
        jiazaiImage = rootView.findViewById(R.id.jiazia_image);
    }

    @Override
    public void initData2() {
        super.initData2();

        businessAdapter = new MaillistAdapter(null);
        // Sets the adapter's type to "通讯录" before any data is set, so the rows are bound under
        // that type.
        businessAdapter.setType("通讯录");
        rv_enterprise_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_enterprise_list.setAdapter(businessAdapter);

        // The rows are built here rather than loaded. Each has the same name, and the fourth has
        // an empty company string, so the adapter must handle a blank company.
        List<MaillistEntity> lists = new ArrayList<>();
        lists.add(new MaillistEntity("测试姓名", "测试公司"));
        lists.add(new MaillistEntity("测试姓名", "测试公司"));
        lists.add(new MaillistEntity("测试姓名", "测试公司"));
        lists.add(new MaillistEntity("测试姓名", ""));
        lists.add(new MaillistEntity("测试姓名", "测试公司"));
        lists.add(new MaillistEntity("测试姓名", "测试公司"));
        businessAdapter.setNewData(lists);
    }
}

/*
 * Shows the detail screen for one trademark as two tabs in a sliding tab pager. getInstance stores
 * the id under "ID" and initArguments reads it back. initView then passes that id to both child
 * fragments, so it relies on initArguments having run first.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.widgets.CustomViewPager;

import java.util.ArrayList;

public class TrademarkDetailFrgament extends EnterpriseModuleInfoFragment {
    private String id;
    private SlidingTabLayout slidingTabLayout;
    private CustomViewPager viewPager;

    public static TrademarkDetailFrgament getInstance(String id) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        TrademarkDetailFrgament fragment = new TrademarkDetailFrgament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("商标信息详情");
        slidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setScanScroll(true);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(FirmbBrandProcessFragment.getInstance(id));
        fragmentArrayList.add(FirmbBrandNoticeFragment.getInstance(id));
        // Titles and fragments are matched by index: the process fragment is tab 0 and the notice
        // fragment is tab 1.
        slidingTabLayout.setViewPager(viewPager, new String[]{"商标流程", "商标公告"}, activity, fragmentArrayList);
        // Selecting index 1 and then index 0 moves the pager to the second tab once and leaves it
        // on the first tab.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
    }


    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_trademark_detail;
    }
}

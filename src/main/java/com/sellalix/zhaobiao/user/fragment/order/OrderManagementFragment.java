/*
 * Hosts two order tabs, unpaid and paid, under a title, pairing a SlidingTabLayout with a
 * ViewPager. initView finds the two views, and initData2, which needs them, builds the tab
 * fragments and attaches them to the pager.
 */
package com.sellalix.zhaobiao.user.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;

import java.util.ArrayList;

public class OrderManagementFragment  extends BaseTitleFragment {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;

    public static OrderManagementFragment getInstance(){
        Bundle bundle=new Bundle();
        OrderManagementFragment fragment=new OrderManagementFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Override
    public  void  initView(View view){
        super.initView(view);
        setTitle2("订单管理");
        slidingTabLayout=view.findViewById(R.id.slidingTabLayout);
        viewpager=view.findViewById(R.id.viewpager);
    }


    @Override
    public void initData2() {
        super.initData2();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TobepaidFragment.getInstance());
        fragments.add(PaidFragment.getInstance());
        // Titles are matched to the fragments list by index, so both must keep the same length and
        // order.
        String[] strings=new String[]{"待支付","已支付"};

        slidingTabLayout.setViewPager(viewpager,strings,activity, fragments);
        // Selects the second page and then the first, so the pager passes through a page change
        // and ends on the unpaid tab.
        viewpager.setCurrentItem(1);
        viewpager.setCurrentItem(0);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_order;
    }

}

/*
 * Hosts the three cash red-packet lists on one titled page. initView finds the tab strip and
 * ViewPager, and initData2 builds one fragment per tab and binds them to both views, so initView
 * has to run first or those fields would still be null.
 */
package com.sellalix.zhaobiao.user.fragment.redbad;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;

import java.util.ArrayList;

public class AvailableAndInvalidFragment extends BaseTitleFragment {

    /**
     * The arguments Bundle is empty, and nothing in this class reads it.
     */
    public static AvailableAndInvalidFragment getInstance() {
        Bundle bundle = new Bundle();
        AvailableAndInvalidFragment fragment = new AvailableAndInvalidFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_acaiable_incalid;
    }


    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;


    @Override
    public void initView(View view) {
        super.initView(view);
       
        setTitle2("现金红包");
        slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        viewpager = view.findViewById(R.id.viewpager);
    }



    @Override
    public void initData2() {
        super.initData2();


        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AvailableRedFragment.getInstance());
        fragments.add(UseFragment.getInstance());
        fragments.add(InvalidRedFragment.getInstance());


        // Titles pair with the list by index: AvailableRedFragment under 待使用, UseFragment under
        // 已使用 and InvalidRedFragment under 已过期. The array and the list must keep the same length
        // and order.
        slidingTabLayout.setViewPager(viewpager, new String[]{"待使用", "已使用", "已过期"}, activity, fragments);
        //先切到第二页，再回到第一页
        viewpager.setCurrentItem(1);


        viewpager.setCurrentItem(0);

    }
}

/*
 * Shows a full-screen information page: a toolbar with a back button over a sliding tab strip
 * bound to a ViewPager that holds four content fragments. initView applies the light status-bar
 * text, offsets the toolbar below the status bar and finds the views. initData2 then builds the
 * pages and binds them, so it depends on initView having run first.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

import java.util.ArrayList;

public class FireInformationFragment extends BaseFragment implements View.OnClickListener {
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;


    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static FireInformationFragment getInstance() {
        Bundle bundle = new Bundle();
        FireInformationFragment fragment = new FireInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Light status-bar text for the toolbar's background.
        ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .init();
        setStatusBarMarginRelative(view.findViewById(R.id.toolbar));
        slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        view.findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The tab titles match the fragment list by index: news, policy, market, company updates.
        ArrayList<Fragment> fragments = new ArrayList<>();
        InformationNewsFragment newsFragment = InformationNewsFragment.getInstance();
        PolicyFragment policyFragment = PolicyFragment.getInstance();
        MarketFragment marketFragment = MarketFragment.getInstance();
        DynamicsFragment dynamicsFragment = DynamicsFragment.getInstance();

        fragments.add(newsFragment);
        fragments.add(policyFragment);
        fragments.add(marketFragment);
        fragments.add(dynamicsFragment);
        String[] titles = {"行业新闻","政策法规","市场简报","公司动态"};

        // Binds the tab strip, the pager and the fragment list in one call, so titles and
        // fragments must be the same length and in the same order.
        slidingTabLayout.setViewPager(viewPager,titles,activity,fragments);
        // Switches the pager to the second page and then back, so it ends on the first tab, index
        // 0.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }


    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            removeSelf();
        }
    }
}

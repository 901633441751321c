/*
 * Hosts the opponent screen: a tab pager holding OpponentListFragment and
 * OpponentActivityFragment, plus a right menu button that opens OpponentSearchListFragment when
 * the device is online. initView builds the tabs. initData2 then observes the activity-scoped
 * OpponentViewModel. It rewrites the first tab's title with the count from getNum and shows or
 * hides a red dot from getTotalCount. Back presses remove this fragment itself.
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.NetworkUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.widgets.CustomViewPager;

import java.util.ArrayList;

public class OpponentFragment extends BaseTitleFragment {
    private SlidingTabLayout slidingTabLayout;
    private CustomViewPager viewPager;
    private TextView redDian;

    private OpponentViewModel viewModel;


    /**
     * Shows the red dot for any non-zero total and hides it at zero. It is called again on each
     * getNum change, and every call registers another observer.
     */
    private void getshowDot() {
        viewModel.getTotalCount().observe(this, num -> {
            if (num != 0) {
                redDian.setVisibility(View.VISIBLE);
            } else {
                redDian.setVisibility(View.GONE);
            }
        });
    }


    public static OpponentFragment newInstance() {
        Bundle args = new Bundle();
        OpponentFragment fragment = new OpponentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opponent;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("对手监控");

        // When offline, setNetWork is called instead of opening the search screen.
        setRightMenu(R.mipmap.icon_add, "添加", view -> {
            if (!NetworkUtils.isConnected()) {
                setNetWork();
            } else {
                addFragment(OpponentSearchListFragment.newInstance());
            }
        });
        slidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.slidingTabLayout);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setScanScroll(false);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(OpponentListFragment.newInstance());
        fragmentArrayList.add(OpponentActivityFragment.newInstance());
        slidingTabLayout.setViewPager(viewPager, new String[]{"对手监控", "对手动态"}, activity, fragmentArrayList);
        // Selecting the second tab and then the first leaves the first tab shown.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
        redDian = (TextView) rootView.findViewById(R.id.red_dian);
    }

    @Override
    public void initData2() {
        super.initData2();
        viewModel = ViewModelProviders.of(activity).get(OpponentViewModel.class);
        // A count of 3 gives the first tab the title "对手监控3", and zero restores the plain title.
        // The two-argument setViewPager only passes new titles for the existing pager.
        viewModel.getNum().observe(this, num -> {
            if (num != 0) {
                String s = "对手监控" + num;
                slidingTabLayout.setViewPager(viewPager, new String[]{s, "对手动态"});
                getshowDot();
            } else {
                slidingTabLayout.setViewPager(viewPager, new String[]{"对手监控", "对手动态"});
                getshowDot();
            }
        });
    }
    @Override
    public Boolean onBackPress() {
        // Removes only this fragment and reports the back press as handled.
        removeSelf();
        return true;
    }
}

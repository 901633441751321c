/*
 * Hosts the "my follows" screen: a titled page whose sliding tabs switch between five follow
 * lists, for tenders, bid wins, planned builds, builders and enterprises.
 */
package com.sellalix.zhaobiao.user.fragment.follow;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;

import java.util.ArrayList;

public class FollowFragment extends BaseTitleFragment {

    /**
     * The Bundle is empty, so nothing is passed to the fragment.
     */
    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        //标题
        setTitle2("我的关注");
        SlidingTabLayout tabLayout = rootView.findViewById(R.id.slidingTabLayout);
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new FollowTenderFragment());
        mFragments.add(new FollowBidWinFragment());
        mFragments.add(new FollowBuiltFragment());
        mFragments.add(new FollowPersonFragment());
        mFragments.add(new FollowEnterpriseFragment());
        // Titles and fragments are matched by index, so both must stay in the same order and have
        // the same count.
        tabLayout.setViewPager(viewPager, new String[]{"招标", "中标", "拟在建", "建造师", "企业"}, activity, mFragments);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_follow;
    }
}

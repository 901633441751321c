/*
 * Hosts two tabbed child pages, InteractionFragment and NoticeFragment, in a ViewPager under a
 * sliding tab strip. It sets a transparent status bar with dark icons and a back button that
 * closes this fragment.
 */
package com.sellalix.zhaobiao.user.fragment.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

import java.util.ArrayList;

public class InteractionAndNoticeFragment extends BaseFragment {
    private SlidingTabLayout stlTop;
    private ViewPager vpInterNotice;


    public static InteractionAndNoticeFragment getInstance() {
        Bundle bundle = new Bundle();
        InteractionAndNoticeFragment interactionAndNoticeFragment = new InteractionAndNoticeFragment();
        interactionAndNoticeFragment.setArguments(bundle);
        return interactionAndNoticeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interaction_notice;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(this).
                transparentStatusBar().
                statusBarDarkFont(true).
                init();
        setStatusBarMarginRelative(view.findViewById(R.id.rl_top));//修改top布局高度
        stlTop = view.findViewById(R.id.stl_top);
        vpInterNotice = view.findViewById(R.id.vp_inter_notice);
        view.findViewById(R.id.ibLeft).setOnClickListener(v -> removeSelf());
    }

    @Override
    public void initData2() {
        super.initData2();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(InteractionFragment.getInstance());
        fragments.add(NoticeFragment.getInstance());
        // Titles pair with fragments by index: the first title goes with InteractionFragment, the
        // second with NoticeFragment.
        stlTop.setViewPager(vpInterNotice, new String[]{"互动", "通知"}, activity, fragments);
        // Selecting index 1 before index 0 still ends on the first tab, but only after an actual
        // page change. Setting 0 alone would match the pager's starting index and change nothing.
        vpInterNotice.setCurrentItem(1);
        vpInterNotice.setCurrentItem(0);
    }
}

/*
 * Shows a titled screen with three tab pages, each its own fragment, linked by a SlidingTabLayout
 * and a ViewPager. newInstance stores the starting tab under "ID", initArguments reads it back,
 * and initView opens the pager on that tab. The back key removes this fragment through removeSelf.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public class MessageloggingFragment extends EnterpriseModuleInfoFragment {
    private String id;

    public static MessageloggingFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("ID", params);
        MessageloggingFragment fragment = new MessageloggingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NotNull Bundle bundle) {
        super.initArguments(bundle);
        // The id is read only when the bundle is not empty. Otherwise id stays null.
        if (ObjectUtils.isNotEmpty(bundle))
            id = bundle.getString("ID");
    }

    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        setTitle("我的关注");
        SlidingTabLayout slidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
        ViewPager vp = rootView.findViewById(R.id.viewpager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TodayStayFragment.newInstance());
        fragments.add(WillCallFragment.newInstance());
        fragments.add(CallRecordsFragment.newInstance());
        slidingTabLayout.setViewPager(vp, new String[]{"今日待拨打电话", "待拨打电话", "已拨打电话记录"}, activity, fragments);
        // The id must be a numeric string, because parseInt throws NumberFormatException for null
        // or non-digits. Values 0, 1 and 2 pick the tabs in the order added, and ViewPager clamps
        // larger values to the last tab.
        vp.setCurrentItem(Integer.parseInt(id));
    }

    @NotNull
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_follow;
    }
}

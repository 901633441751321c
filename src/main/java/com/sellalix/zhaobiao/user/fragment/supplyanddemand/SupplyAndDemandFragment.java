/*
 * Hosts a pager with two tabs of the user's own listings, built from MySupplyFragment and
 * MyDemandFragment, below a toolbar with back and add buttons. initView finds the views and wires
 * the clicks to onClick, then initData2 builds the fragment list and binds it to the tab layout.
 */
package com.sellalix.zhaobiao.user.fragment.supplyanddemand;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;

import java.util.ArrayList;

public class SupplyAndDemandFragment extends BaseFragment implements View.OnClickListener {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;

    public static SupplyAndDemandFragment getInstance() {
        Bundle bundle = new Bundle();
        SupplyAndDemandFragment recommendFragmentt = new SupplyAndDemandFragment();
        recommendFragmentt.setArguments(bundle);
        return recommendFragmentt;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_demend;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        // Moves the toolbar below the status bar.
        setStatusBarMarginRelative(view.findViewById(R.id.toolbar));
        view.findViewById(R.id.backee).setOnClickListener(this);
        (view.findViewById(R.id.add_supply_demend)).setOnClickListener(this);
        slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        viewpager = view.findViewById(R.id.viewpager);
    }

    @Override
    public void initData2() {
        super.initData2();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MySupplyFragment.getInstance());
        fragments.add(MyDemandFragment.getInstance());

        // Titles pair with fragments by index: "我的需求" goes with MySupplyFragment at 0 and "我的供应"
        // with MyDemandFragment at 1.
        slidingTabLayout.setViewPager(viewpager, new String[]{"我的需求", "我的供应"}, activity, fragments);
        // Selecting page 1 and then page 0 takes the pager through both tabs and leaves the first
        // one selected.
        viewpager.setCurrentItem(1);
        viewpager.setCurrentItem(0);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backee:
                removeSelf();
                break;
            case R.id.add_supply_demend:
                // Opens the publishing form with an empty id and an empty last argument.
                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.IMMEDIATE, "", "");
                break;
        }
    }
}

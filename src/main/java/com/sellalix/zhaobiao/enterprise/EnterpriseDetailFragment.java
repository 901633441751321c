/*
 * Hosts the enterprise detail screen as two tabs in a ViewPager, an info tab and the bid-list tab.
 * It reads the enterprise ID and name from its arguments and obtains the activity-scoped
 * EnterpriseViewModel it shares with both children. It asks the model to load the company info;
 * the bid list reacts to that summary and reports a total through bidNum, which this fragment
 * observes to retitle the second tab. It registers on EventBus in onStart and unregisters in
 * onDestroy, and a sticky PaySEvent either closes the screen or reloads the company info.
 */
package com.sellalix.zhaobiao.enterprise;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.enterprise.viewmodel.EnterpriseViewModel;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.utils.VipDialogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseDetailFragment extends BaseFragment {
    private SlidingTabLayout stlTop;
    private ViewPager vpEnterprise;
    private String enterpriseID;
    private String enterpriseName;
    private EnterpriseViewModel model;
    private VipDialogManager dialogManager;

    /**
     * The keys "ID" and "content" must match the ones read back in initArguments.
     */
    public static EnterpriseDetailFragment newInstance(String code, String content) {

        Bundle args = new Bundle();
        args.putString("ID", code);
        args.putString("content", content);
        EnterpriseDetailFragment fragment = new EnterpriseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_detail;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // With an empty bundle both fields stay null and are passed as null to getCompanyInfo.
        if (ObjectUtils.isNotEmpty(arguments)) {
            enterpriseID = arguments.getString("ID");
            enterpriseName = arguments.getString("content");
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setStatusBarMarginRelative(view.findViewById(R.id.rl_top));
        stlTop = view.findViewById(R.id.stl_top);
        vpEnterprise = view.findViewById(R.id.vp_enterprise);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> removeSelf());
        // Activity scope gives the child fragments this same model instance, which is how the
        // loaded summary and bid count travel between them.
        model = ViewModelProviders.of(activity).get(EnterpriseViewModel.class);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The cast requires the host activity to be a BaseFragmentActivity, or it throws
        // ClassCastException.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity,
                getLifecycle());
        EnterpriseInfoFragment infoFragment = EnterpriseInfoFragment.newInstance();
        EnterpriseBidListFragment bidListFragment = EnterpriseBidListFragment.newInstance();
        List<Fragment> list = new ArrayList<>();
        list.add(infoFragment);
        list.add(bidListFragment);
        // Titles map to fragments by position, so this array order must match the list order.
        stlTop.setViewPager(vpEnterprise, new String[]{"企业详情", "招投标"}, activity, list);
        // Show the bid count in the second tab title once it is known
        model.getBidNum().observe(EnterpriseDetailFragment.this, integer -> stlTop.setViewPager(vpEnterprise, new String[]{"企业详情", "招投标(" + integer + ")"}));
        // Runs after the bidNum observer is attached, so a count produced by this load can retitle
        // the tab.
        model.getCompanyInfo(enterpriseID, enterpriseName, dialogManager, activity);

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PaySEvent event) {
        // Type "-1" closes the screen; any other type reloads the company info with the same ID
        // and name.
        if (event.getType().equals("-1")) {
            removeSelf();
        } else {
            model.getCompanyInfo(enterpriseID, enterpriseName, dialogManager, activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times during the fragment's life, and the check keeps it from
        // registering twice; because the subscription is sticky, an event posted before
        // registration is still delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

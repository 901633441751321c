package com.sellalix.zhaobiao.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sellalix.zhaobiao.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * A screen that hosts fragments in one container: it starts with the fragment from
 * createFragment(getIntent()); fragments can push more (addFragment) and remove the top one
 * (removeFragment), the last removal closing the screen.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    public abstract BaseFragment createFragment(Intent intent);

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts with @Subscribe methods (the score popup) get their events without registering
        // themselves; EventBus refuses a class that has none.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // no @Subscribe method
        }
        if (savedInstanceState == null) {
            addFragment(createFragment(getIntent()), 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Shows fragment above the current one; with type 1 it goes on the back stack, so
     * removeFragment() returns to the one below.
     */
    public void addFragment(BaseFragment fragment, int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment current = fm.findFragmentById(R.id.fl_base_content);
        if (current != null) {
            ft.hide(current);
        }
        ft.add(R.id.fl_base_content, fragment, fragment.getClass().getSimpleName());
        if (type == 1) {
            ft.addToBackStack(fragment.getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Removes the top fragment; with none below it the screen closes.
     */
    public void removeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Back goes to the top fragment first (BaseFragment.onBackPress); if it does not take it, the
     * top fragment is removed. Always handled.
     */
    public boolean handleBackPress(FragmentManager fm) {
        Fragment top = fm.findFragmentById(R.id.fl_base_content);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPress()) {
            return true;
        }
        removeFragment();
        return true;
    }
}

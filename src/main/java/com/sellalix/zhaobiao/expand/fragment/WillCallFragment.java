/*
 * A fragment with no behavior of its own beyond supplying fragment_home_chiler as its layout;
 * newInstance only attaches an empty argument Bundle.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

public class WillCallFragment extends BaseFragment {

    public static WillCallFragment newInstance() {
        Bundle args = new Bundle();
        WillCallFragment fragment = new WillCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }
}

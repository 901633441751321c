/*
 * Declares a fragment that only inflates fragment_home_chiler, adding no views, data or listeners
 * of its own, and is created by newInstance with an empty bundle.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

public class CallRecordsFragment extends BaseFragment {


    public static CallRecordsFragment newInstance() {

        Bundle args = new Bundle();

        CallRecordsFragment fragment = new CallRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }
}

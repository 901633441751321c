/*
 * Supplies a new GuideFragment as this activity's fragment and ignores the Intent.
 */
package com.sellalix.zhaobiao.launch;

import android.content.Intent;

import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;

public class GuideActivity extends BaseFragmentActivity {

    @Override
    public BaseFragment createFragment(Intent intent) {
        return GuideFragment.getInstance();
    }

}

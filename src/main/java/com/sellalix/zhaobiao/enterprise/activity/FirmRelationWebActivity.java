/*
 * Opens the company relation screen. newInstance packs the company id and name into intent extras.
 * createFragment reads them back from the activity's launch intent and hands them to
 * RelationalMapFragment.getInstance, which stores them as fragment arguments under the same keys.
 */
package com.sellalix.zhaobiao.enterprise.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.enterprise.RelationalMapFragment;

/**
 * 企业人脉
 */
public class FirmRelationWebActivity extends BaseFragmentActivity {

    /**
     * 跳转到该Activity 所需要的intent
     */

    public static Intent newInstance(Activity activity, String id, String company) {
        Intent intent = new Intent(activity, FirmRelationWebActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("company", company);
        return intent;
    }

    @Override
    public BaseFragment createFragment(Intent intent) {
        // Reads from getIntent(), not the intent parameter. Missing extras arrive as null and pass
        // straight through to the fragment.
        String mCompanyMd5 = getIntent().getStringExtra("ID");
        String company = getIntent().getStringExtra("company");
        return RelationalMapFragment.getInstance(mCompanyMd5, company);

    }

}

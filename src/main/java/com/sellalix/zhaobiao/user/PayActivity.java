/*
 * Hosts the VIP purchase screen. newInstance packs a PayModel as the "entity" extra,
 * createFragment unpacks it into PayVipFragment2, and the back key goes through handleBackPress.
 */
package com.sellalix.zhaobiao.user;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.user.fragment.PayVipFragment2;

import java.io.Serializable;

/** 购买vip */
public class PayActivity extends BaseFragmentActivity {

    private PayVipFragment2 mPayFragment;

    public static Intent newInstance(Context context, PayModel entity) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    public BaseFragment createFragment(Intent intent) {
        // Reads the activity's own intent, not the parameter. A missing extra yields a default
        // PayModel, so the fragment never receives null.
        Serializable e = getIntent().getSerializableExtra("entity");
        PayModel entity = new PayModel();
        if (e != null) {
            entity = (PayModel) e;
        }
        mPayFragment = PayVipFragment2.getInstance(entity);
        return mPayFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The return value of handleBackPress decides whether the back key counts as consumed;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress(getSupportFragmentManager());
        }
        return super.onKeyDown(keyCode, event);
    }
}

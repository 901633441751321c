/*
 * Hosts the VIP purchase screen with PayVipFragment, using the same "entity" extra and back-key
 * routing as PayActivity. Each time the activity resumes while PayVipFragment.getIsPays() is true,
 * it asks the activity-scoped PayViewModel for the payment result.
 */
package com.sellalix.zhaobiao.user;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProviders;

import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.user.fragment.PayVipFragment;
import com.sellalix.zhaobiao.user.viewmodel.PayViewModel;

import java.io.Serializable;

/** 购买vip */
public class PayWapActivity extends BaseFragmentActivity {
    private PayVipFragment mPayFragment;

    public static Intent newInstance(Context context, PayModel entity) {
        Intent intent = new Intent(context, PayWapActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    public BaseFragment createFragment(Intent intent) {
        // A missing extra falls back to a default PayModel, so PayVipFragment always receives one.
        Serializable e = getIntent().getSerializableExtra("entity");
        PayModel entity = new PayModel();
        if (e != null) {
            entity = (PayModel) e;
        }
        mPayFragment = PayVipFragment.getInstance(entity);
        return mPayFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleBackPress on the support fragment manager, whose result is
        // returned as the consumed flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress(getSupportFragmentManager());
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static on PayVipFragment, so it is read without the fragment instance.
        // ViewModelProviders.of(this) returns the PayViewModel scoped to this activity, so the
        // request runs on the same instance that other callers scoped to this activity get.
        if (PayVipFragment.getIsPays()) {
            ViewModelProviders.of(PayWapActivity.this).get(PayViewModel.class).getPayResult();
        }

    }
}

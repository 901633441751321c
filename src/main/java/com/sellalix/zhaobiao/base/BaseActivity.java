package com.sellalix.zhaobiao.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;

/**
 * Every screen of the app: shows the layout of getLayoutId(). BaseFragment requires its host to
 * be one of these.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Distance from the top of the screen for this screen's top warnings
     * (ToastUtil.showAttentionTop); set by initTopView.
     */
    public int topOffset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Places the top warnings just below topView once it is laid out.
     */
    public void initTopView(View topView) {
        topView.post(() -> {
            int[] location = new int[2];
            topView.getLocationOnScreen(location);
            topOffset = location[1] + topView.getHeight();
        });
    }

    /**
     * Offers the network settings when there is no connection.
     */
    public void setNetWork() {
        RxPopupManager.showSetNewWork(getSupportFragmentManager());
    }
}

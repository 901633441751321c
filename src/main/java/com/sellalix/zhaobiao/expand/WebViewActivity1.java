/*
 * Hosts a web page fragment and routes Back through the selected fragment, the fragment back stack
 * or the web view's history. createFragment reads the title and content extras put in by
 * newInstance and keeps the content as url. On each resume, while the fragment's static
 * needGetPayState flag is set, the order status for the fragment's static id is fetched. The reply
 * shows a toast and may post a FileEvent. On any status other than 1 it reloads url with cleared
 * history and sets isBack. The fragment's static web view is shared by key handling and the pay
 * reply.
 */
package com.sellalix.zhaobiao.expand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.base.BackHandledFragment;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.PayResultEntity;
import com.sellalix.zhaobiao.event.FileEvent;
import com.sellalix.zhaobiao.expand.fragment.WebDataShoppFragment;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.AndroidBug5497Workaround;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity1 extends BaseFragmentActivity implements BackHandledInterface {

    /**
     * Set through setSelectedFragment. When it is null or its onBackPressed returns false,
     * onBackPressed falls back to the fragment back stack.
     */
    private BackHandledFragment mBackHandedFragment;
    private WebDataShoppFragment webDataShoppFragment;
    private boolean isBack = false;
    /**
     * Content extra captured in createFragment and loaded again after a pay status other than 1.
     */
    private String url;

    /**
     * Builds the launch intent; the content extra later goes to the fragment and is kept as the
     * page url.
     */
    public static Intent newInstance(Activity activity, String title, String data) {
        Intent intent = new Intent(activity, WebViewActivity1.class);
        intent.putExtra("title", title);
        intent.putExtra("content", data);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public BaseFragment createFragment(Intent intent) {
        // The assignment inside the call stores the content extra in url in the same step that
        // passes it to the fragment.
        webDataShoppFragment = WebDataShoppFragment.newInstance(getIntent().getStringExtra("title"), url = getIntent().getStringExtra("content"));
        return webDataShoppFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment handles the press first. If it does not consume it, the activity
        // pops its back stack, or takes the default back action when the stack is empty.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }

        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {
        this.mBackHandedFragment = backHandledFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is handled here. isBack is set by the pay-result handler. Once set, Back closes
        // the screen instead of walking the web view's history.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (isBack) {
            finish();
        } else if (WebDataShoppFragment.mWvPayVip != null && WebDataShoppFragment.mWvPayVip.canGoBack()) {
            WebDataShoppFragment.mWvPayVip.goBack();
            return true;
        } else {
            finish();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while the flag stays set; this class does not clear it, so each
        // return to the screen queries the order again.
        if (WebDataShoppFragment.needGetPayState) {
            getPayResult();
        }
    }

    private void getPayResult() {
        // The callback is tied to this activity's lifecycle, and the order id is read from the
        // fragment's static field.
        JavaHttpRequest.gerOrderStatus(WebDataShoppFragment.id, new HttpCallback<PayResultEntity>(getLifecycle()) {
            @Override
            public void onSuccess(BaseResponse<PayResultEntity> response) {
                // An empty data payload counts as failure and returns before any file event or
                // reload.
                if (ObjectUtils.isEmpty(response.getData())) {
                    ToastUtil.showToastCenter("支付失败");
                    return;
                }
                PayResultEntity payResultEntity = response.getObject();
                // Status 1 shows the failure message; every other value shows the success message.
                if (payResultEntity.getPayStatus() != 1) {
                    ToastUtil.showToastCenter("支付成功");
                } else {
                    ToastUtil.showToastCenter("支付失败");
                }
                // A non-empty url in the result is posted as a FileEvent together with its name
                // and file type.
                if (!payResultEntity.getUrl().equals("")) {
                    EventBus.getDefault().post(new FileEvent(payResultEntity.getUrl(), payResultEntity.getName(), payResultEntity.getFileType()));
                }
                // Clearing history before loading url leaves goBack nothing to return to, and
                // isBack makes the next Back press close the screen.
                if (payResultEntity.getPayStatus() != 1) {
                    isBack = true;
                    WebDataShoppFragment.mWvPayVip.reload();
                    WebDataShoppFragment.mWvPayVip.clearHistory();
                    WebDataShoppFragment.mWvPayVip.loadUrl(url);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                ToastUtil.showToastCenter(errorMsg);
            }
        });
    }
}

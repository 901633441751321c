/*
 * Runs a password-reset screen. The user enters a phone, an SMS code and a new password, and
 * confirm() checks them in that order before calling LoginHelper.forgotPassword. Getting a code
 * takes the same captcha round trip as login: getPhone() checks the phone and opens a captcha
 * popup tagged with a fixed string. onMessageEvent(CaptchaEvent) takes the matching result, sends
 * the SMS with type fix_pass and starts a 60-second countdown on the code button. EventBus
 * registration starts in onStart and ends in onDestroy.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.event.CaptchaEvent;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.LoginHelper;
import com.sellalix.zhaobiao.widgets.ButtonTimer;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Captcha popup created in getPhone() and dismissed by the CaptchaEvent handler; null until a
     * code has been requested.
     */
    private RxPopup rxPopup;
    private ButtonTimer btModifyCode;
    private EditText etModifyPhone;
    private EditText etModifyCode;
    private EditText etModifyPassword;

    /**
     * Built without a listener; each request passes its own SimpleCallback.
     */
    private LoginHelper loginHelper;

    /**
     * Checks phone, format, code and password in that order, and the first failure shows its toast
     * and stops. For example, a valid phone with an empty code and an empty password reports only
     * the missing code. On success it shows a toast and removes the fragment; on failure it shows
     * the server's message.
     */
    private void confirm() {

        String phone = etModifyPhone.getText().toString();
        String code = etModifyCode.getText().toString();
        String password = etModifyPassword.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }
        if (ObjectUtils.isEmpty(code)) {
            ToastUtil.showAttentionTop("请输入验证码", statusBarHeight);
            return;
        }
        if (ObjectUtils.isEmpty(password)) {
            ToastUtil.showAttentionTop("请输入密码", statusBarHeight);
            return;
        }

        loginHelper.forgotPassword(code, password, phone, new SimpleCallback() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showAttentionTop(msg, statusBarHeight);
            }

            @Override
            public void onSuccess(SimpleResponseEntity result) {
                ToastUtil.showToastCenter("密码修改成功，请重新登录");
                removeSelf();
            }
        });
    }

    /**
     * Checks the phone the same way confirm() does, then opens the captcha dialog. The SMS itself
     * is sent only after the captcha result event arrives.
     */
    private void getPhone() {
        String phone = etModifyPhone.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }

        // This tag must equal the string compared in onMessageEvent(CaptchaEvent), or the result
        // is ignored.
        rxPopup = RxPopupManager.showCAPTCHA("忘记密码");
        rxPopup.showFragment(getFragmentManager(), R.layout.dialog_captcha);
    }

    public static ModifyPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        setStatusBarMarginLinear(view.findViewById(R.id.rl_top));
        btModifyCode = view.findViewById(R.id.bt_modify_code);
        etModifyPhone = view.findViewById(R.id.et_modify_phone);
        etModifyCode = view.findViewById(R.id.et_modify_code);
        etModifyPassword = view.findViewById(R.id.et_modify_password);

        btModifyCode.setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        view.findViewById(R.id.bt_confirm).setOnClickListener(this);
        view.findViewById(R.id.iv_password_state).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        loginHelper = new LoginHelper();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                confirm();
                break;
            case R.id.bt_modify_code:
                getPhone();
                break;
            case R.id.tv_close:
                removeSelf();
                break;
            case R.id.iv_password_state:
                togglePasswordVisibility(etModifyPassword, v);
                break;
            case R.id.tv_register:
                UIHelperKt.goUserPage(activity, UserType.USER_REGISTER);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CaptchaEvent event) {
        if (event.getType().equals("忘记密码")) {
            try {
                JSONObject jsonObject = new JSONObject(event.getContent());
                String randstr = jsonObject.optString("randstr");
                String ticket = jsonObject.optString("ticket");
                int ret = jsonObject.optInt("ret");
                if (ret == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", etModifyPhone.getText().toString());
                    map.put("type", "fix_pass");
                    map.put("randstr", randstr);
                    map.put("ticket", ticket);
                    loginHelper.SmsSendBycode(map, new SimpleCallback() {
                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showAttentionTop(msg, statusBarHeight);
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity result) {
                            // A successful send sets a 60-second countdown, starts it and disables
                            // the code button.
                            btModifyCode.setTimes(60);
                            btModifyCode.beginRun();
                            btModifyCode.setEnabled(false);
                            ToastUtil.showToastCenter("发送验证码成功");
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sits outside the try/catch, so the popup closes on every matching event, including a
            // parse failure or a non-zero ret.
            rxPopup.dismiss();
        }
    }

    @Override
    public void onStart() {
        // Guarded so that a fragment started again is not registered twice.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

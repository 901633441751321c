/*
 * Runs a change-password screen that works just like SetuppasswordFragment but uses its own title
 * and popup type string. Tapping the code button checks the phone number and opens a popup. Its
 * result comes back as a CaptchaEvent, which onMessageEvent matches by type string before asking
 * LoginHelper to send a code and starting the button countdown. The save button checks phone, code
 * and password in order before calling LoginHelper.forgotPassword, then closes the fragment on
 * success. Event delivery is active between onStart and onDestroy.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.event.CaptchaEvent;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.LoginHelper;
import com.sellalix.zhaobiao.utils.TextSizeCheckUtil;
import com.sellalix.zhaobiao.widgets.ButtonTimer;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatapasswordFragment extends BaseFragment implements View.OnClickListener {
    private EditText inputPhone;
    private EditText inputPasswordCode;
    private EditText inputNewPassword;
    private ButtonTimer btPasswordCode;
    /**
     * Save button; updateSubmitButton toggles its background and clickability together.
     */
    private TextView baocun;
    private TextView title;
    private LoginHelper loginHelper;
    /**
     * Assigned in getPhone and dismissed once the matching CaptchaEvent has been handled.
     */
    private RxPopup rxPopup;


    /**
     * Opens the popup only for a non-empty phone number that passes isMobileExact. The type string
     * given here is the key that onMessageEvent compares.
     */
    private void getPhone() {
        String str = inputPhone.getText().toString();
        if (ObjectUtils.isEmpty(str)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
            return;
        }
        if (!RegexUtils.isMobileExact(str)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }
        rxPopup = RxPopupManager.showCAPTCHA("修改手机密码");
        rxPopup.showFragment(getFragmentManager(), R.layout.dialog_captcha);
    }

    /**
     * Receives the state from TextSizeCheckUtil and updates the drawable and the clickable flag as
     * one step.
     */
    private void updateSubmitButton(boolean hasText) {
        if (hasText) {
            baocun.setBackground(activity.getDrawable(R.drawable.bg_baocun));
            baocun.setClickable(true);
        } else {
            baocun.setBackground(activity.getDrawable(R.drawable.bg_baocun_un));
            baocun.setClickable(false);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle, since no arguments are read.
     */
    public static UpdatapasswordFragment newInstance() {
        Bundle args = new Bundle();
        UpdatapasswordFragment fragment = new UpdatapasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setStatusBarMarginRelative(view.findViewById(R.id.rl_top));
        title = view.findViewById(R.id.title);
        inputPhone = view.findViewById(R.id.input_phone);
        inputPasswordCode = view.findViewById(R.id.input_password_code);
        inputNewPassword = view.findViewById(R.id.input_new_password);
        btPasswordCode = view.findViewById(R.id.bt_password_code);
        baocun = view.findViewById(R.id.baocun);
        // Each listener points to onClick, which switches on the view id.
        btPasswordCode.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.iv_password_state).setOnClickListener(this);
        baocun.setOnClickListener(this);


    }

    @Override
    public void initData2() {
        super.initData2();
        title.setText("修改密码");

        loginHelper = new LoginHelper();
        // Fills in the phone from the current user data; the field stays editable.
        UserDataFactory.subscribe(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                inputPhone.setText(userEntity.getPhone());
            }
        });

        // Registers the three inputs so that text changes reach updateSubmitButton.
        TextSizeCheckUtil.getInstance()
                .setBtn(baocun)
                .addAllEditText(inputPhone, inputPasswordCode, inputNewPassword)
                .setChangeListener(this::updateSubmitButton);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_password_code:
                getPhone();
                break;
            case R.id.back:
                removeSelf();
                break;
            case R.id.iv_password_state:
                // The toggle affects only the new-password field.
                togglePasswordVisibility(inputNewPassword, v);
                break;
            case R.id.baocun:
                String phone = inputPhone.getText().toString();
                String passwordCode = inputPasswordCode.getText().toString();
                String newPassword = inputNewPassword.getText().toString();
                // These checks run in order and return at the first failure, so an empty code with
                // a valid phone shows the code toast and makes no request.
                if (ObjectUtils.isEmpty(phone)) {
                    ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
                    return;
                }
                if (ObjectUtils.isEmpty(passwordCode)) {
                    ToastUtil.showAttentionTop("请输入验证码", statusBarHeight);
                    return;
                }
                if (ObjectUtils.isEmpty(newPassword)) {
                    ToastUtil.showAttentionTop("请输入密码", statusBarHeight);
                    return;
                }

                // Uses the same forgotPassword call as SetuppasswordFragment. An error keeps the
                // screen open with the error shown; success closes it through removeSelf.
                loginHelper.forgotPassword(passwordCode, newPassword, phone, new SimpleCallback() {
                    @Override
                    public void onFailed(int code, String error) {
                        ToastUtil.showAttentionTop(error, statusBarHeight);
                    }

                    @Override
                    public void onSuccess(SimpleResponseEntity data) {
                        ToastUtil.showToastCenter("密码修改成功");
                        removeSelf();
                    }
                });


                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onStart, so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN lets the callbacks below change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CaptchaEvent event) {
        // Ignores events from popups opened with a different type string, including the
        // set-password screen's.
        if (event.getType().equals("修改手机密码")) {
            try {
                JSONObject jsonObject = new JSONObject(event.getContent());
                String randstr = jsonObject.optString("randstr");
                String ticket = jsonObject.optString("ticket");
                // A missing ret field reads as 0, which is treated the same as an explicit 0.
                int ret = jsonObject.optInt("ret");
                if (ret == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", inputPhone.getText().toString());
                    // Sends the same request type value as SetuppasswordFragment.
                    map.put("type", "rst_pass");
                    map.put("randstr", randstr);
                    map.put("ticket", ticket);
                    loginHelper.SmsSendBycode(map, new SimpleCallback() {
                        @Override
                        public void onFailed(int code, String error) {
                            ToastUtil.showAttentionTop(error, statusBarHeight);
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity data) {
                            // Starts a countdown from 60 and disables the button so codes can't be
                            // requested again while it runs.
                            btPasswordCode.setTimes(60);
                            btPasswordCode.beginRun();
                            btPasswordCode.setEnabled(false);
                            ToastUtil.showToastCenter("发送验证码成功");
                        }
                    });
                }
            } catch (JSONException e1) {
                // If the content can't be parsed, it is logged and no code is requested.
                e1.printStackTrace();
            }

            // Runs after the try, so the popup always closes once a matching event arrives.
            rxPopup.dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Prevents a second registration when onStart runs again, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        // Inflates fragment_setuppassword, the same layout resource SetuppasswordFragment uses, so
        // both screens share these view ids.
        return R.layout.fragment_setuppassword;
    }
}

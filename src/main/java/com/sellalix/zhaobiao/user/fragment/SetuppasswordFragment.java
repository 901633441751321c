/*
 * Runs a screen where the user asks for a verification code for a phone number and then saves a
 * new password. Tapping the code button checks the phone number and opens a popup tagged with a
 * type string. The popup's result comes back through EventBus as a CaptchaEvent, which
 * onMessageEvent filters by that same string before asking LoginHelper to send the code and
 * starting the button's countdown. The save button checks all three fields again, then calls
 * LoginHelper.forgotPassword. initData2 and onClick use the views that initView binds, and the
 * EventBus subscription lasts from onStart to onDestroy.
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

public class SetuppasswordFragment extends BaseFragment implements View.OnClickListener {
    private EditText inputPhone;
    private EditText inputPasswordCode;
    private EditText inputNewPassword;
    private ButtonTimer btPasswordCode;
    /**
     * Save button; updateSubmitButton sets its background and whether it can be clicked.
     */
    private TextView baocun;
    private TextView title;
    /**
     * Created in initData2 and used by both network calls, the code request and the password
     * submit.
     */
    private LoginHelper loginHelper;
    /**
     * Holds the popup that getPhone opened most recently; onMessageEvent dismisses it.
     */
    private RxPopup rxPopup;


    /**
     * Opens the popup only when the phone field passes both checks. The type string passed to
     * showCAPTCHA must equal the one compared in onMessageEvent, or the result event is ignored.
     */
    private void getPhone() {
        String str = inputPhone.getText().toString();
        if (ObjectUtils.isEmpty(str)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
            return;
        }
        // An empty field is caught by the check above, so this one only sees text that is present
        // but malformed, such as a number with too few digits.
        if (!RegexUtils.isMobileExact(str)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }
        rxPopup = RxPopupManager.showCAPTCHA("设置手机密码");
        rxPopup.showFragment(getFragmentManager(), R.layout.dialog_captcha);
    }

    /**
     * Called by TextSizeCheckUtil's change listener. It sets the drawable and the clickable flag
     * together, so the button never looks enabled while it can't be clicked.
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
     * The argument bundle stays empty; nothing in this class reads arguments.
     */
    public static SetuppasswordFragment newInstance() {
        Bundle args = new Bundle();
        SetuppasswordFragment fragment = new SetuppasswordFragment();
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
        // All four clickable views go to the single onClick below, which picks its branch by view
        // id.
        btPasswordCode.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.iv_password_state).setOnClickListener(this);
        baocun.setOnClickListener(this);


    }

    @Override
    public void initData2() {
        super.initData2();
        title.setText("设置密码");
        loginHelper = new LoginHelper();
        // Fills in the phone field when user data arrives; the user can still edit it afterwards.
        UserDataFactory.subscribe(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                inputPhone.setText(userEntity.getPhone());
            }
        });

        // Passes the three inputs to TextSizeCheckUtil, whose change callback drives
        // updateSubmitButton.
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
                // Only the new-password field has a visibility toggle.
                togglePasswordVisibility(inputNewPassword, v);
                break;
            case R.id.baocun:
                String phone = inputPhone.getText().toString();
                String passwordCode = inputPasswordCode.getText().toString();
                String newPassword = inputNewPassword.getText().toString();
                // The phone is checked again here because it can be edited after a code was
                // requested. The checks run in field order and stop at the first failure, so a
                // valid phone with an empty code shows only the code toast.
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

                // On failure the error text from the callback is shown and the screen stays open.
                // On success a toast appears and removeSelf closes the fragment.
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
        // Matches the registration in onStart, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handling code touches views and shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CaptchaEvent event) {
        if (event.getType().equals("设置手机密码")) {
            try {
                JSONObject jsonObject = new JSONObject(event.getContent());
                String randstr = jsonObject.optString("randstr");
                String ticket = jsonObject.optString("ticket");
                // optInt gives 0 when the content has no ret field. Only ret == 0 leads to the
                // code request; any other value just closes the popup.
                int ret = jsonObject.optInt("ret");
                if (ret == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", inputPhone.getText().toString());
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
                            // Counts down from 60 with the button disabled, so the user can't ask
                            // for another code until the count ends.
                            btPasswordCode.setTimes(60);
                            btPasswordCode.beginRun();
                            btPasswordCode.setEnabled(false);
                            ToastUtil.showToastCenter("发送验证码成功");
                        }
                    });
                }
            } catch (JSONException e1) {
                // Content that is not valid JSON is only logged, and no code request is sent.
                e1.printStackTrace();
            }

            // This sits outside the try, so the popup closes whether the result was accepted,
            // rejected or unparsable.
            rxPopup.dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again. EventBus throws if an object registers
        // twice, hence this guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setuppassword;
    }
}

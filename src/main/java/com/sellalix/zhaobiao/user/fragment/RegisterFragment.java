/*
 * Drives a phone-number registration screen: the user enters a phone number, passes a captcha,
 * gets an SMS code, then submits the code and a password through LoginHelper. Tapping the code
 * button validates the phone and opens a captcha popup. The captcha result comes back as a
 * CaptchaEvent on the main thread, which is only received while the fragment is registered with
 * EventBus (from onStart until onDestroyView). When the captcha passes, the SMS request is sent
 * and the code button starts a 60-second countdown. loadData wires listeners onto the views that
 * initView looks up, so it must run after initView, and it creates the loginHelper that both
 * register and the captcha handler use.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.event.CaptchaEvent;
import com.sellalix.zhaobiao.event.UserEvent;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.LoginHelper;
import com.sellalix.zhaobiao.user.LoginListener;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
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

public class RegisterFragment extends BaseFragment implements View.OnClickListener {
    private EditText etRegisterPhone;
    private EditText etRegisterCode;
    private EditText etLoginPassword;
    private EditText etLoginPasswordConfirm;
    private ImageView ivAccountDelete;
    private ImageView ivAccountDeleteCode;
    private ImageView ivAccountDeletePwd;
    private Button btRegister;
    private ButtonTimer btRegisterCode;
    /**
     * Created in loadData and null before that, so register() and the CaptchaEvent handler both
     * depend on loadData having run.
     */
    private LoginHelper loginHelper;
    /**
     * Holds the last TextSizeCheckUtil built in loadData; onDestroyView removes its watcher.
     */
    private TextSizeCheckUtil textSizeCheckUtil;
    /**
     * Agreement checkbox that register() checks before any other validation.
     */
    private CheckBox v_radio;
    /**
     * Set by getPhone when the captcha popup opens; the CaptchaEvent handler dismisses it and
     * assumes getPhone already set it.
     */
    private RxPopup rxPopup;

    /**
     * Validates the phone the same way register() does, first for empty and then for exact mobile
     * format, before opening the captcha. The SMS code is not requested here; that happens only
     * after the captcha reports back through CaptchaEvent.
     */
    private void getPhone() {
        String phone = etRegisterPhone.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
        } else {
            // The CaptchaEvent handler only acts on events whose type equals this same string; any
            // other type is ignored and the popup stays open.
            rxPopup = RxPopupManager.showCAPTCHA("注册");
            rxPopup.showFragment(getFragmentManager(), R.layout.dialog_captcha);
        }

    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The agreement box is checked first, with a centered toast, before any field. Field errors
     * are then reported in order: phone, code, password, a confirm password that differs. Loading
     * is shown only when the request is actually sent, and either LoginListener callback hides it.
     */
    private void register() {
        if (!v_radio.isChecked()) {
            ToastUtil.showToastCenter("请先勾选同意用户协议");
            return;
        }
        String phone = etRegisterPhone.getText().toString();
        String code = etRegisterCode.getText().toString();
        String password = etLoginPassword.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
        } else if (ObjectUtils.isEmpty(code)) {
            ToastUtil.showAttentionTop("请输入验证码", statusBarHeight);
        } else if (ObjectUtils.isEmpty(password)) {
            ToastUtil.showAttentionTop("请输入密码", statusBarHeight);
        } else if (!password.equals(etLoginPasswordConfirm.getText().toString())) {
            ToastUtil.showAttentionTop("两次输入的密码不一致", statusBarHeight);
        } else {
            showLoading();
            loginHelper.registerUser(code, password, phone);
        }

    }

    /**
     * Both callbacks are called from the LoginListener built in loadData, and each only hides the
     * loading indicator that register() showed.
     */
    public static void dismissProgressOnSuccess(RegisterFragment fragment) {
        fragment.hideLoading();
    }

    public static void dismissProgressOnFailure(RegisterFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * These static accessors let the anonymous listeners in loadData and onMessageEvent reach
     * private fields through an explicit fragment reference.
     */
    public static ImageView getAccountDeleteView(RegisterFragment fragment) {
        return fragment.ivAccountDelete;
    }

    public static ImageView getAccountDeleteCodeView(RegisterFragment fragment) {
        return fragment.ivAccountDeleteCode;
    }

    public static ImageView getAccountDeletePwdView(RegisterFragment fragment) {
        return fragment.ivAccountDeletePwd;
    }

    public static ButtonTimer getRegisterCodeButton(RegisterFragment fragment) {
        return fragment.btRegisterCode;
    }

    /**
     * Returns the status-bar height, which is used as the top offset for attention toasts.
     */
    public static int getToastPosition(RegisterFragment fragment) {
        return fragment.statusBarHeight;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * Looks up the views and sends their clicks to onClick; the confirm-password field gets no
     * clear icon.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        RelativeLayout rlTop = view.findViewById(R.id.rl_top);
        setStatusBarMarginLinear(rlTop);
        btRegisterCode = view.findViewById(R.id.bt_register_code);
        btRegister = view.findViewById(R.id.bt_register);
        etRegisterPhone = view.findViewById(R.id.et_register_phone);
        etRegisterCode = view.findViewById(R.id.et_register_code);
        etLoginPassword = view.findViewById(R.id.et_login_password);
        etLoginPasswordConfirm = view.findViewById(R.id.et_login_password_confirm);
        btRegisterCode.setOnClickListener(this);
        view.findViewById(R.id.tv_login).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        btRegister.setOnClickListener(this);
        view.findViewById(R.id.iv_password_state).setOnClickListener(this);
        view.findViewById(R.id.iv_password_state_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_protocol).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy).setOnClickListener(this);
        ivAccountDelete = view.findViewById(R.id.iv_account_delete);
        ivAccountDelete.setOnClickListener(this);
        ivAccountDeleteCode = view.findViewById(R.id.iv_account_delete_code);
        ivAccountDeleteCode.setOnClickListener(this);
        ivAccountDeletePwd = view.findViewById(R.id.iv_account_delete_pwd);
        ivAccountDeletePwd.setOnClickListener(this);
        v_radio = view.findViewById(R.id.v_radio);

    }

    @Override
    public void loadData() {
        super.loadData();
        // The agreement box starts unchecked each time loadData runs, so the user must tick it
        // again.
        v_radio.setChecked(false);
        v_radio.setOnCheckedChangeListener((buttonView, isChecked) -> v_radio.setChecked(isChecked));
        // On failure the returned message is shown as a warning toast; on success only the loading
        // indicator is hidden.
        loginHelper = new LoginHelper(new LoginListener() {

            @Override
            public void onFailed(String flag) {
                ToastUtil.showToastWarning(flag);
                dismissProgressOnFailure(RegisterFragment.this);

            }

            @Override
            public void onSuccess(UserEntity model) {
                dismissProgressOnSuccess(RegisterFragment.this);
            }
        });
        // Each clear icon is visible only while its field has text: typing one digit shows it, and
        // deleting back to empty hides it again (INVISIBLE keeps its layout space).
        etRegisterPhone.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getAccountDeleteView(RegisterFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getAccountDeleteView(RegisterFragment.this).setVisibility(View.INVISIBLE);
                }
            }
        });
        etRegisterCode.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getAccountDeleteCodeView(RegisterFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getAccountDeleteCodeView(RegisterFragment.this).setVisibility(View.INVISIBLE);
                }
            }
        });
        etLoginPassword.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getAccountDeletePwdView(RegisterFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getAccountDeletePwdView(RegisterFragment.this).setVisibility(View.INVISIBLE);
                }

            }
        });
        // Marks btRegister selected when every watched field has text; this is only a visual
        // state, and register() still runs its own validation.
        textSizeCheckUtil = TextSizeCheckUtil.getInstance().addAllEditText(etRegisterPhone, etRegisterCode)
                .setChangeListener(isAllHasContent -> btRegister.setSelected(isAllHasContent));
        textSizeCheckUtil = TextSizeCheckUtil.getInstance().addAllEditText(etRegisterPhone, etLoginPassword)
                .setChangeListener(isAllHasContent -> btRegister.setSelected(isAllHasContent));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register_code:
                // Focus moves to the code field so the SMS code can be typed once it arrives.
                if (!etRegisterCode.isFocused()) {
                    etRegisterCode.requestFocus();
                }
                getPhone();
                break;
            case R.id.bt_register:
                register();
                break;
            // There is no break here, so iv_back falls through and behaves exactly like tv_login.
            case R.id.iv_back:

            case R.id.tv_login:
                removeSelf();
                break;
            case R.id.iv_account_delete:
                etRegisterPhone.setText("");
                break;
            case R.id.iv_account_delete_code:
                etRegisterCode.setText("");
                break;
            case R.id.iv_account_delete_pwd:
                etLoginPassword.setText("");
                break;
            case R.id.iv_password_state:
                togglePasswordVisibility(etLoginPassword, v);
                break;
            case R.id.iv_password_state_confirm:
                togglePasswordVisibility(etLoginPasswordConfirm, v);
                break;
            case R.id.tv_protocol:
                UIHelperKt.goWebViewPage(activity, InitDataFactory.getInitEntity().getProtocol());
                break;
            case R.id.tv_privacy:
                UIHelperKt.goWebViewPage(activity, "http://www.bids.example/privacy?a=1");
                break;
        }
    }

    /**
     * Unregisters here to pair with onStart; because onStart checks isRegistered first, a view
     * created again later registers once without duplicating.
     */
    @Override
    public void onDestroyView() {
        if (textSizeCheckUtil != null)
            textSizeCheckUtil.removeWatcher();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky, so a UserEvent posted before this fragment registered is still delivered when it
     * registers, and the host activity is then finished.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CaptchaEvent event) {
        // The type compared here is the same string getPhone passes to showCAPTCHA.
        if (event.getType().equals("注册")) {
            try {
                JSONObject jsonObject = new JSONObject(event.getContent());
                String RandStr = jsonObject.optString("randstr");
                String Ticket = jsonObject.optString("ticket");
                int ErrorCode = jsonObject.optInt("ret");
                // ret 0: captcha passed, request the SMS code
                if (ErrorCode == 0) {
                    Map<String, String> map = new HashMap<>();
                    // The phone is read from the field again at this point, so any edit made while
                    // the captcha was open is what gets sent.
                    map.put("phone", etRegisterPhone.getText().toString());
                    map.put("type", "reg");
                    map.put("randstr", RandStr);
                    map.put("ticket", Ticket);
                    loginHelper.SmsSendBycode(map, new SimpleCallback() {
                        @Override
                        public void onSuccess(SimpleResponseEntity baseEntity) {
                            // setTimes(60) runs before beginRun so the countdown uses that length,
                            // and the button is disabled as it starts.
                            getRegisterCodeButton(RegisterFragment.this).setTimes(60);
                            getRegisterCodeButton(RegisterFragment.this).beginRun();
                            getRegisterCodeButton(RegisterFragment.this).setEnabled(false);
                            ToastUtil.showToastCenter("发送验证码成功");
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showAttentionTop(msg, getToastPosition(RegisterFragment.this));
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs for register-type events whatever the result, including a nonzero ret or
            // malformed JSON.
            rxPopup.dismiss();
        }
    }
}

/*
 * Drives a phone-number login screen with two modes, SMS code or password. The visibility of the
 * code row llLoginCode is the one piece of state that both login() and switchLoginType() read to
 * pick the mode. Requesting a code first checks the phone, then opens a captcha popup tagged with
 * a fixed string. The captcha result comes back as a CaptchaEvent on EventBus, which this fragment
 * gets only while it is registered: from onStart until onDestroyView. A passed captcha sends the
 * SMS through LoginHelper and starts a 60-second countdown on the code button, and a sticky
 * UserEvent makes the fragment call removeSelf().
 */
package com.sellalix.zhaobiao.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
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

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Captcha popup created in getPhone() and dismissed by the CaptchaEvent handler; it stays null
     * until a code has been requested at least once.
     */
    private RxPopup rxPopup;

    //登录类型
    private TextView tvLoginType;
    private EditText etLoginPhone;
    private ImageView ivAccountDelete;
    //验证码登录
    private LinearLayout llLoginCode;
    private EditText etLoginCode;
    private ImageView ivAccountDeleteCode;
    private ButtonTimer btLoginCode;
    private Button btLogin;
    //密码登录
    private EditText etLoginPassword;
    private ImageView ivAccountDeletePwd;
    private TextView tvSwitchLoginType;
    private View vDivider;
    private TextView tvForgetPwd;

    /**
     * Tracks which edit texts must hold text for the login button to be selected; created in
     * initData2 and given a new field set by switchLoginType().
     */
    private TextSizeCheckUtil textSizeCheckUtil;
    private LoginHelper loginHelper;
    /**
     * Agreement checkbox; login() goes no further while it is unchecked, and initData2 resets it
     * to unchecked.
     */
    private CheckBox v_radio;

    /**
     * Checks the phone (non-empty, then an exact mobile match via RegexUtils) and opens the
     * captcha dialog. No SMS is sent here; that happens only once the captcha result arrives in
     * onMessageEvent(CaptchaEvent).
     */
    private void getPhone() {
        String phone = etLoginPhone.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }

        // The tag given here must equal the string onMessageEvent(CaptchaEvent) compares against,
        // or the result is ignored and the popup never closes.
        rxPopup = RxPopupManager.showCAPTCHA("登录");
        rxPopup.showFragment(getFragmentManager(), R.layout.dialog_captcha);
    }

    private void login() {

        // The agreement check runs before any field check, so with the box unchecked only this
        // toast appears, even if the phone is empty.
        if (!v_radio.isChecked()) {
            ToastUtil.showToastCenter("请先勾选同意用户协议");
            return;
        }

        String phone = etLoginPhone.getText().toString();
        String code = etLoginCode.getText().toString();
        String password = etLoginPassword.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }
        // A visible code row means SMS-code login, otherwise password login. Only the active
        // mode's field is checked: in password mode an empty code field is ignored, and the
        // reverse.
        if (llLoginCode.getVisibility() == View.VISIBLE) {
            //验证码登录
            if (ObjectUtils.isEmpty(code)) {
                ToastUtil.showAttentionTop("请输入验证码", statusBarHeight);
                return;
            }
            // The loading indicator is shown only after every check passes, just before the
            // asynchronous login call whose result reaches the LoginListener built in initData2.
            showLoading();
            loginHelper.doMDLogin(phone, code);
        } else {
            //密码登录
            if (ObjectUtils.isEmpty(password)) {
                ToastUtil.showAttentionTop("请输入密码", statusBarHeight);
                return;
            }
            showLoading();
            loginHelper.doPasswordLogin(phone, password);
        }
    }

    /**
     * The arguments Bundle is empty, and this class reads no arguments from it.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Toggles between the two modes by flipping the code row's visibility and swapping both
     * labels. The divider and the forgot-password link show only in password mode. It also hands
     * the button checker the fields the new mode needs: phone and password for password login,
     * phone alone for code login. It relies on textSizeCheckUtil, which is set in initData2.
     */
    private void switchLoginType() {
        if (llLoginCode.getVisibility() == View.VISIBLE) {
            //验证码登录切换到密码登录
            llLoginCode.setVisibility(View.GONE);
            tvSwitchLoginType.setText("验证码登录");
            tvLoginType.setText("账号密码登录");
            vDivider.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            textSizeCheckUtil.addAllEditText(etLoginPhone, etLoginPassword);
        } else {
            //密码登录切换到验证码登录
            llLoginCode.setVisibility(View.VISIBLE);
            tvSwitchLoginType.setText("账号密码登录");
            tvLoginType.setText("验证码登录");
            vDivider.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.GONE);
            textSizeCheckUtil.addAllEditText(etLoginPhone);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();

        setStatusBarMarginLinear(view.findViewById(R.id.rl_top));
        v_radio = view.findViewById(R.id.v_radio);
        tvLoginType = view.findViewById(R.id.tv_login_type);
        etLoginPhone = view.findViewById(R.id.et_login_phone);
        ivAccountDelete = view.findViewById(R.id.iv_account_delete);
        llLoginCode = view.findViewById(R.id.ll_login_code);
        etLoginCode = view.findViewById(R.id.et_login_code);
        ivAccountDeleteCode = view.findViewById(R.id.iv_account_delete_code);
        btLoginCode = view.findViewById(R.id.bt_login_code);
        btLogin = view.findViewById(R.id.bt_login);
        etLoginPassword = view.findViewById(R.id.et_login_password);
        ivAccountDeletePwd = view.findViewById(R.id.iv_account_delete_pwd);
        tvSwitchLoginType = view.findViewById(R.id.tv_switch_login_type);
        vDivider = view.findViewById(R.id.v_divider);
        tvForgetPwd = view.findViewById(R.id.tv_forget_pwd);

        btLoginCode.setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        btLogin.setOnClickListener(this);
        view.findViewById(R.id.tv_switch_login_type).setOnClickListener(this);
        view.findViewById(R.id.iv_password_state).setOnClickListener(this);
        view.findViewById(R.id.ll_login_xy).setOnClickListener(this);
        view.findViewById(R.id.tv_protocol).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy).setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        ivAccountDelete.setOnClickListener(this);
        ivAccountDeleteCode.setOnClickListener(this);
        ivAccountDeletePwd.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        v_radio.setChecked(false);
        v_radio.setOnCheckedChangeListener((buttonView, isChecked) -> v_radio.setChecked(isChecked));

        // Both outcomes call dismissPopup(); a failure first shows the server message as a warning
        // toast.
        loginHelper = new LoginHelper(new LoginListener() {
            @Override
            public void onFailed(String msg) {
                ToastUtil.showToastWarning(msg);
                dismissPopup();
            }

            @Override
            public void onSuccess(UserEntity userEntity) {
                dismissPopup();
            }
        });

        // Each of the three watchers shows its field's clear icon once the field has at least one
        // character. When the field is empty it sets the icon to INVISIBLE rather than GONE, so
        // the layout keeps its space.
        etLoginPhone.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivAccountDelete.setVisibility(View.VISIBLE);
                } else {
                    ivAccountDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        etLoginCode.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivAccountDeleteCode.setVisibility(View.VISIBLE);
                } else {
                    ivAccountDeleteCode.setVisibility(View.INVISIBLE);
                }
            }
        });

        etLoginPassword.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivAccountDeletePwd.setVisibility(View.VISIBLE);
                } else {
                    ivAccountDeletePwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        //输入框都有内容时登录按钮选中
        textSizeCheckUtil = TextSizeCheckUtil.getInstance()
                .addAllEditText(etLoginPhone)
                .setChangeListener(isAllHasContent -> btLogin.setSelected(isAllHasContent));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.bt_login_code:
                getPhone();
                break;
            case R.id.tv_close:
                removeSelf();
                break;
            case R.id.iv_account_delete:
                etLoginPhone.setText("");
                break;
            case R.id.iv_account_delete_code:
                etLoginCode.setText("");
                break;
            case R.id.iv_account_delete_pwd:
                etLoginPassword.setText("");
                break;
            case R.id.iv_password_state:
                //密码隐藏或者显示
                togglePasswordVisibility(etLoginPassword, v);
                break;
            case R.id.tv_register:
                UIHelperKt.goUserPage(activity, UserType.USER_REGISTER);
                break;
            case R.id.tv_switch_login_type:
                switchLoginType();
                break;
            case R.id.tv_forget_pwd:
                UIHelperKt.goUserPage(activity, UserType.USER_MODIFY_PASSWORD);
                break;
            case R.id.tv_privacy:
                UIHelperKt.goWebViewPage(activity, "http://www.app.example/privacy?a=1");
                break;
            case R.id.tv_protocol:
                // The protocol URL comes from the app's init data at click time, not from a
                // constant.
                UIHelperKt.goWebViewPage(activity, InitDataFactory.getInitEntity().getProtocol());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (textSizeCheckUtil != null) {
            textSizeCheckUtil.removeWatcher();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Because the subscription is sticky, a UserEvent posted before this fragment registered is
     * still delivered when onStart registers it, and the fragment then removes itself at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        removeSelf();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded so that repeated onStart calls without a matching unregister do not register
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CaptchaEvent event) {
        if (event.getType().equals("登录")) {
            try {
                JSONObject jsonObject = new JSONObject(event.getContent());
                String randstr = jsonObject.optString("randstr");
                String ticket = jsonObject.optString("ticket");
                int ret = jsonObject.optInt("ret");
                if (ret == 0) {
                    Map<String, String> map = new HashMap<>();
                    // The phone is read from the field when the captcha result arrives, not when
                    // getPhone() checked it, so an edit made in between is what gets sent.
                    map.put("phone", etLoginPhone.getText().toString());
                    map.put("type", "login");
                    map.put("randstr", randstr);
                    map.put("ticket", ticket);
                    loginHelper.SmsSendBycode(map, new SimpleCallback() {
                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showAttentionTop(msg, statusBarHeight);
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity result) {
                            // On a successful send the button is given 60 seconds, starts counting
                            // and is disabled, so it cannot request another code right away.
                            btLoginCode.setTimes(60);
                            btLoginCode.beginRun();
                            btLoginCode.setEnabled(false);
                            ToastUtil.showToastCenter("发送验证码成功");
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dismissed after the try/catch, so the popup closes whether ret was non-zero, the
            // JSON failed to parse, or the SMS request was started.
            rxPopup.dismiss();
        }
    }
}

/*
 * Deletes the signed-in account after the phone number shown on screen is checked by a slider
 * captcha and an SMS code. Tapping the timer button opens a captcha popup tagged "注销". Its result
 * comes back as a CaptchaEvent on the EventBus, which the fragment listens to between onStart and
 * onDestroyView. A passing result sends the SMS through LoginHelper and starts a 60-second
 * countdown on the button. Tapping the cancellation button sends the entered code and phone to the
 * cancel endpoint; on success local login data is cleared, a QuitEvent is posted and the host
 * activity finishes.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.event.CaptchaEvent;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.LoginHelper;
import com.sellalix.zhaobiao.user.LoginListener;
import com.sellalix.zhaobiao.widgets.ButtonTimer;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CancellationFragment extends BaseTitleFragment implements View.OnClickListener {
    private TextView phone;
    private EditText et_code;
    private ButtonTimer buttontime;
    /**
     * Set when the captcha popup is opened, and dismissed by onMessageEvent once a matching result
     * arrives.
     */
    private RxPopup rxPopup;
    private LoginHelper loginHelper;

    public static CancellationFragment newInstance() {
        Bundle args = new Bundle();
        CancellationFragment fragment = new CancellationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_cancellation;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ImmersionBar.with(activity).keyboardEnable(true).statusBarDarkFont(true).init();
        setTitle2("账号注销");
        phone = rootView.findViewById(R.id.phone);
        et_code = rootView.findViewById(R.id.et_code);
        buttontime = (ButtonTimer) rootView.findViewById(R.id.buttontime);
        buttontime.setOnClickListener(this);
        rootView.findViewById(R.id.cancellation).setOnClickListener(this);
        rootView.findViewById(R.id.notice).setOnClickListener(this);

    }

    @Override
    public void initData2() {
        super.initData2();
        // Both outcomes dismiss the base class's popup; only a failure shows its message as a
        // warning toast.
        loginHelper = new LoginHelper(new LoginListener() {
            @Override
            public void onFailed(String message) {
                ToastUtil.showToastWarning(message);
                dismissPopup();
            }

            @Override
            public void onSuccess(UserEntity entity) {
                dismissPopup();
            }
        });
        // Fills the phone text view, which is later read back as the phone number for both the SMS
        // request and the cancel request.
        UserDataFactory.subscribe(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity entity) {
                phone.setText(entity.getPhone());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttontime:
                //弹出滑动框
                rxPopup = RxPopupManager.showCAPTCHA("注销");
                rxPopup.showFragment(getFragmentManager(), R.layout.dialog_captcha);
                break;
            case R.id.cancellation:
                // Stops before any request when the code field is empty; a non-empty code gets no
                // format or length check.
                if (ObjectUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.showToastCenter("请输入验证码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("code", et_code.getText().toString());
                map.put("phone", phone.getText().toString());

                JavaHttpRequest.getUserCancel(map, new SimpleCallback() {
                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter("注销成功");
                        //清除缓存
                        LoginModel.clearCache();
                        //清除数据
                        UserDataFactory.onDestroy();
                        // Posted only after the local cache and user data have been cleared, and
                        // just before the activity is finished.
                        EventBus.getDefault().post(new QuitEvent("-2"));
                        getActivity().finish();
                    }
                });
                break;
            case R.id.notice:
                RxPopupManager.showCancellaction(getFragmentManager());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onStart, so captcha events stop reaching a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //滑动验证事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CaptchaEvent event) {
        // Events of any other type are ignored entirely, including the popup dismissal below.
        if (event.getType().equals("注销")) {
            try {
                JSONObject jsonObject = new JSONObject(event.getContent());
                String randstr = jsonObject.optString("randstr");
                String ticket = jsonObject.optString("ticket");
                // Only a ret of 0 sends the SMS request; any other value, or a body that fails to
                // parse, goes straight to closing the popup with no message.
                if (jsonObject.optInt("ret") == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone.getText().toString());
                    map.put("type", "modify_phone");
                    map.put("randstr", randstr);
                    map.put("ticket", ticket);
                    LogUtils.e(map);
                    loginHelper.SmsSendBycode(map, new SimpleCallback() {
                        @Override
                        public void onSuccess(SimpleResponseEntity t) {
                            // Starts the 60-second countdown and disables the button so it cannot
                            // be tapped to request another code.
                            buttontime.setTimes(60);
                            buttontime.beginRun();
                            buttontime.setEnabled(false);
                            ToastUtil.showToastCenter("发送验证码成功");
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            ToastUtil.showAttentionTop(errorMsg, statusBarHeight);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs whether the JSON parsed or not and whatever ret was, so the popup always closes
            // once a "注销" result arrives.
            rxPopup.dismiss();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times while the view lives, and EventBus throws if the same
        // subscriber is registered twice, so the check avoids that exception on repeated starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

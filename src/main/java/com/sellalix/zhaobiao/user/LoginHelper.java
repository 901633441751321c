/*
 * Runs the app's login requests and finishes all of them the same way. The password, code, flash
 * and registration requests share loginCallBack. On success it posts the token on EventBus, saves
 * it in LoginModel, then requests the user profile and the subscription count. On failure it calls
 * loginFail, which tells the listener and closes the one-key auth page. The one-key path starts
 * with initSY, which stores the activity and ConfigListener, asks for the phone-state permission
 * and opens the auth page; the page's token goes to flashLogin. Only initSY sets the
 * ConfigListener, so it must run before any one-key step.
 */
package com.sellalix.zhaobiao.user;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.bean.KeyWordEntity;
import com.sellalix.zhaobiao.bean.LoginEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.event.UserEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.utils.ConfigListener;
import com.sellalix.zhaobiao.utils.ConfigUtils;
import com.sellalix.zhaobiao.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {
    private LoginListener loginListener;
    private FragmentActivity activity;
    private ConfigListener configListener;

    /**
     * One callback shared by every request that ends in a full login, so each takes the same
     * success and failure path.
     */
    private HttpCallback<LoginEntity> loginCallBack = new HttpCallback<LoginEntity>() {
        @Override
        public void onSuccess(BaseResponse<LoginEntity> response) {
            loginSuccess(response.getObject());
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            loginFail(message);
        }
    };

    /**
     * Leaves loginListener null; every use of it checks for null, so a success is then reported
     * only through EventBus.
     */
    public LoginHelper() {
    }

    public LoginHelper(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * 获取验证码
     */
    public void sendSms(String mobile, String flag, SimpleCallback subscriber) {
        JavaHttpRequest.sendSms(mobile, flag, subscriber);
    }

    /**
     * 密码登陆
     */
    public void doPasswordLogin(String user, String password) {
        JavaHttpRequest.passwordLogin(user, password, loginCallBack);
    }

    /**
     * 手机号验证码登陆
     */
    public void doMDLogin(String autToken, String code) {
        JavaHttpRequest.codeLogin(autToken, code, loginCallBack);
    }

    /**
     * 快速登陆
     */
    public void flashLogin(Map<String, String> flashForm) {
        JavaHttpRequest.flashLogin(flashForm, loginCallBack);
    }

    /**
     * 注册
     */
    public void registerUser( String code, String pwd, String autToken) {
        JavaHttpRequest.registerUser(code, pwd, autToken,  loginCallBack);
    }

    /**
     * 修改密码
     */
    public void forgotPassword(String code, String pwd, String user, SimpleCallback subscriber) {
        JavaHttpRequest.forgotPassword(code, pwd, user, subscriber);
    }

    /**
     * Passes the given form straight to the request unchanged.
     */
    public void SmsSendBycode(Map<String, String> data, SimpleCallback subscriber) {
        JavaHttpRequest.SmsSendBycode(data, subscriber);
    }

    private void dataProcessing(String s) {
        try {
            JSONObject parent = new JSONObject(s);
            Map<String, String> map = new HashMap<>();
            // optString does not throw on a missing key, so only text that is not valid JSON
            // reaches the catch and falls back to another login method.
            map.put("accessToken", parent.optString("token"));
            flashLogin(map);
        } catch (JSONException e) {
            configListener.onOtherLogin();
            Log.e("context", e.toString());
        }
    }


    private void getPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo((i, s) -> {
            // Any code other than 1022 falls back to another login method; 1022 triggers nothing
            // here.
            if (i != 1022) {
                configListener.onOtherLogin();
            }
        });
    }

    private void getUser() {
        // The two requests start together and may finish in either order; only the profile request
        // reports the login result.
        getUserInfo();
        getUserSubscruber();
    }

    private void getUserInfo() {
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                loginFail(msg);
            }

            @Override
            public void onSuccess(UserEntity response) {
                // The listener is told first, then the user event is posted and the auth page is
                // closed.
                if (loginListener != null) {
                    loginListener.onSuccess(response);
                }
                EventBus.getDefault().post(new UserEvent(response));
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    private void getUserSubscruber() {
        JavaHttpRequest.getCustomTrueOrFalse(new HttpCallback<KeyWordEntity>() {
            @Override
            public void onSuccess(BaseResponse<KeyWordEntity> response) {
                // The size arrives as a String and is posted as a bare String event; a failed
                // request posts nothing.
                String integer = response.getObject().getSize();
                EventBus.getDefault().post(integer);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 登录失败 回调
     */
    private void loginFail(String meg) {
        if (loginListener != null) {
            loginListener.onFailed(meg);
        }
        // Runs on every failure path, whichever login started the request.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * 登录成功
     */
    private void loginSuccess(LoginEntity result) {
        // A success response without a body is treated as a failure.
        if (result == null) {
            loginFail("获取用户信息失败");
            return;
        }
        // The token is posted first, then stored in LoginModel and saved, and only after that is
        // user data requested.
        EventBus.getDefault().post(result.getToken());
        LoginModel model = LoginModel.getInstance();
        model.setToken(result.getToken());
        model.save();
        getUser();
    }

    public void initSY(FragmentActivity activity, ConfigListener list) {
        this.activity = activity;
        this.configListener = list;
        // Passing false means a granted permission opens the auth page, rather than only querying
        // phone info.
        requestPermission(false);

    }

    private void openLoginAuth() {
        // The theme must be set before openLoginAuth so that the page uses it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(configListener, activity));
        OneKeyLoginManager.getInstance().openLoginAuth(false, (i, s) -> {
            // 1000 goes to configListener.success; any other code switches to another login
            // method.
            if (i != 1000) {
                configListener.onOtherLogin();
            } else {
                configListener.success();
            }
        }, (i, s) -> {
            // 1011 means going back. 1000 passes its result to dataProcessing. Any other code
            // switches to another login method.
            if (i == 1011) {
                configListener.onBack();
            } else if (i == 1000) {
                dataProcessing(s);
            } else {
                configListener.onOtherLogin();
            }
        });
    }

    private void requestPermission(final Boolean init) {
        // Without a network connection no permission is requested; only the phone info query runs.
        if (!NetworkUtils.isConnected()) {
            getPhoneInfo();
        } else {
            RxPermissions permissions = new RxPermissions(activity);
            permissions.request("android.permission.READ_PHONE_STATE").subscribe(t -> {
                if (t) {
                    // Boolean.TRUE.equals treats a null flag like false.
                    if (Boolean.TRUE.equals(init)) {
                        getPhoneInfo();
                    } else {
                        openLoginAuth();
                    }
                } else {
                    configListener.onOtherLogin();
                }
                // The flag is stored after every answer, granted or denied.
                SPUtils.put(activity, "phone_", "1");
            });
        }
    }

}

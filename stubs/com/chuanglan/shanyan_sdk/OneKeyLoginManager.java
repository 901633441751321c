// Stand-in for ShanYan's one-key login (user/LoginHelper, base/BaseFragment): no carrier service here, so
// getPhoneInfo and openLoginAuth answer at once with code 1023 (service unavailable: not 1022 "number ready"
// nor 1000 "auth page opened"), and the app falls back to its own login page. No auth page is ever opened.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    static final int UNAVAILABLE = 1023;
    private static final String MESSAGE = "{\"innerDesc\":\"一键登录服务不可用\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public interface GetPhoneInfoListener {
        void getPhoneInfoStatus(int code, String result);
    }

    public interface OpenLoginAuthListener {
        void getOpenLoginAuthStatus(int code, String result);
    }

    public interface OneKeyLoginListener {
        void getOneKeyLoginStatus(int code, String result);
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE);
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** The auth page does not open, so oneKeyLoginListener is never called. */
    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        openListener.getOpenLoginAuthStatus(UNAVAILABLE, MESSAGE);
    }

    public void finishAuthActivity() {
    }
}

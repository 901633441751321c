// Stand-in for Umeng push's register callback (utils/PushHelper): told the device token, or why there is none.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}

/*
 * Starts push messaging. init configures the common SDK with the app key and the application's
 * channel name, registers the device with PushAgent and sets the service that receives push
 * intents. In the main process it also registers the vendor offline channels. The registration
 * token arrives asynchronously and is kept in umToken.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.sellalix.zhaobiao.base.BaseApplication;
import com.sellalix.zhaobiao.service.MDPushIntentService;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    private static final String TAG = "PushHelper";
    /**
     * Holds the empty string until registration succeeds, and a failed registration leaves it
     * unchanged, so getUmToken can return "" if read early.
     */
    public static String umToken = "";

    public static String getUmToken(){
        return  umToken;
    }
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", BaseApplication.getInstance().getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APPKEY");
        PushAgent pushAgent = PushAgent.getInstance(BaseApplication.getInstance());
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String string) {
                umToken = string;
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        pushAgent.setPushIntentServiceClass(MDPushIntentService.class);

        // Vendor channels are registered only when init runs in the main process; other processes
        // of the app skip them.
        if (UMUtils.isMainProgress(context)) {
            /**第三方通道注册*/
            registerDeviceChannel(context);

        }

    }

    /**
     * Each registration uses the application instance from BaseApplication, not the context
     * argument.
     */
    private static void registerDeviceChannel(Context context) {
            /**华为离线通道初始化**/
            HuaWeiRegister.register(BaseApplication.getInstance());

            /**小米离线通道初始化**/
            MiPushRegistar.register(BaseApplication.getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

            /**魅族离线通道初始化**/
            MeizuRegister.register(BaseApplication.getInstance(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

    }
}

package com.sellalix.zhaobiao.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.sellalix.zhaobiao.utils.MiitHelper;
import com.sellalix.zhaobiao.utils.PushHelper;
import com.sellalix.zhaobiao.utils.RegisterActivityUtils;

/**
 * The app's Application: keeps the instance the helpers reach through getInstance() and starts
 * what they expect to be running (utilcode, the activity counter, push, the device OAID).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static boolean isSupportOaid = true;
    private static String oaid = "";

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode's SPUtils, NetworkUtils, ToastUtils... read the app from here.
        Utils.init(this);
        RegisterActivityUtils.getRegisterActivity(this);
        PushHelper.init(this);
        new MiitHelper(ids -> oaid = ids).getDeviceIds(this);
    }

    /**
     * The channel from the manifest's UMENG_CHANNEL meta-data, "" when there is none.
     */
    public String getChannelName() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("BaseApplication", e.toString());
        }
        return "";
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport, int errCode) {
        isSupportOaid = isSupport;
        Log.d("BaseApplication", "OAID not supported, code " + errCode);
    }
}

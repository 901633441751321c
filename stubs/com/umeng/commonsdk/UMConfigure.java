// Stand-in for Umeng's common SDK set-up (utils/PushHelper): no analytics server here, so init only logs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init channel=" + channel + " (stand-in, nothing is sent)");
    }
}

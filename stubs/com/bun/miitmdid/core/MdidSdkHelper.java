// Stand-in for MSA's MdidSdkHelper (utils/MiitHelper): no device ids here, so InitSdk answers 1008612 (device
// not supported) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}

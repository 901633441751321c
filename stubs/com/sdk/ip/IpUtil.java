package com.sdk.ip;

import android.content.Context;

/**
 * Stand-in for the IP lookup SDK (com.sdk.ip.IpUtil), written from home/fragment/HomeFragment2's
 * one call, {@code IpUtil.getInstance().init(activity, "sellalix")}. The SDK reports the device's
 * address to its maker's service, which can't be reached here; nothing in the app reads a result,
 * so init does nothing.
 */
public class IpUtil {

    private static final IpUtil INSTANCE = new IpUtil();

    private IpUtil() {
    }

    public static IpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
    }
}

/*
 * Returns the OAID from BaseApplication when it is supported, otherwise an empty string.
 */
package com.sellalix.zhaobiao.utils;

import com.sellalix.zhaobiao.base.BaseApplication;

public class DevicesUtil {

    public static String getOaid() {
        return BaseApplication.isSupportOaid() ? BaseApplication.getOaid() : "";
    }
}

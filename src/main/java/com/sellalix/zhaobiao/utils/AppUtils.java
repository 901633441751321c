/*
 * Reads the version name of the app's own installed package. A NameNotFoundException yields an
 * empty string instead of an exception.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

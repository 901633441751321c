// Stand-in for Umeng's UMUtils (utils/PushHelper): the app runs in one process here, so it is always the main one.
package com.umeng.commonsdk.utils;

import android.content.Context;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        return true;
    }
}

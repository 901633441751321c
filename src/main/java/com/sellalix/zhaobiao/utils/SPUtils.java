package com.sellalix.zhaobiao.utils;

import android.content.Context;

/**
 * Small flags of the app ("phone_", "storage", "RxPermissions") kept as text in one preferences
 * file.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(key, String.valueOf(defaultValue));
    }
}

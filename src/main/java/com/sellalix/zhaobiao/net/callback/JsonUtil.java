/*
 * Converts between JSON text and Java objects with fastjson; empty input gives null from both
 * readers.
 */
package com.sellalix.zhaobiao.net.callback;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtil {

    /**
     * Empty or malformed text gives null.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            Log.e("JsonUtil", e.toString());
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // Unlike jsonToBean, malformed text is not caught here, so the RuntimeException reaches
        // the caller.
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, cls);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}

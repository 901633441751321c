/*
 * Persists objects as JSON strings in one SharedPreferences file through SPUtils, using JsonUtil
 * to convert both ways; saveBean and getBean are inverses for the same cache key.
 */
package com.sellalix.zhaobiao.bean.model;

import com.blankj.utilcode.util.SPUtils;
import com.sellalix.zhaobiao.net.callback.JsonUtil;

public class BaseModelUtil {
    private static String spName = "BaseModel";

    public static void clearCache() {
        // Wipes every key in this file, not only one model's entry.
        SPUtils.getInstance(spName).clear();
    }

    public static <T> T getBean(String cacheKey, Class<T> classOfT) {
        // A missing key yields an empty string here, so the result then depends on how JsonUtil
        // handles empty input.
        String json = SPUtils.getInstance(spName).getString(cacheKey, "");
        return JsonUtil.jsonToBean(json, classOfT);
    }

    public static <T> void saveBean(String cacheKey, T t) {
        String json = JsonUtil.toJsonString(t);
        SPUtils.getInstance(spName).put(cacheKey, json);
    }

    public static <T> void saveBeanNow(String cacheKey, T t) {
        String json = JsonUtil.toJsonString(t);
        // The true flag makes SPUtils commit synchronously, so the value is on disk when this
        // returns, unlike saveBean's asynchronous write.
        SPUtils.getInstance(spName).put(cacheKey, json, true);
    }

}

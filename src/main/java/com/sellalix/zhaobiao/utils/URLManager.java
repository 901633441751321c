/*
 * Keeps a base address chosen from a list of candidates. The list is stored as JSON in
 * SharedPreferences, and the chosen entry is cached in a static field. setBaseUrlList must run
 * with a non-empty list before either read, because with nothing stored Gson parses the empty
 * default into null. getBaseUrlRandom loads entry 0 on first use and then returns the cache;
 * updateBaseUrl replaces the cache with the entry at a given index.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellalix.zhaobiao.base.BaseApplication;

import java.util.List;

public class URLManager {

    /**
     * Cached address: null until first read, then shared by all callers until updateBaseUrl
     * overwrites it.
     */
    private static String baseURL;
    private static final String SP_BASE_URL = "sp_base_url";
    private static final String SP_BASE_URL_LIST = "sp_base_url_list";


    /**
     * Returns the first stored entry on the first call and the cached value afterwards.
     */
    public static String getBaseUrlRandom() {
        if (baseURL == null) {
            synchronized (URLManager.class) {
                SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_BASE_URL, Context.MODE_PRIVATE);
                String baseUrlListStr = sp.getString(SP_BASE_URL_LIST, "");
                Gson gson = new Gson();
                List<String> baseUrlStringList = gson.fromJson(baseUrlListStr, new TypeToken<List<String>>() {
                }.getType());
                baseURL = baseUrlStringList.get(0);
            }
        }

        return baseURL;
    }

    public static void setBaseUrlList(List<String> urlList) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_BASE_URL, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String toJson = gson.toJson(urlList);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // following read in this process sees the new list. The cached baseURL is not reset here.
        sp.edit().putString(SP_BASE_URL_LIST, toJson).apply();
    }

    /**
     * crashCount is used directly as a list index: 0 selects the first address, and a value at or
     * past the list size throws IndexOutOfBoundsException.
     */
    public static void updateBaseUrl(int crashCount) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_BASE_URL, Context.MODE_PRIVATE);
        String baseUrlListStr = sp.getString(SP_BASE_URL_LIST, "");
        Gson gson = new Gson();
        List<String> baseUrlStringList = gson.fromJson(baseUrlListStr, new TypeToken<List<String>>() {
        }.getType());
        baseURL = baseUrlStringList.get(crashCount);
    }

}

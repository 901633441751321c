/*
 * Caches the login token through BaseModelUtil under a fixed key. getInstance reads it back or
 * falls back to a fresh model, and save writes it synchronously.
 */
package com.sellalix.zhaobiao.bean.model;

import java.io.Serializable;

/**
 * 登录的缓存model，只存登录需要的字段
 */
public class LoginModel implements Serializable {
    private static String cacheKey = "LoginModel";

    private String token = "";

    public static void clearCache() {
        // Overwrites the entry with an empty string's JSON instead of removing it, leaving other
        // keys untouched.
        BaseModelUtil.saveBean(cacheKey, "");
    }

    public static LoginModel getInstance() {
        LoginModel cache = BaseModelUtil.getBean(cacheKey, LoginModel.class);

        // Covers a missing or unreadable entry, so getInstance never returns null.
        if (cache == null) {
            cache = new LoginModel();
        }
        return cache;
    }

    public String getToken() {
        return token;
    }

    public void save() {
        BaseModelUtil.saveBeanNow(cacheKey, this);
    }

    public void setToken(String token) {
        this.token = token;
    }
}

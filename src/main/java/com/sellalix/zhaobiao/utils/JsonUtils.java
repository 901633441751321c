package com.sellalix.zhaobiao.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A deep copy of source as a clazz object, made through its JSON.
     */
    public static <T> T copyEntity(Object source, Class<T> clazz) {
        return GSON.fromJson(GSON.toJson(source), clazz);
    }
}

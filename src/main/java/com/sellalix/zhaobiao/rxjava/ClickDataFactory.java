/*
 * Each public method builds a string map of request parameters and hands it to HttpRequest with
 * the shared IGNORE callback. Nothing comes back to the caller, and failures are dropped.
 */
package com.sellalix.zhaobiao.rxjava;

import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.net.HttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports clicks and searches to the server; the answers are not used.
 */
public class ClickDataFactory {

    /**
     * It holds no state, so one instance serves every report.
     */
    private static final SimpleCallback IGNORE = new SimpleCallback() {
        @Override
        public void onSuccess(SimpleResponseEntity t) {
        }

        @Override
        public void onFailed(int code, String msg) {
        }
    };

    /**
     * 自定义标的物点击
     */
    public static void clickDate(String customId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", customId);
        HttpRequest.customClick(map, IGNORE);
    }

    /**
     * 记录标的物搜索
     */
    public static void bidSearch(int totalCount, String keyword) {
        HttpRequest.bidSearch(searchMap(totalCount, keyword), IGNORE);
    }

    /**
     * 记录企业搜索
     */
    public static void enterpriseSearch(int totalCount, String keyword) {
        HttpRequest.enterpriseSearch(searchMap(totalCount, keyword), IGNORE);
    }

    /**
     * Both search reports send this shape: the keyword as given and the count as decimal text
     * under "num", so 12 becomes "12".
     */
    private static Map<String, String> searchMap(int totalCount, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("num", String.valueOf(totalCount));
        return map;
    }
}

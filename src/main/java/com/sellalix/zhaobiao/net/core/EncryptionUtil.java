/*
 * Exposes request signing under this name by passing the parameter map straight to
 * MDUtil.getSignMD5.
 */
package com.sellalix.zhaobiao.net.core;

import com.sellalix.zhaobiao.utils.MDUtil;

import java.util.Map;

public class EncryptionUtil {
    /**
     * 请求签名：参数按 key 排序拼成 key=value&...，加盐后取 MD5（见 MDUtil.getSignMD5）
     */
    public static String createLinkString(Map<String, String> map) {
        return MDUtil.getSignMD5(map);
    }
}

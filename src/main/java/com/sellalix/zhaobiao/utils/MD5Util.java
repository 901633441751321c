/*
 * Wraps the EncryptUtils MD5 hex digest and forces lowercase whatever case the library returns.
 */
package com.sellalix.zhaobiao.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class MD5Util {
    /**
     * 32 位小写 MD5，MDUtil.getSignMD5 用它给请求签名
     */
    public static String md5(String string) {
        return EncryptUtils.encryptMD5ToString(string).toLowerCase();
    }
}

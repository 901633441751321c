/*
 * Normalises display strings: returns the input unless it is null or exactly one of a fixed set of
 * empty or zero-like placeholders, in which case it returns the no-data message.
 */
package com.sellalix.zhaobiao.utils;

public class StringSpecificationUtil {
    /**
     * 判断是否是非法数据：若是返回“暂无数据”
     * @return 是：合法， 否：暂无数据
     */
    public static String isIllegalData(String str) {
        if(isLegalData(str)) {
            return str;
        } else{
            return "暂无数据";
        }
    }

    /**
     * 判断非法数据
     * @return true：合法， false：非法
     */
    private static boolean isLegalData(String str) {
        if(str == null) return false;
        // Matching is exact, with no trimming, so "0.00" or two spaces pass as legal.
        String[] illegalDatas = {"", " ", "-", "--", "——", "0", "00", "0.0"};
        for(int i = 0;i < illegalDatas.length;i++) {
            if(str.equals(illegalDatas[i]))
                return false;
        }
        return true;
    }
}

/*
 * Splits the raw text on semicolons and keeps the braced values of resultStatus and result; memo
 * and other items are ignored. Empty input leaves both fields null.
 */
package com.sellalix.zhaobiao.utils;

import android.text.TextUtils;

/**
 * The answer of a pay task, text of the form "resultStatus={9000};result={...};memo={...}".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // This check must come first because "resultStatus" also starts with "result". Tested
            // the other way round, the status would be written into result.
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item);
            } else if (item.startsWith("result")) {
                result = valueOf(item);
            }
        }
    }

    /**
     * For example, "resultStatus={9000}" gives "9000". If "={" is missing (start becomes 1) or
     * there is no closing brace after it, the value is "".
     */
    private static String valueOf(String item) {
        int start = item.indexOf("={") + 2;
        int end = item.lastIndexOf("}");
        return start >= 2 && end >= start ? item.substring(start, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

// Stand-in for Alipay's PayTask (user/fragment/PayVipFragment1/2, expand/fragment/WebDataShoppFragment): no
// Alipay here, so pay() answers unpaid: resultStatus 6001 (user cancelled), in the result string
// "resultStatus={6001};memo={...};result={}" that utils/PayResult reads. Only a test may set resultStatus
// (e.g. to "9000") to take the paid branch; main code never sets it.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "pay " + orderInfo + " -> " + resultStatus);
        String memo = "9000".equals(resultStatus) ? "支付成功" : "用户取消";
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={}";
    }
}

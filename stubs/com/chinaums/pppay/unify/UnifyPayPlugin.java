// Stand-in for the ChinaUMS UnifyPayPlugin (user/fragment/PayVipFragment1/2, WebDataShoppFragment): no wallet
// app here, so a pay request answers unpaid: resultCode "1000" (user cancelled; the app counts only "0000" as
// paid). The app registers no listener; the answer goes to the given page (and its fragments) that implement
// UnifyPayListener, as the pay fragments do. Only a test may set resultCode (e.g. to "0000") to take the paid
// branch; main code never sets it.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class UnifyPayPlugin {
    public static String resultCode = "1000";

    private final Context context;

    private UnifyPayPlugin(Context context) {
        this.context = context;
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return new UnifyPayPlugin(context);
    }

    public void sendPayRequest(UnifyPayRequest request) {
        String info = "0000".equals(resultCode) ? "支付成功" : "用户取消支付";
        Log.i("UnifyPayPlugin", "pay channel " + request.payChannel + " -> " + resultCode);
        if (context instanceof UnifyPayListener) {
            ((UnifyPayListener) context).onResult(resultCode, info);
        }
        if (context instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
                if (f instanceof UnifyPayListener) {
                    ((UnifyPayListener) f).onResult(resultCode, info);
                }
            }
        }
    }
}

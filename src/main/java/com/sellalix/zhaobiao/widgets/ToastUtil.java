/*
 * Shows app toasts from static helpers, each inflating its own layout into a new Toast built on
 * the application context. Every helper except showMyToast shares one duplicate filter: a text
 * equal to lastToast is dropped unless more than 2000 ms passed since it was last shown, and each
 * toast that passes updates mToast, lastToast and lastToastTime. showCenter2 and showMyToast keep
 * a toast up longer by re-showing it from a Timer every 3000 ms and cancelling everything after a
 * given total time.
 */
package com.sellalix.zhaobiao.widgets;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    /**
     * Last toast built by a filtered helper; null until one is shown, and showMyToast never sets
     * it.
     */
    private static Toast mToast;
    /**
     * Shared by every filtered helper, so a warning repeating the text of a normal toast within
     * 2000 ms is also dropped.
     */
    private static CharSequence lastToast = "";
    /**
     * Epoch milliseconds of the last shown filtered toast; the window counts from that display,
     * not from skipped attempts.
     */
    private static long lastToastTime;

    public static Toast getToast() {
        return mToast;
    }

    /**
     * Top gravity with FILL_HORIZONTAL stretches the toast across the screen width; yOffset moves
     * it down from the top edge.
     */
    public static void showToastTop(CharSequence attention, int yOffset) {
        showToast(attention, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.FILL_HORIZONTAL, yOffset);
    }

    private static void showToast(CharSequence text, int duration, int gravity, int yOffset) {
        // Null or empty text returns before the clock is read, so it never touches the filter
        // fields.
        if (text == null || text.equals("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: "A" shown at t=0, "A" again at 1500 ms is skipped, at 2500 ms it shows; a
        // different text shows at once. Math.abs lets a clock set backwards count by the size of
        // the gap.
        if (!text.equals(lastToast) || Math.abs(currentTime - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View view = inflater.inflate(R.layout.base_toast_normal, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            tv_toast.setText(text);
            mToast = new Toast(BaseApplication.getInstance());
            mToast.setView(view);
            mToast.setGravity(gravity, 0, yOffset);
            mToast.setDuration(duration);
            mToast.show();
            lastToast = text;
            lastToastTime = System.currentTimeMillis();
        }
    }

    /**
     * Centered toast using the toast_message layout, under the same duplicate filter.
     */
    public static void showToastCenter(CharSequence text) {
        showCenter(text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    private static void showCenter(CharSequence text, int duration, int gravity) {
        if (text == null || text.equals("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (!text.equals(lastToast) || Math.abs(currentTime - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View view = inflater.inflate(R.layout.toast_message, null);
            TextView tv_toast = view.findViewById(R.id.tv_checkin);
            tv_toast.setText(text);
            mToast = new Toast(BaseApplication.getInstance());
            mToast.setView(view);
            mToast.setGravity(gravity, 0, 0);
            mToast.setDuration(duration);
            mToast.show();
            lastToast = text;
            lastToastTime = System.currentTimeMillis();
        }
    }



    public static void showToastCenter2(CharSequence text, final int tim) {
        showCenter2(text, Toast.LENGTH_SHORT, Gravity.CENTER, tim);
    }

    /**
     * Example for tim = 7000: the toast shows at 0, 3000 and 6000 ms, then at 7000 ms it and both
     * timers are cancelled. A negative tim makes Timer.schedule throw IllegalArgumentException.
     */
    private static void showCenter2(CharSequence text, int duration, int gravity, final int tim) {
        if (text == null || text.equals("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (!text.equals(lastToast) || Math.abs(currentTime - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View view = inflater.inflate(R.layout.toast_message, null);
            TextView tv_toast = view.findViewById(R.id.tv_checkin);
            tv_toast.setText(text);
            mToast = new Toast(BaseApplication.getInstance());
            mToast.setView(view);
            mToast.setGravity(gravity, 0, 0);
            mToast.setDuration(duration);
            // The filter fields are set here, before the timer's first show.
            lastToast = text;
            lastToastTime = System.currentTimeMillis();

            final Toast toast = mToast;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Uses the toast captured when scheduled, not whatever mToast holds later.
                    toast.show();
                }
            }, 0, 3000);
            // Each new Timer starts its own thread; timer2 fires once after tim ms and cancels the
            // toast and both timers, which ends them.
            final Timer timer2 = new Timer();
            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    toast.cancel();
                    timer.cancel();
                    timer2.cancel();
                }
            }, tim);
        }
    }

    /**
     * Skips the duplicate filter and leaves mToast and the filter fields untouched; it uses the
     * platform's default toast layout. Re-showing the LENGTH_LONG toast every 3000 ms keeps it
     * visible until tim ms.
     */
    public static void showMyToast(CharSequence text, final int tim) {
        final Toast toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG);
        //定时任务
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                timer2.cancel();
            }
        }, tim);//设置Toast显示总时间
    }

    /**
     * 警告提示
     */
    public static void showAttentionTop(CharSequence attention, int yOffset) {
        // Same top, full-width placement as showToastTop, but with the attention layout.
        showAttention(attention, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.FILL_HORIZONTAL, yOffset);
    }

    /**
     * 警告提示
     *
     * @param attention 警告
     * @param duration  显示时间
     * @param gravity   对齐方式
     */
    private static void showAttention(CharSequence attention, int duration, int gravity, int yOffset) {
        if (attention == null || attention.equals("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (!attention.equals(lastToast) || Math.abs(currentTime - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View view = inflater.inflate(R.layout.base_toast_attention, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            tv_toast.setText(attention);
            mToast = new Toast(BaseApplication.getInstance());
            mToast.setView(view);
            mToast.setGravity(gravity, 0, yOffset);
            mToast.setDuration(duration);
            mToast.show();
            lastToast = attention;
            lastToastTime = System.currentTimeMillis();
        }
    }

    public static void showToastWarning(CharSequence warning) {
        // Full-width at the top with no offset, unlike showAttentionTop.
        showToastWarning(warning, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.FILL_HORIZONTAL);
    }

    /**
     * 警告提示
     */
    private static void showToastWarning(CharSequence warning, int duration, int gravity) {
        if (warning == null || warning.equals("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (!warning.equals(lastToast) || Math.abs(currentTime - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View view = inflater.inflate(R.layout.base_toast_warning, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            tv_toast.setText(warning);
            mToast = new Toast(BaseApplication.getInstance());
            mToast.setView(view);
            mToast.setGravity(gravity, 0, 0);
            mToast.setDuration(duration);
            mToast.show();
            lastToast = warning;
            lastToastTime = System.currentTimeMillis();
        }
    }

    public static void showSignCenter(CharSequence checkin,int rank,int integral) {
        showSign(checkin, Toast.LENGTH_SHORT, Gravity.FILL_HORIZONTAL,rank,integral);
    }

    /**
     * The displayed message is built from todayIntegral alone; text serves only for the empty
     * check and as the duplicate key, so two calls with the same text within 2000 ms show once.
     */
    private static void showSign(CharSequence text, int duration, int gravity,int rank ,int todayIntegral) {
        if (text == null || text.equals("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (!text.equals(lastToast) || Math.abs(currentTime - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View view = inflater.inflate(R.layout.toast_signin_message, null);
            TextView tv_toast = view.findViewById(R.id.tv_checkin);
            tv_toast.setText("签到成功  +" + todayIntegral+"  ");
            mToast = new Toast(BaseApplication.getInstance());
            mToast.setView(view);
            mToast.setGravity(gravity, 0, 0);
            mToast.setDuration(duration);
            mToast.show();
            lastToast = text;
            lastToastTime = System.currentTimeMillis();
        }
    }
}

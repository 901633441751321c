/*
 * Runs a per-second countdown on a button: beginRun sets the run flag and calls run directly, and
 * run reposts itself every 1000 ms while the flag holds. Each tick lowers seconds and shows it
 * before afterText; at zero it restores beforeText and the primary color, re-enables the button
 * and clears the flag, so the next tick removes its callbacks.
 */
package com.sellalix.zhaobiao.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.sellalix.zhaobiao.R;

public class ButtonTimer extends AppCompatButton implements Runnable {

    private String beforeText = "获取验证码";
    private String afterText = "s后重新发送";
    private boolean run = false;


    public ButtonTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setTimes must come before each beginRun, because a finished countdown leaves this at 0.
     */
    private long seconds;// 倒计时的秒数
    private int timeNumber;

    public void setBeforeText(String text) {
        beforeText = text;
    }

    public void setAfterText(String text) {
        afterText = text;
    }

    private void computeTime() {
        seconds--;
        if (seconds < 0)
            seconds = 0;
    }

    public void beginRun() {
        run = true;
        run();
    }


    public void setTimes(long seconds) {
        this.seconds = seconds;
    }

    public boolean isRun() {
        return run;
    }

    @Override
    public void run() {
        if (run) {
            computeTime();
            // Example: setTimes(60) then beginRun shows 59 at once, since the decrement comes
            // first, shows 1 after 58 s, and restores one second later.
            if (seconds != 0) {
                String buttonText = seconds + afterText;
                setBackgroundColor(getResources().getColor(R.color.transparent));//android:background="@null"
                setText(buttonText); //重新给Button设置文字
                setTextColor(getResources().getColor(R.color.txt_gray));
            } else {
                timeNumber = 0;
                setText(beforeText);
                setBackgroundColor(getResources().getColor(R.color.transparent));//android:background="@null"

                setTextColor(getResources().getColor(R.color.colorPrimary));
                setEnabled(true); //设置可点击
                run = false;
            }
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this); //停止Timer
        }
    }

    /**
     * The next posted tick sees the cleared flag and removes its callbacks; the text stays as last
     * shown.
     */
    public void stopRun() {
        timeNumber = 1;
        run = false;
    }

}

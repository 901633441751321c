/*
 * Holds a target number, an int-or-float mode and a duration. start builds a fresh ValueAnimator
 * from these on each call and writes every frame's value as the text. withNumber sets the mode, so
 * it must run before start for the count to use it.
 */
package com.sellalix.zhaobiao.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view that counts up from 0 to the number given by withNumber over the duration, then
 * calls the end listener (read when the count ends, so it may be set after start()).
 */
public class RiseNumberTextView extends AppCompatTextView implements IRiseNumber {

    private float number;
    /**
     * Set by whichever withNumber overload ran last. It picks both the animator type and the text
     * format.
     */
    private boolean isInt;
    private long duration = 1000;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        // In int mode the stored float is cast back, so withNumber(1234) counts 0..1234 in whole
        // numbers; float mode animates floats.
        ValueAnimator animator = isInt ? ValueAnimator.ofInt(0, (int) number) : ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        // Float frames print with two decimals in the default locale, so 3.5 shows as "3.50", with
        // a comma in locales that use one.
        animator.addUpdateListener(a -> setText(isInt ? String.valueOf(a.getAnimatedValue())
                : String.format(Locale.getDefault(), "%.2f", (Float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void withNumber(int number) {
        this.number = number;
        isInt = true;
    }

    @Override
    public void withNumber(float number) {
        this.number = number;
        isInt = false;
    }

    @Override
    public void setOnEndListener(EndListener callback) {
        endListener = callback;
    }

    public interface EndListener {
        void onEndFinish();
    }
}

/*
 * Starts one-off view animations that share the 300 ms DURATION, through View.startAnimation.
 */
package com.sellalix.zhaobiao.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final long DURATION = 300;

    /**
     * Slides the view up from below its place.
     */
    public static void doSlideBottom(View view) {
        // Y moves from one view height below (1, relative to itself) to its laid-out place while X
        // stays put. Only the drawing moves; the view's layout position does not change.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void doAnimationFadeIn(View view) {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}

package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the ImmersionBar status bar library (com.gyf.barlibrary), written from the app's
 * calls: {@code ImmersionBar.with(activity | fragment)[.transparentStatusBar()]
 * [.statusBarDarkFont(b)][.keyboardEnable(b)].init()}. init() applies the settings to the
 * activity's window with the platform's own flags: the content is laid out under a transparent
 * status bar (the app then pushes its title bars down by the status bar height itself), the
 * status bar icons are dark or light, and with keyboardEnable the content gets a bottom padding as
 * tall as the soft keyboard, which a full-screen layout otherwise does not get.
 */
public class ImmersionBar {

    /** Decor views that already have the keyboard listener. */
    private static final Set<View> KEYBOARD_WATCHED = Collections.newSetFromMap(new WeakHashMap<>());

    private final Activity activity;
    private boolean darkFont;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /** The status bar is transparent; init() makes it so in any case. */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    /** true: dark status bar icons and text (for light title bars); false: light ones. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** true: the content is padded up above the soft keyboard while it shows. */
    public ImmersionBar keyboardEnable(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    public void init() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (KEYBOARD_WATCHED.add(decor)) {
                View content = decor.findViewById(android.R.id.content);
                decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect visible = new Rect();
                    decor.getWindowVisibleDisplayFrame(visible);
                    int covered = decor.getRootView().getHeight() - visible.bottom;
                    // Less than a quarter of the screen is the navigation bar, not a keyboard.
                    int bottom = covered > decor.getRootView().getHeight() / 4 ? covered : 0;
                    if (content != null && content.getPaddingBottom() != bottom) {
                        content.setPadding(0, 0, 0, bottom);
                    }
                });
            }
        }
    }
}

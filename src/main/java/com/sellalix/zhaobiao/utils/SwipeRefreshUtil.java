/*
 * Gives a SwipeRefreshLayout's progress spinner three colours, which it cycles in the given order:
 * the accent resource first, then two platform colours.
 */
package com.sellalix.zhaobiao.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellalix.zhaobiao.R;

public class SwipeRefreshUtil {
    public static void initColor(SwipeRefreshLayout srfLoading) {

        srfLoading.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
    }
}

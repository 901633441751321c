package com.sellalix.zhaobiao.utils;

import android.util.Log;

import c.r.l_2;
import c.r.o;
import c.r.z;

public class LifeCycleHelper implements o {
    /**
     * Passes itself to lifecycle.a when constructed. Nothing in this class ever removes it.
     */
    public LifeCycleHelper(l_2 lifecycle) {
        lifecycle.a(this);
    }

    /**
     * Each handler only logs its event name at error level. onAny is a separate handler and logs
     * too.
     */
    @z(l_2.a_2.ON_CREATE)
    private void onCreate() {
        Log.e("LifeCycleHelper", "onCreate");
    }

    @z(l_2.a_2.ON_START)
    private void onStart() {
        Log.e("LifeCycleHelper", "onStart");
    }

    @z(l_2.a_2.ON_RESUME)
    private void onResume() {
        Log.e("LifeCycleHelper", "onResume");
    }

    @z(l_2.a_2.ON_PAUSE)
    private void onPause() {
        Log.e("LifeCycleHelper", "onPause");
    }

    @z(l_2.a_2.ON_STOP)
    private void onStop() {
        Log.e("LifeCycleHelper", "onStop");
    }

    @z(l_2.a_2.ON_DESTROY)
    private void onDestroy() {
        Log.e("LifeCycleHelper", "onDestroy");
    }

    @z(l_2.a_2.ON_ANY)
    private void onAny() {
        Log.e("LifeCycleHelper", "onAny");
    }
}

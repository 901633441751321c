/*
 * Writes one log line at error level, under the tag LifeCycleHelper, for each lifecycle event of
 * the Lifecycle passed to its constructor.
 */
package com.sellalix.zhaobiao.utils;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * LifecycleObserver is a marker interface, so the callbacks below are found only through their
 * OnLifecycleEvent annotations.
 */
public class LifeCycleHelper implements LifecycleObserver {
    /**
     * Passes itself to lifecycle.addObserver when constructed. Nothing in this class ever removes it.
     */
    public LifeCycleHelper(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * These methods can be private because the lifecycle library calls them through their
     * annotations and not through any interface.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate() {
        Log.e("LifeCycleHelper", "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        Log.e("LifeCycleHelper", "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        Log.e("LifeCycleHelper", "onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        Log.e("LifeCycleHelper", "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        Log.e("LifeCycleHelper", "onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        Log.e("LifeCycleHelper", "onDestroy");
    }

    /**
     * ON_ANY matches every event, so each transition logs two lines: its own line and an onAny
     * line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private void onAny() {
        Log.e("LifeCycleHelper", "onAny");
    }
}

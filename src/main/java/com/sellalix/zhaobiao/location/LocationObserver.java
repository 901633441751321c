/*
 * Base class for location callbacks that stops delivery once an attached lifecycle reaches
 * ON_DESTROY. LocationHelper calls onSuccessPre or onFailedPre, which forward to the abstract
 * onSuccess or onFailed only while isDestroy is false.
 */
package com.sellalix.zhaobiao.location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class LocationObserver<T> implements LifecycleObserver {
    private Boolean isDestroy = false;

    /**
     * Without a lifecycle the flag stays false, so every call is forwarded.
     */
    public LocationObserver() {

    }

    public LocationObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * 响应生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        isDestroy = true;
    }

    public void onFailedPre(String message) {
        if (isDestroy) {
            return;
        }
        onFailed(message);
    }

    /**
     * 定位失败回调方法
     *
     * @param message 错误信息
     */
    public abstract void onFailed(String message);

    public void onSuccessPre(T t) {
        if (isDestroy) {
            return;
        }
        onSuccess(t);
    }

    /**
     * 定位成功回调方法
     */

    public abstract void onSuccess(T t);

}

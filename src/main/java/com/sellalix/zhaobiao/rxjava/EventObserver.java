/*
 * Turns an RxJava Observer into a single onSuccess callback plus an overridable onFailed that
 * shows a warning toast by default; when built with a Lifecycle it registers itself, and after
 * ON_DESTROY both results are dropped.
 */
package com.sellalix.zhaobiao.rxjava;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives what UserDataFactory and InitDataFactory hand out. Bound to a Lifecycle, it drops results
 * that arrive after ON_DESTROY.
 */
public abstract class EventObserver<T> implements Observer<T>, LifecycleObserver {

    /**
     * Set only by the lifecycle callback, so an observer built without a Lifecycle delivers every
     * result.
     */
    private boolean destroyed;

    public EventObserver() {
    }

    public EventObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public abstract void onSuccess(T t);

    public void onFailed(String message) {
        ToastUtil.showToastWarning(message);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (!destroyed) onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message may be null, and is passed on unchanged.
        if (!destroyed) onFailed(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        destroyed = true;
    }
}

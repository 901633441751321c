/*
 * Routes SimpleResponseEntity results: null items, unsuccessful codes and stream errors become
 * onFailed calls, success goes to onSuccess, and onFinish follows each. Built with a Lifecycle, it
 * disposes its subscription when that lifecycle is destroyed.
 */
package com.sellalix.zhaobiao.net.callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class SimpleCallback implements Observer<SimpleResponseEntity>, LifecycleObserver {

    private Disposable disposable;

    public SimpleCallback() {

    }

    /**
     * Registering here is what lets onDestroy run; with the no-argument constructor the
     * subscription is not disposed on destroy.
     */
    public SimpleCallback(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(SimpleResponseEntity t) {
        if (t == null) {
            onFailed(400, "数据获取失败");
        } else {
            if (t.isSuccess()) {
                onSuccess(t);
            } else {
                // Code -2 first calls UserDataFactory.onDestroy and posts QuitEvent("-2"), then
                // still falls through to onFailed.
                if (t.getCode() == -2) {
                    UserDataFactory.onDestroy();
                    EventBus.getDefault().post(new QuitEvent("-2"));
                }
                onFailed(t.getCode(), t.getMsg());
            }
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onFailed(404, HttpCallback.parseHttpErrorInfo(e));
        onFinish();
    }


    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(SimpleResponseEntity t);

    public void onFinish() {
    }

    /**
     * By default shows msg as a warning toast; overriding replaces this, including for the 400 and
     * 404 cases.
     */
    public void onFailed(int code, String msg) {
        ToastUtil.showToastWarning(msg);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}

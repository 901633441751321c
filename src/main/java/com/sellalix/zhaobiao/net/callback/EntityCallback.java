/*
 * Turns an RxJava Observer's events into onSuccess, onFailed and onFinish hooks for subclasses.
 */
package com.sellalix.zhaobiao.net.callback;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class EntityCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    /**
     * A null item is reported as failure 400. onFinish runs after either branch, here and in
     * onError.
     */
    @Override
    public void onNext(T t) {
        if (t == null) {
            onFailed(400, "数据获取失败");
        } else {
            onSuccess(t);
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

    public abstract void onSuccess(T t);

    public void onFinish() {
    }

    public abstract void onFailed(int code, String msg);

}

/*
 * Turns each BaseResponse from an RxJava stream into callbacks. A null response or a non-success
 * code goes to onFailed, a success code goes to onSuccess, and a stream error goes to onFailed
 * with a readable message from parseHttpErrorInfo. onFinish runs after each of these paths. Code
 * -2 also clears stored user data and posts a QuitEvent before onFailed. The subscription is kept
 * so that the lifecycle observer can dispose it.
 */
package com.sellalix.zhaobiao.net.callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONException;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Like SimpleCallback, for responses parsed into BaseResponse: the Lifecycle constructor disposes the
 * subscription on ON_DESTROY.
 */
public abstract class HttpCallback<T> implements Observer<BaseResponse<T>>, LifecycleObserver {

    private Disposable disposable;

    public HttpCallback() {
    }

    public HttpCallback(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * Tests the specific network types first: SocketTimeoutException, ConnectException and
     * UnknownHostException are all IOExceptions, so moving the IOException test up would hide them
     * behind the generic message.
     */
    public static String parseHttpErrorInfo(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常（" + ((HttpException) e).code() + "）";
        } else if (e instanceof JSONException || e instanceof org.json.JSONException || e instanceof NullPointerException) {
            return "数据解析失败";
        } else if (e instanceof IOException) {
            return "网络异常";
        }
        return "未知错误";
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> t) {
        if (t == null) {
            // 400 is a local code for an empty result, not an HTTP status that was received.
            onFailed(400, "数据获取失败");
        } else if (t.isSuccess()) {
            onSuccess(t);
        } else {
            // Runs before onFailed, so the user data is already gone by the time the subclass
            // reacts.
            if (t.getCode() == -2) {
                UserDataFactory.onDestroy();
                EventBus.getDefault().post(new QuitEvent("-2"));
            }
            onFailed(t.getCode(), t.getMsg());
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // 404 stands for every transport or parse failure here, whatever the real cause.
        onFailed(404, parseHttpErrorInfo(e));
        onFinish();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseResponse<T> result);

    public void onFinish() {
    }

    /**
     * Default shows the message as a warning toast; override to replace it.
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

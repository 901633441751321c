/*
 * Turns raw string responses into typed results. The upstream call and the mapping run on the io
 * scheduler, and results arrive on the Android main thread. The Http mappers first read a
 * BaseResponse envelope (code, msg, data string), then parse the data string with the requested
 * class. The WithCache and FirstCache variants concat a source built from the class and cache key
 * ahead of the network mapping. That mapping saves successful responses under the same key, and
 * posts a NetworkEvent when the device is offline.
 */
package com.sellalix.zhaobiao.net.callback;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.model.BaseModelUtil;
import com.sellalix.zhaobiao.event.NetworkEvent;
import com.sellalix.zhaobiao.rxjava.CacheFirstObserver;
import com.sellalix.zhaobiao.rxjava.CacheListObserver;
import com.sellalix.zhaobiao.rxjava.CacheObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ObservableDecorator {

    /**
     * A body that is empty or not a JSON object maps to null, and RxJava 2 turns a null from map
     * into a NullPointerException at the subscriber's onError.
     */
    @NonNull
    public static Observable<SimpleResponseEntity> decorate(Observable<String> observable) {
        return observable.map(new SimpleFunction<>(SimpleResponseEntity.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like decorate, but for any class; a top-level JSON array body also ends as null.
     */
    public static <T> Observable<T> decorateEntity(Observable<String> observable, Class<T> cls) {
        return observable.map(new SimpleFunction<>(cls))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only sets the threads; the string passes through unparsed.
     */
    public static Observable<String> decorateString(Observable<String> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Object data fills object and array data fills list; with no cache key, nothing is saved.
     */
    @NonNull
    public static <T> Observable<BaseResponse<T>> decorateHttp(Observable<String> observable, Class<T> cls) {
        return observable.map(new HttpResultFunction<>(cls))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Data must be a JSON object holding a page; its list field is converted to cls.
     */
    @NonNull
    public static <T> Observable<BaseResponse<T>> decorateHttpList(Observable<String> observable, Class<T> cls) {
        return observable.map(new HttpListFunction<>(cls))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static <T> Observable<BaseResponse<T>> decorateHttpWithCache(Observable<String> observable, Class<T> cls, String cacheKey) {
        Observable<BaseResponse<T>> httpObservable = observable.map(new HttpResultFunction<>(cls, cacheKey));
        // concat subscribes to the network mapping only after the first source completes, so its
        // items reach the subscriber first; if it never completes, the request never runs.
        return Observable.concat(Observable.create(new CacheObserver<>(cls, cacheKey)), httpObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static <T> Observable<BaseResponse<T>> decorateHttpFirstCache(Observable<String> observable, Class<T> cls, String cacheKey) {
        Observable<BaseResponse<T>> httpObservable = observable.map(new HttpResultFunction<>(cls, cacheKey));
        return Observable.concat(Observable.create(new CacheFirstObserver<>(cls, cacheKey)), httpObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * List counterpart of the cache variant, saving under the same key through HttpListFunction.
     */
    @NonNull
    public static <T> Observable<BaseResponse<T>> decorateHttpListWithCache(Observable<String> observable, Class<T> cls, String cacheKey) {
        Observable<BaseResponse<T>> httpObservable = observable.map(new HttpListFunction<>(cls, cacheKey));
        return Observable.concat(Observable.create(new CacheListObserver<>(cls, cacheKey)), httpObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class HttpResultFunction<T> implements Function<String, BaseResponse<T>> {

        private Class<T> cls;
        private String tag;
        private Boolean isCache;
        private Disposable disposable;

        /**
         * The cache-key constructor turns on saving; the other leaves tag null, so its
         * NetworkEvent carries a null tag.
         */
        public HttpResultFunction(Class<T> cls, String cacheKey) {
            this.cls = cls;
            this.tag = cacheKey;
            this.isCache = true;
        }

        public HttpResultFunction(Class<T> cls) {
            this.cls = cls;
            this.isCache = false;
        }

        @Override
        public BaseResponse<T> apply(@NonNull String s) {
            // Empty input or an unparsable envelope returns null, which surfaces at onError as
            // described for decorate.
            if (TextUtils.isEmpty(s)) return null;
            BaseResponse baseResponse = JsonUtil.jsonToBean(s, BaseResponse.class);
            if (baseResponse == null) return null;
            BaseResponse<T> otherResponse = new BaseResponse<>();
            otherResponse.setCode(baseResponse.getCode());
            otherResponse.setMsg(baseResponse.getMsg());
            otherResponse.setData(baseResponse.getData());
            String data = otherResponse.getData();
            // Saving needs both a cache key and isSuccess, and happens before object or list are
            // set below.
            if (isCache && otherResponse.isSuccess()) BaseModelUtil.saveBean(tag, otherResponse);
            if (!TextUtils.isEmpty(data)) {
                try {
                    // nextValue reads only the first JSON value to choose a branch: data starting
                    // with '[' gives a JSONArray and fills list, while a string or number fills
                    // neither.
                    Object tokener = new JSONTokener(data).nextValue();
                    if (tokener instanceof JSONObject) {
                        otherResponse.setObject(JsonUtil.jsonToBean(data, cls));
                    } else if (tokener instanceof JSONArray) {
                        otherResponse.setList(JsonUtil.jsonToList(data, cls));
                    }
                } catch (JSONException e) {
                    // Malformed data is only logged; the response still goes out with code, msg
                    // and the raw data.
                    Log.e("context", e.toString());
                }
            }
            // Checked on every mapped response, so an offline notice is posted even when a body
            // did arrive.
            if (!NetworkUtils.isConnected()) {
                if (disposable != null && !disposable.isDisposed()) disposable.dispose();
                // delay, even of zero, runs the post on RxJava's computation scheduler after this
                // call returns; disposing the earlier handle first drops a notice still pending.
                disposable = Observable.just("time").delay(0, TimeUnit.MILLISECONDS)
                        .subscribe(s1 -> EventBus.getDefault().post(new NetworkEvent(tag)));
            }
            return otherResponse;
        }

    }

    /**
     * Same envelope, cache and offline handling as HttpResultFunction, but the data is read as a
     * page.
     */
    public static class HttpListFunction<T> implements Function<String, BaseResponse<T>> {
        private Class<T> cls;
        private String tag;
        private Boolean isCache;
        private Disposable disposable;

        public HttpListFunction(Class<T> cls, String cacheKey) {
            this.cls = cls;
            this.tag = cacheKey;
            this.isCache = true;
        }

        public HttpListFunction(Class<T> cls) {
            this.cls = cls;
            this.isCache = false;
        }

        @Override
        public BaseResponse<T> apply(@NonNull String s) {
            if (TextUtils.isEmpty(s)) return null;
            BaseResponse baseResponse = JsonUtil.jsonToBean(s, BaseResponse.class);
            if (baseResponse == null) return null;
            BaseResponse<T> otherResponse = new BaseResponse<>();
            otherResponse.setCode(baseResponse.getCode());
            otherResponse.setMsg(baseResponse.getMsg());
            otherResponse.setData(baseResponse.getData());
            String data = otherResponse.getData();
            if (isCache && otherResponse.isSuccess()) BaseModelUtil.saveBean(tag, otherResponse);
            if (!TextUtils.isEmpty(data)) {
                try {
                    Object tokener = new JSONTokener(data).nextValue();
                    if (tokener instanceof JSONObject) {
                        // Array or scalar data leaves pagerEntity unset; fastjson parses the page
                        // wrapper, then its list field becomes the typed pager list.
                        BasePagerEntity pagerEntity = JSON.parseObject(data, BasePagerEntity.class);
                        pagerEntity.setPagerList(JsonUtil.jsonToList(pagerEntity.getList(), cls));
                        otherResponse.setPagerEntity(pagerEntity);
                    }
                } catch (JSONException e) {
                    Log.e("context", e.toString());
                }
            }
            if (!NetworkUtils.isConnected()) {
                if (disposable != null && !disposable.isDisposed()) disposable.dispose();
                disposable = Observable.just("time").delay(0, TimeUnit.MILLISECONDS)
                        .subscribe(s1 -> EventBus.getDefault().post(new NetworkEvent(tag)));
            }
            return otherResponse;
        }
    }

    /**
     * Maps the whole body to cls, with no code/msg envelope.
     */
    public static class SimpleFunction<T> implements Function<String, T> {
        private Class<T> cls;

        public SimpleFunction(Class<T> cls) {
            this.cls = cls;
        }

        @Override
        public T apply(@io.reactivex.annotations.NonNull String s) throws Exception {
            if (TextUtils.isEmpty(s)) return null;
            // Malformed JSON throws JSONException out of apply, so the stream fails to onError; a
            // valid non-object value yields null.
            Object tokener = new JSONTokener(s).nextValue();
            return tokener instanceof JSONObject ? JsonUtil.jsonToBean(s, cls) : null;
        }
    }
}

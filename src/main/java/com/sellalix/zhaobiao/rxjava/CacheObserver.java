package com.sellalix.zhaobiao.rxjava;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.sellalix.zhaobiao.bean.model.BaseModelUtil;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.JsonUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The cache source of ObservableDecorator.decorateHttpWithCache: offline, it emits the response that
 * the last successful request saved under the cache key (object or list filled again from its data),
 * then completes; online, or with nothing saved, it only completes.
 */
public class CacheObserver<T> implements ObservableOnSubscribe<BaseResponse<T>> {
    protected final Class<T> cls;
    protected final String cacheKey;

    public CacheObserver(Class<T> cls, String cacheKey) {
        this.cls = cls;
        this.cacheKey = cacheKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<BaseResponse<T>> emitter) throws Exception {
        BaseResponse<T> response = BaseModelUtil.getBean(cacheKey, BaseResponse.class);
        if (wanted() && response != null && !TextUtils.isEmpty(response.getData())) {
            fill(response);
            emitter.onNext(response);
        }
        emitter.onComplete();
    }

    protected boolean wanted() {
        return !NetworkUtils.isConnected();
    }

    protected void fill(BaseResponse<T> response) throws Exception {
        Object token = new JSONTokener(response.getData()).nextValue();
        if (token instanceof JSONObject) {
            response.setObject(JsonUtil.jsonToBean(response.getData(), cls));
        } else if (token instanceof JSONArray) {
            response.setList(JsonUtil.jsonToList(response.getData(), cls));
        }
    }
}

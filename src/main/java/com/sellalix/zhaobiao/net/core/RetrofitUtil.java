/*
 * Caches one Retrofit service per interface class, and all of them share one OkHttpClient that
 * adds the stored token header to every request. Services are built lazily against the current
 * base address. changeBaseUrl swaps the address and drops the cache, so the next getApiService
 * call rebuilds the service. Both methods are synchronized on the class, so a lookup and a swap
 * cannot interleave.
 */
package com.sellalix.zhaobiao.net.core;

import com.blankj.utilcode.util.Utils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.model.LoginModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. The base address starts as the base_url setting (res/values/config.xml)
 * and is replaced by the server-address lookup (launch/BaseUrlHelper) through changeBaseUrl.
 */
public class RetrofitUtil {

    /**
     * True skips the server-address lookup of rxjava/PlanB and keeps the configured address.
     */
    public static boolean ISTEXT = false;

    private static String baseUrl;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // 登录后的请求都带上 token
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", LoginModel.getInstance().getToken()).build()))
            .build();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getApiService(Class<T> cls) {
        if (baseUrl == null) {
            // Read from resources only while still unset, so an address set earlier by
            // changeBaseUrl is not overwritten.
            baseUrl = Utils.getApp().getString(R.string.base_url);
        }
        Object service = services.get(cls);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(cls);
            services.put(cls, service);
        }
        return (T) service;
    }

    public static synchronized void changeBaseUrl(String url) {
        // Retrofit requires a base address ending in a slash; for example, a value ending in /api
        // becomes /api/.
        baseUrl = url.endsWith("/") ? url : url + "/";
        // Services already handed out keep the old address; only later getApiService calls get the
        // new one.
        services.clear();
    }
}

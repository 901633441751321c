/*
 * Static wrappers that each build an ApiService call, run it through ObservableDecorator and
 * subscribe the given callback, so every call starts its request at once. Map-based calls first
 * pass the map to JavaHttpRequest.initParams. decorateHttp also receives the entity class to parse
 * into, decorate serves the SimpleCallback calls, and decorateString serves the raw domain lookup.
 */
package com.sellalix.zhaobiao.net;

import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.bean.UpdateEntity;
import com.sellalix.zhaobiao.bean.VersionEntity;
import com.sellalix.zhaobiao.net.callback.EntityCallback;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.ObservableDecorator;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.net.core.RetrofitUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpRequest {
    /**
     * Any instantiation throws, so only the static methods can be used.
     */
    public HttpRequest() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 检查版本更新
     */
    public static void checkUpdate(Map<String, String> map, HttpCallback<UpdateEntity> subscriber) {
        // initParams receives the same map object that is then sent, so whatever it does to the
        // map happens before the call is built.
        JavaHttpRequest.initParams(map);
        ObservableDecorator.decorateHttp(RetrofitUtil.getApiService(ApiService.class).checkUpdate(map), UpdateEntity.class)
                .subscribe(subscriber);
    }

    /**
     * 客户端初始化
     */
    public static void getInitInfo(HttpCallback<VersionEntity> subscriber) {
        ObservableDecorator.decorateHttp(RetrofitUtil.getApiService(ApiService.class).getInitInfo(), VersionEntity.class)
                .subscribe(subscriber);
    }

    /**
     * 图片上传
     *
     * @param paths 图片文件路径
     */
    public static void uploadImages(List<String> paths, HttpCallback<NetImageEntity> callback) {
        // Each path becomes one form part named file, with the file's base name as its filename;
        // for ["/a/x.jpg", "/b/y.png"] two parts are sent. An empty list fails in build(), because
        // OkHttp requires at least one part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String str : paths) { //这里使用循环添加多个文件的参数
            File file = new File(str);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        // Only the parts are passed on; the @Multipart method builds its own body around them.
        List<MultipartBody.Part> parts = builder.build().parts();
        ObservableDecorator.decorateHttp(RetrofitUtil.getApiService(ApiService.class).upLoadImages(parts), NetImageEntity.class)
                .subscribe(callback);
    }

    /**
     * 搜索记录 标的物
     */
    public static void bidSearch(Map<String, String> map, SimpleCallback callback) {
        JavaHttpRequest.initParams(map);
        ObservableDecorator.decorate(RetrofitUtil.getApiService(ApiService.class).bidSearch(map))
                .subscribe(callback);
    }

    /**
     * 自定义标的物点击
     */
    public static void customClick(Map<String, String> map, SimpleCallback callback) {
        JavaHttpRequest.initParams(map);
        ObservableDecorator.decorate(RetrofitUtil.getApiService(ApiService.class).customClick(map))
                .subscribe(callback);
    }


    /**
     * 搜索记录 企业
     */
    public static void enterpriseSearch(Map<String, String> map, SimpleCallback callback) {
        JavaHttpRequest.initParams(map);
        ObservableDecorator.decorate(RetrofitUtil.getApiService(ApiService.class).enterpriseSearch(map))
                .subscribe(callback);
    }

    /**
     * 获取域名
     */
    public static void getBaseUrl(String domain, EntityCallback<String> callback) {
        // domain is the full URL to fetch, and the result is delivered as a plain String.
        ObservableDecorator.decorateString(RetrofitUtil.getApiService(ApiService.class).getBaseUrl(domain))
                .subscribe(callback);
    }
}

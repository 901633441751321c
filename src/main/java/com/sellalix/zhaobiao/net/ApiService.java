/*
 * Retrofit interface for general app calls: each method returns an Observable of the raw response
 * body as a String, which HttpRequest passes through ObservableDecorator before subscribing. The
 * path constants are relative, so Retrofit resolves them against the configured base URL.
 */
package com.sellalix.zhaobiao.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    //检查更新
    String VERSION_UPDATE = "api/index/isNewestVersion";

    String API_CHECK_INIT = "api/common/init"; //客户端初始化

    String CUSTOM_CLICK = "api/custom/updateLastTime";   //自定义标的物点击

    //搜索
    String BID_SEARCH = "api/searchRecode/addTenderSearch";   //记录标的物搜索

    //搜索
    String ENTERPRISE_SEARCH = "api/searchRecode/addCompanySearch";   //记录企业搜索

    String ZB_WIN_BID = "zbnew/first/towinningbid"; //赢标相关


    @POST(API_CHECK_INIT)
    Observable<String> getInitInfo();

    /**
     * Form-encoded: each map entry becomes one field, and Retrofit rejects a null map or a null
     * value.
     */
    @FormUrlEncoded
    @POST(VERSION_UPDATE)
    Observable<String> checkUpdate(@FieldMap Map<String, String> map);

    @Multipart
    @POST("api/oss/fileUploads")
    Observable<String> upLoadImages(@Part List<MultipartBody.Part> parts);


    @FormUrlEncoded
    @POST(BID_SEARCH)
    Observable<String> bidSearch(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST(CUSTOM_CLICK)
    Observable<String> customClick(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST(ENTERPRISE_SEARCH)
    Observable<String> enterpriseSearch(@FieldMap Map<String, String> map);

    @GET
    Observable<String> getBaseUrl(@Url String url);

    /**
     * Unlike the form-encoded methods, this sends the given RequestBody as it is, with JSON
     * headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST(ZB_WIN_BID)
    Observable<String> getWidBid(@Body RequestBody info);
}

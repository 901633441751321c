/*
 * Applies one fixed set of WebView settings, taking only the JavaScript switch from the caller,
 * and then clears the WebView's cache, including files on disk.
 */
package com.sellalix.zhaobiao.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {
    /**
     * enable is unboxed, so passing null throws NullPointerException.
     */
    public static void initWebView(WebView webView,Boolean enable) {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(enable);
        // 允许webview对文件的操作
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);         //允许使用HTML5 localStorage
        webSettings.setUseWideViewPort(true);           //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);      //页面自适应屏幕

        // Appends to the current user agent, so calling this twice on one WebView adds the token
        // twice.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP|PAOTUI)");

        //允许加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);

        webSettings.setAppCacheEnabled(false);//不使用应用程序缓存

        // 清除缓存
        webView.clearCache(true);
    }
}

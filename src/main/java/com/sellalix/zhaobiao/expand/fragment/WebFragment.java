/*
 * Shows a URL in a WebView that keeps all navigation inside itself. It hands tel: links to
 * callPhone and sets the header title after each page finishes. The title comes from the arguments
 * when one was given, and otherwise from the loaded page.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.utils.WebViewUtil;

public class WebFragment extends BaseTitleFragment {

    private WebView webView;
    private String title;
    private String url;


    /**
     * 设置标题
     */
    public static void applyTitle(WebFragment webFragment, CharSequence title) {
        // applyTitle and applyPageTitle both forward to setTitle2; they differ only in which title
        // the page-finished callback passes.
        webFragment.setTitle2(title);
    }


    public static void applyPageTitle(WebFragment webFragment, CharSequence title) {
        webFragment.setTitle2(title);
    }

    private void initWebView() {
        WebViewUtil.initWebView(webView, true);
        webView.setWebViewClient(new WebViewClient() {
            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The one-argument newInstance leaves title null, and isNotEmpty(null) is false,
                // so the page's own title is used.
                if (ObjectUtils.isNotEmpty(getTitle(WebFragment.this))) {
                    applyTitle(WebFragment.this, getTitle(WebFragment.this));
                } else {
                    applyPageTitle(WebFragment.this, view.getTitle());
                }
            }

            //防止跳转系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For tel:123, the text after the last colon, 123, goes to callPhone. Every other
                // URL, whatever its scheme, loads in this WebView, and returning true keeps the
                // system browser from opening.
                if (url.startsWith("tel:")) {
                    int i = url.lastIndexOf(":");
                    String phone = url.substring(i + 1);
                    callPhone(phone);
                } else {
                    view.loadUrl(url);
                }
                return true;

            }
        });
    }

    /**
     * Sets only "content", so title stays null and the page title is shown.
     */
    public static WebFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            title = arguments.getString("title");
            url = arguments.getString("content");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        webView = view.findViewById(R.id.webView);
        initWebView();
        // Hides the rllt view before the first load.
        view.findViewById(R.id.rllt).setVisibility(View.GONE);
        webView.loadUrl(url);

    }

    public static WebFragment newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor the anonymous WebViewClient uses to read the argument title.
     */
    public static String getTitle(WebFragment webFragment) {
        return webFragment.title;
    }
}

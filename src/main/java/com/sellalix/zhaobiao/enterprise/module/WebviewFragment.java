/*
 * Shows a company information web page and allows one step back inside it after a detail link is
 * opened. getInstance stores the page name under "ID" along with the company, and initArguments
 * reads both back. initView wires the toolbar, title, web view and back icon. initData2 sets up
 * the WebView and its client, then loads the first URL. canGoBack is shared: the client sets it
 * when a followed link matches a detail page, and onBackPress clears it after one step back.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.utils.WebViewUtil;

/**
 * @Purpose 企业信息
 */
public class WebviewFragment extends BaseFragment {

    private String company;
    private String name;
    private WebView webView;
    private TextView tvTitle;
    /**
     * True only between following a link to one of the listed detail pages and the next back press
     * that uses it.
     */
    private boolean canGoBack = false;

    public static WebviewFragment getInstance(String id, String company) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putString("company", company);
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            name = arguments.getString("ID");
            company = arguments.getString("company");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setStatusBarMarginRelative(rootView.findViewById(R.id.toolbar));
        tvTitle = rootView.findViewById(R.id.tv_title);
        webView = rootView.findViewById(R.id.webView);
        // The toolbar's back icon goes through the same path as the system back press.
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackPress();
        });
    }

    @Override
    public void initData2() {
        super.initData2();
        WebViewUtil.initWebView(webView, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (ObjectUtils.isNotEmpty(webView)) {
                    // The title bar shows the title that the loaded page reports.
                    tvTitle.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView, and returning true stops the system
                // from opening it anywhere else.
                view.loadUrl(url);
                // Only URLs containing one of these fragments turn on the in-page back step; any
                // other link leaves the flag unchanged.
                if (url.contains("broke-notice-detail") || url.contains("constructor-detail") ||
                        url.contains("court_notice_detail") || url.contains("tax_break_detail") ||
                        url.contains("court-open-detail") || url.contains("judicial_documents_detail") ||
                        url.contains("administrative_penalty_detail") || url.contains("norm_detail") ||
                        url.contains("norm_detail_list") || url.contains("brand_detail")) {
                    canGoBack = true;
                }
                return true;
            }
        });
        // The company name is URL-encoded twice, so for example "&" becomes "%26" and then "%2526"
        // in the query string.
        webView.loadUrl("http://h5.tender-app.example:80/view/company-info/" + name + ".html?company=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(company)));
    }


    @Override
    public Boolean onBackPress() {
        // Goes back only when the WebView has history and the flag is set, and each such step uses
        // the flag up; otherwise the fragment removes itself. Either way the press is reported as
        // handled.
        if (webView.canGoBack() & canGoBack) {
            webView.goBack();
            canGoBack = false;
        } else {
            removeSelf();
        }
        return true;
    }
}

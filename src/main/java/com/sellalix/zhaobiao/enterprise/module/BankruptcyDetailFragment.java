/*
 * Shows one bankruptcy notice passed in as a serialized AllTypeEntity. Its title, publish time,
 * publisher, contact and phone go into text views, and its HTML content is wrapped in a fixed page
 * template and rendered in a WebView. initArguments must have stored the entity and initView must
 * have bound the views before initData2 fills them. Downloads started in the WebView are handed to
 * an external browser, and onDestroy tears the WebView down and drops the reference.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class BankruptcyDetailFragment extends EnterpriseModuleInfoFragment {
    private WebView mWvDetailUrl;

    private TextView title;
    private TextView tvPublishTime;
    private TextView tvPublishCompany;
    private TextView name;
    private TextView phone;

    private AllTypeEntity entity;
    /**
     * Wraps a content fragment in a full HTML page whose viewport meta and inline CSS set padding,
     * 13px text and images capped at 100% width. For example, "<p>x</p>" becomes the head string,
     * then "<p>x</p>", then "</body></html>". The body is inserted unescaped.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=0.7, user-scalable=no\"> <style>html{padding:15px;} body{word" +
                "-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0" +
                "px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;" +
                "max-width:100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        if (ObjectUtils.isNotEmpty(arguments)) {
            // getInstance accepts any Serializable, but this cast requires an AllTypeEntity.
            // initData2 dereferences entity without a null check, so the fragment needs a
            // non-empty Bundle holding one.
            entity = (AllTypeEntity) arguments.getSerializable("entity");

        }

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("破产公告详情");
        title = rootView.findViewById(R.id.title);
        tvPublishTime = rootView.findViewById(R.id.tv_publish_time);
        tvPublishCompany = rootView.findViewById(R.id.tv_publish_company);
        name = rootView.findViewById(R.id.name);
        phone = rootView.findViewById(R.id.phone);
        mWvDetailUrl = rootView.findViewById(R.id.wv_detail_url);
    }

    /**
     * Each override either defers to WebViewClient or, for onPageFinished, does nothing, so link
     * and error handling follow the platform defaults.
     */
    public class myWebviewClient extends WebViewClient {

        private myWebviewClient() {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
        }

    }

    @SuppressLint("JavascriptInterface")
    private void showWebview() {

        WebSettings localWebSettings = mWvDetailUrl.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setLoadsImagesAutomatically(true);

        String ua = localWebSettings.getUserAgentString();
        localWebSettings.setUserAgentString(ua + "(MDAPP|PAOTUI)");

        // Overrides the true set above: from KitKat on, images load automatically, while on older
        // versions they are turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvDetailUrl.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWvDetailUrl.getSettings().setLoadsImagesAutomatically(false);
        }

        mWvDetailUrl.setWebViewClient(new myWebviewClient());
        // Any download the page triggers is passed to the external browser by URL alone; the user
        // agent, disposition, MIME type and length are ignored.
        mWvDetailUrl.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            downloadByBrowser(url);
        });
    }

    /**
     * 跳转浏览器下载
     */
    public void downloadByBrowser(String url) {
        // startActivity needs the fragment to be attached to an activity, so a download callback
        // arriving after detachment is dropped.
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Settings and the client are applied before any content is loaded into the WebView.
        showWebview();
        title.setText(StringSpecificationUtil.isIllegalData(entity.getTitle()));
        tvPublishTime.setText(StringSpecificationUtil.isIllegalData(entity.getOpen_time()));
        tvPublishCompany.setText(StringSpecificationUtil.isIllegalData(entity.getOpen_human()));
        name.setText(StringSpecificationUtil.isIllegalData(entity.getContact()));
        phone.setText(StringSpecificationUtil.isIllegalData(entity.getPhone()));
        // With empty content the WebView is left blank; otherwise the wrapped HTML is loaded with
        // no base URL.
        if (ObjectUtils.isNotEmpty(entity.getContent())) {
            mWvDetailUrl.loadDataWithBaseURL(null, getHtmlData(entity.getContent()), "text/html",
                    "UTF-8", null);
        }
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_bankryotcy_detail;
    }

    public static BankruptcyDetailFragment getInstance(Serializable entity) {
        BankruptcyDetailFragment fr = new BankruptcyDetailFragment();
        Bundle bd = new Bundle();
        bd.putSerializable("entity", entity);
        fr.setArguments(bd);
        return fr;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the clients and blanks the page, then removes the view from its parent before
        // destroying it. The field is nulled so a later call skips this block.
        if (mWvDetailUrl != null) {
            mWvDetailUrl.setWebViewClient(null);
            mWvDetailUrl.setWebChromeClient(null);
            mWvDetailUrl.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvDetailUrl.clearHistory();
            ((ViewGroup) mWvDetailUrl.getParent()).removeView(mWvDetailUrl);
            mWvDetailUrl.destroy();
            mWvDetailUrl = null;
        }
        EventBus.getDefault().unregister(this);
    }
}

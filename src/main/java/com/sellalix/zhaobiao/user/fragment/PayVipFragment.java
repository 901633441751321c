/*
 * Shows a membership payment page in a WebView and reports the outcome to the app over EventBus as
 * a PaySEvent of "1" or "-1". initArguments reads the PayModel stored by getInstance, and
 * initData2 sets up the WebView and builds the page URL from the init entity's pay URL, the login
 * token and model-specific query parameters. If that pay URL is still empty, it fetches init data
 * first. A payment-client link sets the static isPays flag and opens an external app; back in
 * onResume, the flag makes getPayResult observe PayViewModel, reload the page and post the result.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.InitEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.user.viewmodel.PayViewModel;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值会员webview
 */

public class PayVipFragment extends BaseFragment implements View.OnClickListener {
    private WebView webView;
    private PayModel payModel;
    private RelativeLayout toolbar;
    /**
     * Set true only after a navigation to a URL containing "vipinfo_new". It lets onBackPress step
     * back in WebView history once before closing.
     */
    private boolean canGoBack = false;
    public String joinVipUrl = "http://203.0.113.10:8015/view/user_center/joinvip.html";
    /**
     * Static, so it is shared by every instance. It is set when a payment-client link is launched
     * and cleared once a pay result is observed. onResume, onClick and getIsPays read it.
     */
    private static boolean isPays;
    private String getToken = "?token=";
    private String getSource = "&source=";
    private String getAndroid = "android";
    /**
     * Holds only the base URL; loadUrl appends the type-specific parameters to its own parameter
     * copy, so this field never receives them.
     */
    private String payUrl;


    /**
     * The model is stored under "entity", which is the key initArguments reads back.
     */
    public static PayVipFragment getInstance(PayModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", model);
        PayVipFragment fragment = new PayVipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static boolean getIsPays() {
        return isPays;
    }

    /**
     * 再次调用获取支付结果接口
     */
    private void getPayResult() {
        // The observer is attached on the main thread after a 500 ms delay. Removing earlier
        // observers first stops repeated resumes from stacking observers, each of which would
        // reload the page and post its own event.
        Observable.just("ti").delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            PayViewModel viewModel = ViewModelProviders.of(activity).get(PayViewModel.class);
            viewModel.getResponse().removeObservers(this);
            viewModel.getResponse().observe(this, entity -> {
                // Once cleared, onResume no longer re-enters here, and a later back click in
                // onClick posts "-1" again.
                isPays = false;//初始化支付完成后，阻止在走。
                // Only code -5 takes this branch: the URL gains buyState=1, a failure toast shows
                // and "-1" is posted. Any other code is treated as success.
                if (entity.getCode() == -5) {
                    // Each value is URL-encoded twice, so any escape from the first pass is
                    // re-escaped: a "%" becomes "%25" and then "%2525". Plain letters such as
                    // "android" pass through unchanged.
                    String url = AccountModel.getInstance().getInitEntity().getNewPayUrl() + getToken + LoginModel.getInstance().getToken() + getSource + EncodeUtils.urlEncode(EncodeUtils.urlEncode(getAndroid)) + "&buyState=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode("1")) + "&member=" + payModel.getMember();
                    // For type 2, province and city are added when the province is non-empty,
                    // otherwise only the city. getProvince is dereferenced, so it must not be
                    // null.
                    if (payModel.getType() == 2) {
                        if (!payModel.getProvince().equals("")) {//省
                            url = url + "&province=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getProvince())) + "&city=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getCity()));
                        } else {//市
                            url = url + "&city=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getCity()));
                        }
                    }
                    webView.loadUrl(url);
                    ToastUtil.showToastCenter("支付失败");
                    EventBus.getDefault().post(new PaySEvent("-1"));
                } else {
                    // This is the same URL as the failure branch without buyState, so the page
                    // reloads in its normal state.
                    String url = AccountModel.getInstance().getInitEntity().getNewPayUrl() + getToken + LoginModel.getInstance().getToken() + getSource + EncodeUtils.urlEncode(EncodeUtils.urlEncode(getAndroid)) + "&member=" + payModel.getMember();
                    if (payModel.getType() == 2) {
                        if (!payModel.getProvince().equals("")) {//省
                            url = url + "&province=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getProvince())) + "&city=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getCity()));
                        } else {//市
                            url = url + "&city=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getCity()));
                        }
                    }
                    webView.loadUrl(url);
                    ToastUtil.showToastCenter("支付成功");
                    EventBus.getDefault().post(new PaySEvent("1"));
                }
            });
        });
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            // Reads getArguments() rather than the parameter. If arguments are empty, payModel
            // stays null, and all URL building assumes it is set.
            payModel = (PayModel) getArguments().getSerializable("entity");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_vip;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setStatusBarMarginRelative(view.findViewById(R.id.toolbar));
        webView = view.findViewById(R.id.webView);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Settings and the WebViewClient are installed before any loadUrl, so the first page
        // already goes through the interception below.
        showWebview();
        // Both branches build the same base,
        // newPayUrl?token=<token>&source=android&member=<member>. Only where the pay URL comes
        // from differs: a refreshed InitEntity in the callback, or the cached one.
        if (ObjectUtils.isEmpty(AccountModel.getInstance().getInitEntity().getNewPayUrl())) {
            InitDataFactory.refreshDate();
            InitDataFactory.subscribe(new EventObserver<InitEntity>() {
                @Override
                public void onSuccess(InitEntity initEntity) {
                    payUrl = initEntity.getNewPayUrl() + getToken + LoginModel.getInstance().getToken() + getSource + EncodeUtils.urlEncode(EncodeUtils.urlEncode(getAndroid)) + "&member=" + payModel.getMember();
                    loadUrl(payUrl);
                }
            });
        } else {
            payUrl = AccountModel.getInstance().getInitEntity().getNewPayUrl() + getToken + LoginModel.getInstance().getToken() + getSource + EncodeUtils.urlEncode(EncodeUtils.urlEncode(getAndroid)) + "&member=" + payModel.getMember();
            loadUrl(payUrl);
        }
    }

    /**
     * Type 1 adds type=1, type 2 adds province and/or city, type 4 adds payType and orderId, and
     * type 5 adds the red-bag fields. Any other type loads the base unchanged.
     */
    private void loadUrl(String payUrl) {
        if (payModel.getType() == 1) {
            payUrl = payUrl + "&type=1";
        } else if (payModel.getType() == 2) {
            if (!payModel.getProvince().equals("")) {//省
                payUrl = payUrl + "&province=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getProvince())) + "&city=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getCity()));
            } else {//市
                payUrl = payUrl + "&city=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getCity()));
            }
        }
        if (payModel.getType() == 4) {
            payUrl = payUrl + "&payType=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(payModel.getPaytype())) + "&orderId=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode("" + payModel.getOrderId()));
        }
        if (payModel.getType() == 5) {
            // Unlike the double encoding elsewhere, these values are first URL-decoded and then
            // encoded once, so an already-encoded id ends up encoded exactly once.
            payUrl = payUrl + "&redBagId=" + EncodeUtils.urlEncode(EncodeUtils.urlDecode(payModel.getRedBagId())) +
                    "&redBagMoney=" + EncodeUtils.urlEncode(EncodeUtils.urlDecode(payModel.getRedBagMoney())) +
                    "&priceId=" + EncodeUtils.urlEncode(EncodeUtils.urlDecode(payModel.getPriceId()));
        }
        webView.loadUrl(payUrl);
    }

    private void showWebview() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);                            //支持js
        settings.setAllowFileAccess(true);                              //设置可以访问文件
        settings.setUseWideViewPort(true);                              //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);                         // 缩放至屏幕的大小
        settings.setDomStorageEnabled(true);//开启DOM storage API 功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);//开启database storage API功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String tt = settings.getUserAgentString();
        // Appends the marker to the default user agent, so every request from this WebView carries
        // it.
        settings.setUserAgentString(tt + "(MDAPP|PAOTUI)");
        // Images load automatically only on API 19 and above.
        webView.getSettings().setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);

        //拦截提交，确保支付完成后，回到app再显示支付结果
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();//证书错误时停止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment-client schemes go to an external app through ACTION_VIEW. isPays is set
                // first so onResume queries the result on return. If no app can handle the link, a
                // toast shows. Returning true keeps the WebView from trying to load the scheme
                // itself.
                if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin://wap/pay?")) {//支付客户端链接
                    try {
                        isPays = true;
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtils.showShort("未检测到支付客户端");
                    }
                    return true;
                } else if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://h5.vipcenter.example/view/user_center/joinvip.html");
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    if (url.contains("vipinfo_new")) {
                        canGoBack = true;
                    }
                    // Ordinary web links stay inside this WebView rather than opening a browser.
                    view.loadUrl(url);
                    return true;
                } else if (url.contains("tel")) {
                    // Takes the text after the last colon as the number, e.g. "tel:12345" gives
                    // "12345".
                    String phone = url.substring(url.lastIndexOf(":") + 1);
                    callPhone(phone);
                    return true;
                }
                // Any other URL is swallowed; returning true means the WebView does not navigate.
                return true;
            }
        });
        // Page script calls jump.webGoback() to close this fragment.
        webView.addJavascriptInterface(new JSInterface(), "jump");//与前端交互的接口
    }


    public class JSInterface {
        private JSInterface() {
        }

        @JavascriptInterface
        public void webGoback() {
            // Closes without posting a PaySEvent, unlike the back-button paths.
            PayVipFragment.this.removeSelf();
        }
    }

    @Override
    public Boolean onBackPress() {
        // The non-short-circuit & evaluates both sides. It steps back only when history exists and
        // a "vipinfo_new" page was visited, and only once, since the flag is then cleared.
        // Returning true always consumes the back press.
        if (webView.canGoBack() & canGoBack) {
            webView.goBack();//返回上个页面
            canGoBack = false;
        } else {
            EventBus.getDefault().post(new PaySEvent("-1"));
            removeSelf();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            removeSelf();
            // "-1" is posted only when no external payment is pending.
            if (!isPays) EventBus.getDefault().post(new PaySEvent("-1"));
        }
    }

    @Override
    public void onDestroy() {
        // Hides the WebView, clears its in-memory cache (false keeps disk files), removes child
        // views and destroys it. The field is then nulled before super.onDestroy.
        webView.setVisibility(View.GONE);
        webView.clearCache(false);
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from the payment app. getPayResult clears the flag when a response
        // arrives, so later resumes skip it.
        if (isPays) {
            getPayResult();
        }
    }
}

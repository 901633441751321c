/*
 * Shows a shop web page in a WebView and gives it a JavaScript bridge named "jump" for payments,
 * file downloads and leaving the screen. The bridge acts only while shopPage, recomputed as each
 * page starts, marks the page as coming from an official host or from the host of the start URL.
 * An Alipay order runs PayTask on a worker thread and posts the result to mHandler. Status 9000
 * makes the fragment ask the server for the status of the shared static id. The unified-pay
 * callback and payment deep links set needGetPayState instead, and onResume reads it to step the
 * WebView back, then clears it.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BackHandledFragment;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.PayResultEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.event.FileEvent;
import com.sellalix.zhaobiao.expand.BackHandledInterface;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.PayResult;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebDataShoppFragment extends BackHandledFragment implements BackHandledInterface, UnifyPayListener {

    private String url;
    private String title;
    /**
     * Static, so every instance of this fragment shares one WebView reference; initView assigns it
     * and onDestroy sets it to null.
     */
    public static WebView mWvPayVip;
    private boolean isBack = false;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order id last passed to wxPay or aliPay; getPayResult queries this id, so a second payment
     * started before the first result arrives replaces it.
     */
    public static String id = "";
    /**
     * Whether the page now loading is the shop's own; the bridge answers no other site's page.
     */
    private volatile boolean shopPage;

    /**
     * 供H5调用的接口
     */
    public class JSInterface {

        /**
         * Only showWebview creates an instance, which it registers with the WebView.
         */
        private JSInterface() {
        }

        @JavascriptInterface
        public void downloadFile(String msg_list) {
            // Bridge methods run on a WebView background thread while onPageStarted writes the
            // flag on the UI thread, so they read it fresh on each call.
            if (!shopPage) return;
            try {
                JSONObject jsonObject = new JSONObject(msg_list);
                String jsonUrl = jsonObject.optString("url");
                int jsonFileType = jsonObject.optInt("fileType");
                String fileName = jsonObject.optString("name");
                // optString gives "" for a missing url, so nothing is downloaded; fileType 1 picks
                // .xls, and any other value, including a missing one read as 0, picks .csv.
                // Malformed JSON is only printed.
                if (!jsonUrl.equals("")) {
                    downFile(fileName, jsonUrl, jsonFileType == 1 ? ".xls" : ".csv");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void wxPay(String list) {
            if (!shopPage) return;
            id = list;
            ToastUtil.showToastCenter(list);
            // The server turns the order id into unified-pay data, which goes to UnifyPayPlugin on
            // channel "01"; the outcome comes back through onResult.
            JavaHttpRequest.mallPayWxpay(id, new SimpleCallback() {
                @Override
                public void onSuccess(SimpleResponseEntity t) {
                    LogUtils.e("全民付：" + t.getData());
                    UnifyPayRequest payRequest = new UnifyPayRequest();
                    payRequest.payChannel = "01";
                    payRequest.payData = t.getData();
                    UnifyPayPlugin.getInstance(getActivityForWxPay(WebDataShoppFragment.this)).sendPayRequest(payRequest);
                }
            });

        }

        @JavascriptInterface
        public void aliPay(String list) {
            if (!shopPage) return;
            id = list;
            // Same order-id handling as wxPay, but here the server data is an Alipay order string
            // that PayTask consumes.
            JavaHttpRequest.mallPayAlipay(list, new SimpleCallback() {
                @Override
                public void onSuccess(SimpleResponseEntity t) {
                    String info = t.getData();
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread,
                    // and the raw result string reaches mHandler with what set to SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivityForAliPay(WebDataShoppFragment.this));
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(info, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            getHandler(WebDataShoppFragment.this).sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            });
        }

        @JavascriptInterface
        public void back() {
            if (!shopPage) return;
            // Removes this fragment, as the on-screen back button does when there is no page
            // history.
            exitFragment(WebDataShoppFragment.this);
        }
    }

    public static void exitFragment(WebDataShoppFragment webDataShoppFragment) {
        webDataShoppFragment.removeSelf();
    }

    /**
     * Static forwarders let the inner class and anonymous callbacks reach instance members; each
     * getActivityFor method returns the same activity field and differs only in where it is
     * called.
     */
    public static BaseActivity getActivityForAliPay(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }

    public static BaseActivity getActivityForWxPay(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }


    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment. It maps each Alipay resultStatus to a toast, except 9000, which starts
     * a server-side status check.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        triggerPayResult(WebDataShoppFragment.this);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"正在处理中"，则代表可能正在进行扣款，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ToastUtil.showToastCenter(getActivityForSuccessToast(WebDataShoppFragment.this).getResources().getString(R.string.pay_in));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “4000”是订单支付失败
                        ToastUtil.showToastCenter(getActivityForFailToast(WebDataShoppFragment.this).getResources().getString(R.string.pay_fial));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // “6001”是用户中途取消
                        ToastUtil.showToastCenter(getActivityForCancelToast(WebDataShoppFragment.this).getResources().getString(R.string.pay_cancel_fial));
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // “6002”是网络连接出错
                        ToastUtil.showToastCenter(getActivityForNetworkToast(WebDataShoppFragment.this).getResources().getString(R.string.pay_network_fial));
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        // “6004”是支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        ToastUtil.showToastCenter(getActivityForHandleToast(WebDataShoppFragment.this).getResources().getString(R.string.pay_handle_fial));
                    } else {
                        // 其它值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的其他错误
                        ToastUtil.showToastCenter(getActivityForOtherToast(WebDataShoppFragment.this).getResources().getString(R.string.pay_other_fial));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static BaseActivity getActivityForNetworkToast(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }


    public static BaseActivity getActivityForCancelToast(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }

    public static BaseActivity getActivityForFailToast(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }

    public static BaseActivity getActivityForSuccessToast(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }


    /**
     * Lets the handler's 9000 branch start getPayResult.
     */
    public static void triggerPayResult(WebDataShoppFragment webDataShoppFragment) {
        webDataShoppFragment.getPayResult();
    }

    public static Handler getHandler(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.mHandler;
    }

    public static BaseActivity getActivityForHandleToast(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }

    public static BaseActivity getActivityForOtherToast(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }

    /**
     * 获取支付结果
     */
    private void getPayResult() {
        // Asks the server for the status of the static id. Empty data shows a failure toast and
        // stops. Otherwise the toast text depends on payStatus, and a non-empty url downloads the
        // result file using the same 1 to .xls rule as the bridge.
        JavaHttpRequest.gerOrderStatus(id, new HttpCallback<PayResultEntity>() {
            @Override
            public void onSuccess(BaseResponse<PayResultEntity> t) {
                if (ObjectUtils.isEmpty(t.getData())) {
                    ToastUtil.showToastCenter("支付失败");
                    return;
                }
                PayResultEntity entity = t.getObject();
                ToastUtil.showToastCenter(entity.getPayStatus() != 1 ? "支付成功" : "支付失败");
                if (!entity.getUrl().equals("")) {
                    downFile(entity.getName(), entity.getUrl(), entity.getFileType() == 1 ? ".xls" : ".csv");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request shows the server's message as it is.
                ToastUtil.showToastCenter(msg);
            }
        });
    }


    /**
     * The URL is stored under the key "content", which initArguments reads back into url.
     */
    public static WebDataShoppFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", url);
        WebDataShoppFragment fragment = new WebDataShoppFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_data;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // initView calls title.equals, so a non-null title is a precondition, and newInstance
        // supplies it.
        if (ObjectUtils.isNotEmpty(arguments)) {
            title = arguments.getString("title");
            url = arguments.getString("content");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Written to the static field, so the most recently created view replaces any earlier one.
        mWvPayVip = (WebView) view.findViewById(R.id.wv_url);
        //返回键
        view.findViewById(R.id.rl_pay_back).setOnClickListener(v -> onBackPressed());

        // Settings, the bridge and the client are set before loadUrl, so the first page gets a
        // shopPage value and its scripts can see "jump".
        showWebview();
        mWvPayVip.loadUrl(url);
        // This exact title switches to dark status bar text and the back icon; onResume also
        // branches on it.
        if (title.equals("鹰眼通钱包")) {
            ImmersionBar.with(activity).statusBarDarkFont(true).init();
            ((ImageView) view.findViewById(R.id.image)).setImageResource(R.mipmap.icon_back);
        }

    }

    /**
     * 显示H5界面
     */
    private void showWebview() {
        WebSettings settings = mWvPayVip.getSettings();
        //使用javascript
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        //是否使用广泛的视窗
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //是否支持缩放
        settings.setSupportZoom(true);
        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Appends the marker (MDAPP|PAOTUI) directly after the default user agent, with no space
        // between them.
        String ua = mWvPayVip.getSettings().getUserAgentString();
        String newUa = ua + "(MDAPP|PAOTUI)";
        mWvPayVip.getSettings().setUserAgentString(newUa);
        // Images load automatically on KitKat (API 19) and later and are turned off below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvPayVip.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWvPayVip.getSettings().setLoadsImagesAutomatically(false);
        }

        mWvPayVip.addJavascriptInterface(new JSInterface(), "jump");
        mWvPayVip.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                shopPage = isOfficialUrl(url)
                        || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebDataShoppFragment.this.url).getHost());
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every load that hits a certificate error is cancelled, so such pages never
                // display.
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isOfficialUrl(url)) { //官网地址
                    if (url.contains("?")) {
                        if (!url.contains("origin")) {
                            url += "&origin=android";
                        }
                        if (!url.contains("user_token")) {
                            url += "&user_token=" + LoginModel.getInstance().getToken();
                        }
                    } else {
                        url += "?origin=android&user_token=" + LoginModel.getInstance().getToken();
                    }
                }
                // Payment-app schemes go to the system through ACTION_VIEW and mark a pending
                // payment for onResume. If no app handles the intent, startActivity throws and a
                // toast reports that no pay client was found.
                if (url.startsWith("alipays:")
                        || url.startsWith("alipay")
                        || url.startsWith("weixin://wap/pay?")) {
                    try {
                        needGetPayState = true;
                        getActivityForIntent(WebDataShoppFragment.this).startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtils.showShort("未检测到支付客户端");
                        //手机尚未安装相应的客户端
                    }
                    return true;
                }
                // WeChat pay pages load in this WebView with a Referer header taken from the init
                // entity's pay URL, and they also mark a pending payment.
                if (url.contains("https://wx.tenpay.com")) {
                    needGetPayState = true;
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", AccountModel.getInstance().getInitEntity().getNewPayUrl());
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                // Other http(s) URLs, including official ones with the added parameters, load
                // here. Any other scheme is dropped, because every path returns true.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

        });
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    /**
     * 监听Back键
     */
    @Override
    public boolean onBackPressed() {
        // Returns true when WebView history absorbed the press, and false after the fragment
        // removes itself.
        if (isBack) {
            removeSelf();
            return false;
        }
        if (mWvPayVip != null && mWvPayVip.canGoBack()) {
            mWvPayVip.goBack();
            return true;
        } else {
            removeSelf();
            return false;
        }
    }

    public static BaseActivity getActivityForIntent(WebDataShoppFragment webDataShoppFragment) {
        return webDataShoppFragment.activity;
    }

    /**
     * Only plain http URLs with a host qualify, so https or alipays: links return false. The host
     * must equal the first listed host on any port, or the second host on port 7788 exactly. An
     * http URL to the second host without an explicit port has port -1 and is rejected.
     */
    private static boolean isOfficialUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"http".equalsIgnoreCase(uri.getScheme()) || host == null) {
            return false;
        }
        return host.equals("203.0.113.79") || (host.equals("mall.example") && uri.getPort() == 7788);
    }

    /**
     * Static, so it can be set while one instance is away and read on resume. It records that a
     * payment left the app or reported success.
     */
    public static boolean needGetPayState;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mWvPayVip = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FileEvent event) {
        // Sticky delivery hands over the last FileEvent posted even before this instance
        // registered, on the main thread. The event is not removed from the sticky cache, so later
        // instances receive it again.
        downFile(event.getName(), event.getUrl(), event.getType() == 1 ? ".xls" : ".csv");
    }

    @Override
    public void onResult(String resultCode, String msg) {
        LogUtils.e(resultCode + msg);
        // Only code 0000 marks a payment to follow up; other codes are just logged.
        if (resultCode.equals("0000")) {
            needGetPayState = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a payment pending, the title 鹰眼通钱包 steps back twice in total and any other title
        // three times.
        if (needGetPayState) {
            if (title.equals("鹰眼通钱包")) {
                mWvPayVip.goBack();
            } else {
                mWvPayVip.goBack();
                mWvPayVip.goBack();

            }
            mWvPayVip.goBack();
        }
        // Cleared on every resume, so the rewind happens once per pending payment.
        needGetPayState = false;
    }


}

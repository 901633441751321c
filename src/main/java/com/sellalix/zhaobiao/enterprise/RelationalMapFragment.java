/*
 * Shows a company relation chart in a WebView, and lets the user share it or save the whole page
 * as an image. The fragment reads the company id and name from its arguments, wires the title bar
 * buttons in initView, and in initData2 sets up the share presenter, configures the WebView and
 * loads the chart page. The page calls back through the JavaScript bridge named "jump", which
 * opens either the enterprise page or the pay page. Saving first goes through a consent popup and
 * a runtime storage permission request, then snapshots the WebView to a file and asks the media
 * scanner to index it.
 */
package com.sellalix.zhaobiao.enterprise;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.utils.ViewUtils;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The company id from the arguments is held in mCompanyMd5 and goes into the chart URL. The
 * company name is used as the share title text and as the file name argument when saving.
 */
public class RelationalMapFragment extends BaseFragment implements View.OnClickListener {
    private WebView mWvRelationUrl;
    private String mCompanyMd5;
    private SharePresenter sharePresenter;
    private String company;

    /**
     * Measures the WebView at its current width with an unspecified height, so the measured height
     * becomes the full content height instead of the visible viewport. It lays the view out at
     * that size and draws the whole page into a new bitmap. It returns whatever text
     * ViewUtils.savePhotoToSDCard gives back, which the caller shows as the saved path. An
     * ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080 x 5000 page needs about 21.6 MB.
     */
    public static String getFullWebViewSnapshot(WebView webView, String picPath, String bt) {
        webView.measure(View.MeasureSpec.makeMeasureSpec(webView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(),
                webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(false);
        webView.destroyDrawingCache();
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int iHeight = webView.getMeasuredHeight();
        canvas.drawBitmap(bitmap, 0, iHeight, paint);
        webView.draw(canvas);
        // Asks for a fresh layout pass so the view goes back to its normal on-screen size after
        // being laid out at full content height.
        webView.requestLayout();
        return ViewUtils.savePhotoToSDCard(bitmap, picPath, bt);

    }


    /**
     * The keys "ID" and "company" must match the ones read back in initArguments.
     */
    public static RelationalMapFragment getInstance(String id, String company) {
        Bundle arguments = new Bundle();
        arguments.putString("ID", id);
        arguments.putString("company", company);
        RelationalMapFragment fragment = new RelationalMapFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // If the arguments are empty, both fields stay null, and the URL built in initData2 then
        // holds the text "null" as the company id.
        if (ObjectUtils.isNotEmpty(arguments)) {
            mCompanyMd5 = arguments.getString("ID");
            company = arguments.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        // 允许绘制完整网页，用于截图保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the WebView draw the whole document rather than only the visible part, which
            // the full-page snapshot relies on. The call is guarded because it only exists from
            // Lollipop onward.
            WebView.enableSlowWholeDocumentDraw();
        }
        super.initView(rootView);
        setStatusBarMarginRelative(rootView.findViewById(R.id.rl_relation_title));
        mWvRelationUrl = rootView.findViewById(R.id.wv_relation_url);
        rootView.findViewById(R.id.rl_relation_back).setOnClickListener(this);
        rootView.findViewById(R.id.rl_relation_share).setOnClickListener(this);
        rootView.findViewById(R.id.rl_relation_save).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_firm_relation;
    }

    @Override
    public void initData2() {
        // showWebview runs before loadUrl, so JavaScript, the "jump" bridge and the WebViewClient
        // are all in place before the page starts loading.
        super.initData2();
        sharePresenter = new SharePresenter(getLifecycle());
        showWebview();
        sharePresenter.initShareInfo(activity, company,
                AccountModel.getInstance().getInitEntity().getCompanyShareTitle(),
                AccountModel.getInstance().getInitEntity().getShareUrl());
        // The URL carries the company id, an android origin marker and the current login token as
        // query parameters, so the page can identify the user.
        String mUrl = "http://wap.bidsearch.example/tool/companycharts?company_md5=" + mCompanyMd5 + "&origin=android&user_token=" + LoginModel.getInstance().getToken() + "&come_from=yingyantong";
        mWvRelationUrl.loadUrl(mUrl);
    }


    /**
     * Switches automatic image loading in the WebView's settings on or off.
     */
    private void setLoadsImages(boolean boo) {
        WebSettings webSetting = mWvRelationUrl.getSettings();
        webSetting.setLoadsImagesAutomatically(boo);
    }

    private void showWebview() {
        WebSettings webSettings = mWvRelationUrl.getSettings();
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //加载以正常比例显示数据
        webSettings.setLoadWithOverviewMode(true);
        //启用本地缓存,域存储
        webSettings.setDomStorageEnabled(true);
        //把额外的字符串添加到默认用户代理的末尾。
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + "(MDAPP|PAOTUI)");
        //Android4.4及以上自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLoadsImages(true);
        } else {
            setLoadsImages(false);
        }
        JSInterface jsInterface = new JSInterface();
        // The page reaches the bridge as the JavaScript object "jump", so it calls
        // jump.companyInfo(json).
        mWvRelationUrl.addJavascriptInterface(jsInterface, "jump");
        mWvRelationUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation stays
                // inside the fragment and never goes to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }


    /**
     * The private constructor means only this fragment creates the bridge. Its methods are called
     * from page JavaScript, which runs them on a WebView thread rather than the UI thread.
     */
    public class JSInterface {
        private JSInterface() {
        }

        @JavascriptInterface
        public void companyInfo(String string) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                // Missing keys do not throw: optString returns "" and optInt returns 0. So a
                // payload without "buy" takes the enterprise-page branch. For example,
                // {"id":"a1","company":"X","buy":1} opens the pay page, while "buy":0 opens the
                // enterprise page for a1.
                String company_md5 = jsonObject.optString("id");
                String company = jsonObject.optString("company");
                int buy = jsonObject.optInt("buy");
                if (buy == 0) {
                    UIHelperKt.goEnterprisePage(getActivityForEnterprise(RelationalMapFragment.this), company_md5, company);
                } else {
                    PayModel payModel = new PayModel(2);
                    payModel.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(getActivityForPay(RelationalMapFragment.this), payModel);
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and no page is opened.
                Log.e("context", e.toString());
            }
        }
    }

    /**
     * 供JSInterface跳转页面时获取所在的activity
     */
    public static BaseActivity getActivityForEnterprise(RelationalMapFragment mFragment) {
        return mFragment.activity;
    }

    /**
     * Returns the same activity field as getActivityForEnterprise. The bridge uses both accessors
     * to reach the fragment's host activity.
     */
    public static BaseActivity getActivityForPay(RelationalMapFragment mFragment) {
        return mFragment.activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_relation_back:
                removeSelf();
                break;
            case R.id.rl_relation_share:
                sharePresenter.showShareWindow(activity);
                break;
            case R.id.rl_relation_save:
                // A non-empty "storage" preference means the user has already accepted the consent
                // prompt, so the permission request runs directly. Otherwise the popup comes
                // first: declining only shows a toast, and accepting runs the permission request.
                if (!SPUtils.get(activity, "storage", "").toString().equals("")) {
                    permissions();
                } else {
                    //第一次提示
                    RxPopupManager.showLocationRemissions(getFragmentManager(), "您是否同意我们获取您的存储信息",
                            "获取您的存储信息后,您可以下载文件~", v1 -> {
                                ToastUtils.showShort("请打开您的存储权限~");
                            }, v12 -> permissions());
                }
                break;
            default:
                break;
        }
    }

    /**
     * RxPermissions emits true only when every requested permission is granted. The image is saved
     * under a folder named after the app inside the external Pictures directory, using the company
     * name as the file name argument. A media-scan broadcast then follows so gallery apps can pick
     * up the result.
     */
    private void permissions() {
        //动态申请存储权限
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        File file2 = new File(PathUtils.getExternalPicturesPath(), getResources().getString(R.string.app_name));
                        ToastUtil.showToastCenter("已保存到：" + getFullWebViewSnapshot(mWvRelationUrl, file2.getPath(), company));
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file2)));
                    } else {
                        ToastUtil.showToastCenter("请同意申请权限");
                    }
                });
    }

}

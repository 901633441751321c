/*
 * Loads and shows one winning-bid record, then handles the follow and download actions for it. The
 * fragment is built from an id and a type; initView binds the rows and prepares the WebView, and
 * initData2 creates the dialog manager before calling getHttpData. The success callback fills each
 * row, hides any row whose value is the placeholder, sets the follow state and loads the detail
 * page. The shared field object stays null until the first success, and the download path checks
 * for that. A sticky PaySEvent re-runs the request, and page script can call JSInterface under the
 * name "jump".
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.AttentionEntity;
import com.sellalix.zhaobiao.bean.BidwinDetailEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so the follow button and the download view both route
 * into onClick and are told apart by view id.
 */
public class BidWinDetailFragment1 extends EnterpriseModuleInfoFragment implements View.OnClickListener {
    /**
     * Record key from the arguments; it is sent as "md5" in the detail request and as "zhaobiaoId"
     * in the follow request.
     */
    private String id;
    /**
     * Last successful detail response; it is null before the first reply, which is why the
     * permission callback tests it before downloading.
     */
    private BidwinDetailEntity object;

    /**
     * WebView that shows the record's detail page, despite the field name.
     */
    private WebView detailUrl;
    private VipDialogManager dialogManager;
    private TextView title;
    private TextView addr_time;
    private LinearLayout ll_winTitle;
    private TextView winTitle;
    private LinearLayout ll_tenderNumber;
    private TextView tenderNumber;
    /**
     * Each viewN is shown or hidden together with the row just before it (view1 with tenderNumber,
     * through view7 with tenderUnit), so a hidden row leaves no extra line behind.
     */
    private View view1;
    private LinearLayout ll_tenderContact;
    private TextView tenderContact;
    private View view2;
    private LinearLayout ll_tenderContactPhone;
    private TextView tenderContactPhone;
    private View view3;
    private LinearLayout ll_winAmount;
    private TextView winAmount;
    private View view4;
    private LinearLayout ll_companyName;
    private TextView companyName;
    private View view5;
    private LinearLayout ll_winContactPhone;
    private TextView winContactPhone;
    private View view6;
    private LinearLayout ll_tenderUnit;
    private TextView tenderUnit;
    private View view7;
    private TextView follow;
    /**
     * Starts as "" but initArguments overwrites it, and Bundle.getString returns null when the
     * "type" key is absent.
     */
    private String type = "";
    /**
     * Packs id and type under the same keys that initArguments reads back, so the fragment keeps
     * them across recreation.
     */
    public static BidWinDetailFragment1 getInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        BidWinDetailFragment1 fragment = new BidWinDetailFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_bidwin_detail1;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        // With empty arguments nothing is read: id stays null and type stays "", and both are
        // still sent by getHttpData.
        if (ObjectUtils.isNotEmpty(args)) {
            id = args.getString("id");
            type = args.getString("type");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("中标项目");
        title = view.findViewById(R.id.title);
        addr_time = view.findViewById(R.id.addr_time);
        ll_winTitle = view.findViewById(R.id.ll_winTitle);
        winTitle = view.findViewById(R.id.winTitle);
        ll_tenderNumber = view.findViewById(R.id.ll_tenderNumber);
        tenderNumber = view.findViewById(R.id.tenderNumber);
        view1 = view.findViewById(R.id.view1);
        ll_tenderContact = view.findViewById(R.id.ll_tenderContact);
        tenderContact = view.findViewById(R.id.tenderContact);
        view2 = view.findViewById(R.id.view2);
        ll_tenderContactPhone = view.findViewById(R.id.ll_tenderContactPhone);
        tenderContactPhone = view.findViewById(R.id.tenderContactPhone);
        view3 = view.findViewById(R.id.view3);
        ll_winAmount = view.findViewById(R.id.ll_winAmount);
        winAmount = view.findViewById(R.id.winAmount);
        view4 = view.findViewById(R.id.view4);
        ll_companyName = view.findViewById(R.id.ll_companyName);
        companyName = view.findViewById(R.id.companyName);
        view5 = view.findViewById(R.id.view5);
        ll_winContactPhone = view.findViewById(R.id.ll_winContactPhone);
        winContactPhone = view.findViewById(R.id.winContactPhone);
        view6 = view.findViewById(R.id.view6);
        ll_tenderUnit = view.findViewById(R.id.ll_tenderUnit);
        tenderUnit = view.findViewById(R.id.tenderUnit);
        view7 = view.findViewById(R.id.view7);
        follow = view.findViewById(R.id.follow);
        detailUrl = view.findViewById(R.id.detailUrl);
        WebSettings webSetting = detailUrl.getSettings();
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        // Page script reaches the @JavascriptInterface methods of JSInterface through the global
        // name "jump".
        detailUrl.addJavascriptInterface(new BidWinDetailFragment1.JSInterface(), "jump");
        follow.setOnClickListener(this);
        view.findViewById(R.id.download).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Created before the request because onFailed hands every error to this manager; calling
        // getHttpData earlier would leave it null on failure.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        getHttpData();
    }

    /**
     * Runs from initData2 and again on each PaySEvent, so every reply rebuilds the whole screen
     * from scratch, including the visibility of each row.
     */
    private void getHttpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("md5", id);
        map.put("flag", type);
        JavaHttpRequest.getwinbidDetail1(map, new HttpCallback<BidwinDetailEntity>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(BaseResponse<BidwinDetailEntity> response) {
                object = response.getObject();
                title.setText(StringBuilderUtil.stringChangeRed(activity,object.getWinTitle()
                        , "", "业绩"));
                addr_time.setText(object.getWinArea()+"    "+object.getWinTime());
                winTitle.setText(object.getWinTitle());
                // The server sends "暂无数据" for a missing value; each optional row follows this
                // pattern and hides both the row and its separator view on that exact string.
                if (!object.getTenderNumber().equals("暂无数据")) {
                    ll_tenderNumber.setVisibility(View.VISIBLE);
                    tenderNumber.setText(object.getTenderNumber());
                    view1.setVisibility(View.VISIBLE);
                } else {
                    view1.setVisibility(View.GONE);
                    ll_tenderNumber.setVisibility(View.GONE);
                }
                if (!object.getTenderContact().equals("暂无数据")) {
                    ll_tenderContact.setVisibility(View.VISIBLE);
                    tenderContact.setText(object.getTenderContact());
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                    ll_tenderContact.setVisibility(View.GONE);
                }
                if (!object.getTenderContactPhone().equals("暂无数据")) {
                    ll_tenderContactPhone.setVisibility(View.VISIBLE);
                    tenderContactPhone.setText(object.getTenderContactPhone());
                    view3.setVisibility(View.VISIBLE);
                } else {
                    view3.setVisibility(View.GONE);
                    ll_tenderContactPhone.setVisibility(View.GONE);
                }
                // The amount is also hidden when it is zero in one of the listed spellings. For
                // example, "0.0万" hides the row while "12.5万" shows it. The match is exact, so
                // "0.000万" would still be shown.
                if (!object.getWinAmount().equals("暂无数据") && !object.getWinAmount().equals("0万") && !object.getWinAmount().equals("0") && !object.getWinAmount().equals("0.0万") && !object.getWinAmount().equals("0.0") && !object.getWinAmount().equals("0.00万") && !object.getWinAmount().equals("0.00")) {
                    ll_winAmount.setVisibility(View.VISIBLE);
                    winAmount.setText(object.getWinAmount());
                    view4.setVisibility(View.VISIBLE);
                } else {
                    view4.setVisibility(View.GONE);
                    ll_winAmount.setVisibility(View.GONE);
                }
                if (!object.getCompanyName().equals("暂无数据")) {
                    ll_companyName.setVisibility(View.VISIBLE);
                    companyName.setText(object.getCompanyName());
                    view5.setVisibility(View.VISIBLE);
                } else {
                    view5.setVisibility(View.GONE);
                    ll_companyName.setVisibility(View.GONE);
                }
                if (!object.getWinContactPhone().equals("暂无数据")) {
                    ll_winContactPhone.setVisibility(View.VISIBLE);
                    winContactPhone.setText(object.getWinContactPhone());
                    view6.setVisibility(View.VISIBLE);
                } else {
                    view6.setVisibility(View.GONE);
                    ll_winContactPhone.setVisibility(View.GONE);
                }
                if (!object.getTenderUnit().equals("暂无数据")) {
                    ll_tenderUnit.setVisibility(View.VISIBLE);
                    tenderUnit.setText(object.getTenderUnit());
                    view7.setVisibility(View.VISIBLE);
                } else {
                    view7.setVisibility(View.GONE);
                    ll_tenderUnit.setVisibility(View.GONE);
                }
                // The attention flag arrives as a string and counts as followed only when it
                // equals "true".
                follow.setSelected(object.getAttention().equals("true"));
                detailUrl.loadUrl(object.getDetailUrl());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures go to the dialog manager together with the server's code and message,
                // so the screen keeps its earlier contents.
                dialogManager.onMessageGet(code, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.follow:
                HashMap<String, String> map = new HashMap<>();
                map.put("zhaobiaoId", "" + id);
                // The status is chosen from the current button state. A selected (followed) button
                // sends "-1" to unfollow, and an unselected one sends "1" to follow.
                map.put("status", follow.isSelected() ? "-1" : "1");
                JavaHttpRequest.insertWinbidAtiention(map, new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> response) {
                        // The selected state comes from the server's reply ("1" means followed)
                        // instead of being toggled locally, so the button matches what the server
                        // stored.
                        follow.setSelected(response.getObject().getWinAttention().equals("1"));
                        ToastUtil.showToastCenter(response.getMsg());
                        // Posts a FollowEvent tagged "bidwin" on the default EventBus for any
                        // subscriber.
                        EventBus.getDefault().post(new FollowEvent("bidwin"));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtil.showAttentionTop("关注失败", statusBarHeight);
                    }
                });
                break;
            case R.id.download:
                // A non-empty "storage" preference skips the explanatory popup and goes straight
                // to the system request; nothing in this class writes that preference.
                if (!SPUtils.get(activity, "storage", "").toString().equals("")){
                    permissions();
                }else {
                    // Of the two popup callbacks, the first only shows a toast, and the second
                    // goes on to request the permissions.
                    RxPopupManager.showLocationRemissions(getFragmentManager(),"您是否同意我们获取您的存储信息","获取您的存储信息后,您可以下载文件~",v1 -> {
                        ToastUtils.showShort("请打开您的存储权限~");
                    },v1 -> {
                        permissions();
                    });
                }
                break;
        }
    }
    /**
     * Requests write and read storage together. RxPermissions emits true only when both are
     * granted, and only then does the download start.
     */
    private void permissions() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Before the first successful response object is null, and a granted
                        // permission then does nothing.
                        if (ObjectUtils.isNotEmpty(object))
                            downPDF(object.getDownload(),object.getPdfName());
                    } else {
                        ToastUtil.showToastCenter("请开启权限下载文件");
                    }
                });
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible; the check keeps EventBus from
        // throwing on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky delivery means a PaySEvent posted before registration is still handed over on
     * register, and it triggers a fresh detail request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onMessageEvent(PaySEvent pay) {
        getHttpData();
    }
    public class JSInterface {

        private JSInterface() {}

        @JavascriptInterface
        public void back() {
            goBack();
        }

        @JavascriptInterface
        public void companyInfo(String companyInfo) {
            try {
                JSONObject object = new JSONObject(companyInfo);
                String companyId = object.optString("id");
                String companyName = object.optString("company");
                int buy = object.optInt("buy");
                if (buy == 0) {
                    UIHelperKt.goEnterprisePage(activity,companyId,companyName);
                } else {
                    // The pay page receives a PayModel built with 2 and the city taken from
                    // HomeFragment2.
                    PayModel payModel=new PayModel(2);
                    payModel.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(activity,payModel);
                }
            } catch (JSONException e) {
                Log.e("context", e.toString());
            }
        }
    }
    /**
     * Returns false for a null or empty name. Otherwise it asks PackageManager for the application
     * info, and a NameNotFoundException yields false. The GET_UNINSTALLED_PACKAGES flag also
     * counts packages that are uninstalled but whose data was kept.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Shows one winning-bid record: the key arrives as the "ID" argument and is kept in md5, initData2
 * creates the dialog manager and fetches the record, and the success callback fills the text
 * views, keeps the contact fields and loads the detail page into the WebView. Click handlers reuse
 * that stored state (object, qq, phone, md5) to open a chat, dial, toggle following, download or
 * open company pages. Between onStart and onDestroy the fragment is registered on EventBus, and
 * each PaySEvent refetches the record. The loaded page can call back into the fragment through
 * JSInterface, registered as "jump".
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.AttentionEntity;
import com.sellalix.zhaobiao.bean.BiswinDetailEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click listener itself, so every listener attached in initView is routed by view
 * id into onClick.
 */
public class AchievementDetailFragment2 extends EnterpriseModuleInfoFragment  implements View.OnClickListener{
    private TextView companyQualification;
    private TextView tendCompany;
    private TextView companySincerity;
    private TextView companyPrize;
    private TextView companyPerson;
    private TextView winCompnay;
    private TextView infoSource;
    private TextView  winTitle;
    private TextView wintime;
    private TextView winamount;
    private WebView detailUrl;
    /**
     * Last record received; null until the first successful fetch, which is why the download and
     * company clicks test it first.
     */
    private BiswinDetailEntity object;
    private TextView follow;
    /**
     * Copied from the record on success; null before that, and then passed as is into the chat
     * URI.
     */
    private String qq;
    private String phone;
    /**
     * Record key read from the "ID" argument; sent as "md5" when fetching and as "zhaobiaoId" when
     * toggling follow.
     */
    private String md5;

    /**
     * Built in initData2 before the first fetch, because fetch failures are handed to it.
     */
    private VipDialogManager dialogManager;

    /**
     * Runs on first data load and again for each PaySEvent, so a repeat call overwrites every
     * field and reloads the WebView.
     */
    private void getHttpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("md5", md5);
        JavaHttpRequest.getachievementdetail(map, new HttpCallback<BiswinDetailEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                // Errors go to the VIP dialog manager with their code instead of a plain toast.
                dialogManager.onMessageGet(code,msg);
            }

            @Override
            public void onSuccess(BaseResponse<BiswinDetailEntity> response) {
                object = response.getObject();
                // Each plain field passes through isIllegalData before display.
                winCompnay.setText(StringSpecificationUtil.isIllegalData(object.getWinCompnay()));
                infoSource.setText( StringSpecificationUtil.isIllegalData(object.getInfoSource()));
                // The title is formatted by stringChangeRed with the activity and two extra
                // strings instead of the isIllegalData filter.
                winTitle.setText(StringBuilderUtil.stringChangeRed(activity, object.getWinTitle(), "", "业绩"));
                companyQualification.setText( StringSpecificationUtil.isIllegalData(object.getCompanyQualification()));
                tendCompany.setText( StringSpecificationUtil.isIllegalData(object.getTendCompany()));
                companySincerity.setText( StringSpecificationUtil.isIllegalData(object.getCompanySincerity()));
                companyPrize.setText(StringSpecificationUtil.isIllegalData(object.getCompanyPrize()));
                companyPerson.setText( StringSpecificationUtil.isIllegalData( object.getCompanyPerson()));
                wintime.setText( StringSpecificationUtil.isIllegalData(object.getWinTime()));
                winamount.setText(StringSpecificationUtil.isIllegalData(object.getWinAmount()));
                qq = object.getQq();
                phone = object.getPhone();
                // Once loaded, the page's script can reach the JSInterface methods.
                detailUrl.loadUrl(object.getDetailUrl());
            }
        });
    }

    /**
     * Stores the id under "ID", the same key initArguments reads back into md5.
     */
    public static AchievementDetailFragment2 getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        AchievementDetailFragment2 fragment = new AchievementDetailFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false for a null or empty name without asking the package manager; otherwise a
     * NameNotFoundException from the lookup means not installed.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_bidwin_detail;
    }

    @Override
    public void initArguments(Bundle arg) {
        super.initArguments(arg);
        // Without arguments md5 stays null and the fetch sends a null key.
        if (ObjectUtils.isNotEmpty(arg)) {
            md5 = arg.getString("ID");
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setTitle("中标项目");
        companyQualification = (TextView) v.findViewById(R.id.companyQualification);
        tendCompany = (TextView) v.findViewById(R.id.tendCompany);
        detailUrl = (WebView) v.findViewById(R.id.detailUrl);
        winTitle = (TextView) v.findViewById(R.id.winTitle);
        companySincerity = (TextView) v.findViewById(R.id.companySincerity);
        winCompnay = (TextView) v.findViewById(R.id.winCompnay);
        companyPrize = (TextView) v.findViewById(R.id.companyPrize);
        infoSource = (TextView) v.findViewById(R.id.infoSource);
        companyPerson = (TextView) v.findViewById(R.id.companyPerson);
        winamount = (TextView) v.findViewById(R.id.winamount);
        wintime = (TextView) v.findViewById(R.id.wintime);
        follow = (TextView) v.findViewById(R.id.follow);
        // Makes the contact row and its text visible on this screen.
        v.findViewById(R.id.phone_qq).setVisibility(View.VISIBLE);
        v.findViewById(R.id.text).setVisibility(View.VISIBLE);
        WebSettings webSettings = detailUrl.getSettings();
        webSettings.setUseWideViewPort(true);
        //映射关系
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // The bridge is exposed to page scripts as "jump", which needs the JavaScript setting
        // enabled above.
        detailUrl.addJavascriptInterface(new JSInterface(), "jump");
        v.findViewById(R.id.qq).setOnClickListener(this);
        v.findViewById(R.id.phone).setOnClickListener(this);
        follow.setOnClickListener(this);
        v.findViewById(R.id.download).setOnClickListener(this);
        winCompnay.setOnClickListener(this);
        tendCompany.setOnClickListener(this);
    }


    @Override
    public void initData2() {
        super.initData2();
        // The cast requires the host activity to be a BaseFragmentActivity; the fragment's
        // lifecycle is passed along with it.
        dialogManager = new VipDialogManager((BaseFragmentActivity)activity,getLifecycle());
        getHttpData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq:
                // The chat link is opened only when the package lookup succeeds; otherwise a short
                // toast is shown.
                boolean isQQ = checkApkExist(activity, "com.tencent.mobileqq");
                if (isQQ) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
                                    + qq + "&version=1")));
                } else
                    Toast.makeText(activity, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.phone:
                callPhone(phone);
                break;
            case R.id.follow:
                HashMap<String, String> map = new HashMap<>();
                map.put("zhaobiaoId",md5);
                // The requested status is the opposite of the current selection: selected sends
                // "-1" to unfollow, unselected sends "1" to follow.
                map.put("status",follow.isSelected()?"-1":"1");
                JavaHttpRequest.insertWinbidAtiention(map, new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtil.showAttentionTop("关注失败",statusBarHeight);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> response) {
                        // Selection follows the server's winAttention value rather than the
                        // requested status, so the button matches what the server stored;
                        // FollowEvent("bid") then informs other subscribers.
                        follow.setSelected(response.getObject().getWinAttention().equals("1"));
                        ToastUtil.showToastCenter(response.getMsg());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowEvent("bid"));
                    }
                });
                break;
            case R.id.download:
                // Download needs a loaded record for its URL and title.
                if (ObjectUtils.isNotEmpty(object)) {
                    downPDF(object.getDetailUrl(), object.getWinTitle());
                }
                break;
            case R.id.winCompnay:
                // Company pages are opened by name with an empty id, and only when a record and a
                // name exist.
                if (ObjectUtils.isNotEmpty(object) && ObjectUtils.isNotEmpty(object.getWinCompnay())) {
                    UIHelperKt.goEnterprisePage(activity,"", object.getWinCompnay());
                }
                break;
            case R.id.tendCompany:
                if (ObjectUtils.isNotEmpty(object) && ObjectUtils.isNotEmpty(object.getTendCompany())) {
                    UIHelperKt.goEnterprisePage(activity,"", object.getTendCompany());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so events stop reaching a destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Being sticky, a PaySEvent posted before registration is delivered as soon as onStart
     * registers, so returning from payment refreshes the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PaySEvent event) {
        getHttpData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering twice, since
        // unregistering happens only in onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Methods marked JavascriptInterface are callable from the page as jump.back() and
     * jump.companyInfo(json).
     */
    public class JSInterface {
        private JSInterface() {}

        @JavascriptInterface
        public void back () {
            // Lets the page close this fragment.
            removeSelf();
        }

        @JavascriptInterface
        public void companyInfo(String str) {
            try {
                // This local object hides the fragment's record field inside the method.
                JSONObject object = new JSONObject(str);
                String id = object.optString("id");
                String company = object.optString("company");
                if (object.optInt("buy") == 0) {
                    UIHelperKt.goEnterprisePage(activity,id, company);
                } else {
                    PayModel model = new PayModel(2);
                    model.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(activity,model);
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged; no navigation happens.
                Log.e("context", e.toString());
            }
        }
    }
}

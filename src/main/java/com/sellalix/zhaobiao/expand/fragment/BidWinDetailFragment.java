/*
 * Shows the detail screen for a won bid identified by an integer id taken from the fragment
 * arguments, binding its text views and a WebView that page scripts can call back through a bridge
 * named "jump". Click handling covers opening a QQ chat, placing a call, toggling follow on the
 * server, downloading the detail as PDF and opening the winning or tendering company's enterprise
 * page. The follow request and getHttpData both use the id read in initArguments. The fragment
 * registers with EventBus in onStart and unregisters in onDestroy, and a sticky PaySEvent calls
 * getHttpData again.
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
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BidWinDetailFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {

    private TextView companyQualification, tendCompany, winTitle, companySincerity, winCompnay, companyPrize, infoSource, companyPerson, winamount, wintime;
    private TextView follow;
    /**
     * Detail entity for the bid; the download and company clicks do nothing while it is empty.
     */
    private BiswinDetailEntity object;
    private WebView detailUrl;
    private VipDialogManager dialogManager;


    /**
     * Bid id taken from the "id" argument; it keeps the field default 0 when the bundle is empty.
     */
    private int id;

    private void getHttpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
    }

    /**
     * Stores the id under "id", the same key initArguments reads back.
     */
    public static BidWinDetailFragment getInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        BidWinDetailFragment fragment = new BidWinDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false for a null or empty name without touching PackageManager; otherwise the
     * package counts as present unless getApplicationInfo throws NameNotFoundException.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Contact values used by the phone and QQ clicks; phone goes to callPhone and qq becomes the
     * uin of the chat link.
     */
    private String phone;
    private String qq;

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // ObjectUtils.isNotEmpty also covers a null bundle, so a missing argument leaves id
        // unchanged.
        if (ObjectUtils.isNotEmpty(bundle)) {
            id = bundle.getInt("id");

        }
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        setTitle("中标项目");
        companyQualification = rootView.findViewById(R.id.companyQualification);
        tendCompany = rootView.findViewById(R.id.tendCompany);
        detailUrl = rootView.findViewById(R.id.detailUrl);
        winTitle = rootView.findViewById(R.id.winTitle);
        companySincerity = rootView.findViewById(R.id.companySincerity);
        winCompnay = rootView.findViewById(R.id.winCompnay);
        companyPrize = rootView.findViewById(R.id.companyPrize);
        infoSource = rootView.findViewById(R.id.infoSource);
        companyPerson = rootView.findViewById(R.id.companyPerson);
        winamount = rootView.findViewById(R.id.winamount);
        wintime = rootView.findViewById(R.id.wintime);
        // Shows the llyt_2 block and hides phone_qq and text for this screen.
        rootView.findViewById(R.id.llyt_2).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.phone_qq).setVisibility(View.GONE);
        rootView.findViewById(R.id.text).setVisibility(View.GONE);

        follow = rootView.findViewById(R.id.follow);

        // Wide viewport with overview mode fits the page to the view width; JavaScript must be on
        // for the page to call the bridge as jump.companyInfo and jump.back.
        WebSettings settings = detailUrl.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        detailUrl.addJavascriptInterface(new JSInterface(), "jump");

        rootView.findViewById(R.id.qq).setOnClickListener(this);
        rootView.findViewById(R.id.phone).setOnClickListener(this);
        follow.setOnClickListener(this);
        rootView.findViewById(R.id.download).setOnClickListener(this);

        winCompnay.setOnClickListener(this);
        tendCompany.setOnClickListener(this);

    }

    @Override
    public void initData2() {
        super.initData2();
        // The cast requires the host activity to be a BaseFragmentActivity and throws
        // ClassCastException otherwise.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        getHttpData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq:
                // The QQ deep link is only started when the QQ package is found; otherwise a toast
                // says QQ is not installed.
                if (checkApkExist(activity, "com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));
                } else {
                    Toast.makeText(activity, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phone:
                callPhone(phone);

                break;
            case R.id.follow:

                HashMap<String, String> map = new HashMap<>();
                map.put("zhaobiaoId", id + "");
                // The selected state stands for already followed, so a selected button sends "-1"
                // to unfollow and an unselected one sends "1" to follow.
                map.put("status", (follow.isSelected() ? "-1" : "1"));
                JavaHttpRequest.insertWinbidAtiention(map, new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> response) {

                        // The new state comes from the server's winAttention value rather than the
                        // sent status, e.g. sending "1" with a reply of "1" selects the button;
                        // FollowEvent "bidwin" then tells other subscribers that the follow state
                        // changed.
                        follow.setSelected(response.getObject().getWinAttention().equals("1"));
                        ToastUtil.showToastCenter(response.getMsg());
                        EventBus.getDefault().post(new FollowEvent("bidwin"));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        // On failure the button's selected state is left as it was and a toast is
                        // shown offset by statusBarHeight.
                        ToastUtil.showAttentionTop("关注失败", statusBarHeight);
                    }
                });
                break;
            case R.id.download:
                if (ObjectUtils.isNotEmpty(object)) {
                    downPDF(object.getDetailUrl(), object.getWinTitle());
                }

                break;
            case R.id.winCompnay:
                // Both the entity and the company name must be non-empty before the enterprise
                // page opens, with an empty id argument.
                if (ObjectUtils.isNotEmpty(object) && ObjectUtils.isNotEmpty(object.getWinCompnay())) {
                    UIHelperKt.goEnterprisePage(activity, "", object.getWinCompnay());
                }
                break;
            case R.id.tendCompany:
                if (ObjectUtils.isNotEmpty(object) && ObjectUtils.isNotEmpty(object.getTendCompany())) {
                    UIHelperKt.goEnterprisePage(activity, "", object.getTendCompany());
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Sticky delivery hands over a PaySEvent posted before registration, so a payment finished
     * elsewhere still triggers getHttpData, and it runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySEvent sEvent) {
        getHttpData();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment starts, and EventBus throws when a subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(BidWinDetailFragment.this)) {
            EventBus.getDefault().register(this);
        }
    }

    public class JSInterface {
        private JSInterface() {
        }

        @JavascriptInterface
        public void companyInfo(String context) {

            try {
                // Expects a JSON object with id, company and buy; optInt gives 0 when buy is
                // missing, so {"id":"5","company":"X"} opens the enterprise page while buy 1 opens
                // the pay page with PayModel(2) and the current home city.
                JSONObject jsonObject = new JSONObject(context);
                String id = jsonObject.optString("id");
                String company = jsonObject.optString("company");
                if (jsonObject.optInt("buy") == 0) {
                    UIHelperKt.goEnterprisePage(activity, id, company);
                } else {
                    PayModel payModel = new PayModel(2);
                    payModel.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(activity, payModel);
                }
            } catch (JSONException jsonException) {
                // Malformed JSON is only logged; nothing is opened.
                Log.e("context", jsonException.toString());
            }

        }

        @JavascriptInterface
        public void back() {
            // Lets the page close this fragment through removeSelf.
            removeSelf();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_bidwin_detail;
    }
}

/*
 * Shows the details of one won-bid project and lets the user follow it, contact the company or
 * open related pages. getInstance packs the arguments, initArguments reads them back, and initView
 * binds the views and sets up a WebView with a JavaScript bridge. initData2 creates the VIP dialog
 * manager and then calls getHttpData, whose success callback stores the detail object, fills every
 * text view, records the qq and phone values and loads the detail page. onClick reads the stored
 * object and values. The fragment registers with EventBus in onStart and reloads the data when a
 * sticky PaySEvent arrives.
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
 * 中标项目详情
 */
public class AchievementDetailFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener{
    /**
     * Shows the detail page from the server; the page's JavaScript can call JSInterface methods
     * under the name "jump".
     */
    private WebView detailUrl;
    private TextView winTitle, companyQualification, tendCompany, winCompnay, companySincerity,
            companyPrize, infoSource, companyPerson, wintime, winamount, follow;
    /**
     * Holds the last successful detail response and stays null until one arrives, which is why the
     * click cases check it first.
     */
    private BiswinDetailEntity object;
    /**
     * Set only in the detail success callback; before that, the qq and phone clicks pass null.
     */
    private String qq, phone;
    /**
     * company and title are the keys of the detail request, and str is the zhaobiaoId sent when
     * following.
     */
    private String company, title, str;
    /**
     * Created in initData2 before the first request, so the failure callback in getHttpData can
     * use it.
     */
    private VipDialogManager dialogManager;

    /**
     * zhaobiaoId is stored as "str". It is later sent as zhaobiaoId when following, and a non-empty
     * value switches the layout in initView.
     */
    public static AchievementDetailFragment getInstance(String id, String title, String zhaobiaoId) {
        // These keys must match the keys that initArguments reads: "ID", "title" and "str".
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("title", title);
        bundle.putString("str", zhaobiaoId);
        AchievementDetailFragment fragment = new AchievementDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据包名判断是否存在
     * @param context
     * @param packagename
     * @return
     */
    public boolean checkApkExist(Context context, String packagename) {
        // A null or empty package name returns false without querying the PackageManager.
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, so reaching
            // the return means the package is present.
            context.getPackageManager()
                    .getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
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
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // If there are no arguments, company, title and str stay null.
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("ID");
            title = arguments.getString("title");
            str = arguments.getString("str");
        }
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        setTitle("中标项目");
        winTitle = parentView.findViewById(R.id.winTitle);
        companyQualification =  parentView.findViewById(R.id.companyQualification);
        tendCompany =  parentView.findViewById(R.id.tendCompany);
        winCompnay = parentView.findViewById(R.id.winCompnay);
        companySincerity =  parentView.findViewById(R.id.companySincerity);
        companyPrize =  parentView.findViewById(R.id.companyPrize);
        infoSource =  parentView.findViewById(R.id.infoSource);
        companyPerson =  parentView.findViewById(R.id.companyPerson);
        wintime =   parentView.findViewById(R.id.wintime);
        winamount = parentView.findViewById(R.id.winamount);
        detailUrl = parentView.findViewById(R.id.detailUrl);
        follow = parentView.findViewById(R.id.follow);
        // A non-empty zhaobiaoId shows llyt_2 and hides the phone/qq block and the text view; an
        // empty one keeps the default layout.
        if (!str.equals("")) {
            parentView.findViewById(R.id.llyt_2).setVisibility(View.VISIBLE);
            parentView.findViewById(R.id.phone_qq).setVisibility(View.GONE);
            parentView.findViewById(R.id.text).setVisibility(View.GONE);
        }
        // Wide viewport together with overview mode scales the loaded page to fit the screen
        // width.
        WebSettings webSettings = detailUrl.getSettings();
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Only methods annotated with JavascriptInterface on this object are callable from the
        // page.
        detailUrl.addJavascriptInterface(new JSInterface(), "jump");
        parentView.findViewById(R.id.qq).setOnClickListener(this);
        parentView.findViewById(R.id.phone).setOnClickListener(this);
        follow.setOnClickListener(this);
        parentView.findViewById(R.id.download).setOnClickListener(this);
        winCompnay.setOnClickListener(this);
        tendCompany.setOnClickListener(this);
    }


    @Override
    public void initData2() {
        super.initData2();
        // Casts the host to BaseFragmentActivity and ties the dialog manager to this fragment's
        // lifecycle.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        getHttpData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qq://示意：qq是qq号码
                // If the package is installed, it opens a chat through a custom URI carrying the
                // stored qq value as uin; otherwise it shows a toast.
                if (checkApkExist(activity, "com.tencent.mobileqq") == true) {
                    String mqq = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mqq));
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phone:
                callPhone(phone);
                break;
            case R.id.download:
                // Download needs the loaded object, because it passes the detail URL and title to
                // downPDF.
                if (ObjectUtils.isNotEmpty(object)) {
                    downPDF(object.getDetailUrl(), object.getWinTitle());
                }
                break;
            case R.id.follow:
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("zhaobiaoId", str);
                // Selected means already followed, so a selected button sends "-1" to unfollow and
                // an unselected one sends "1" to follow.
                map1.put("status", follow.isSelected() ? "-1" : "1");
                JavaHttpRequest.insertWinbidAtiention(map1, new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onFailed(int Code, String msg) {
                        ToastUtil.showAttentionTop("关注失败", statusBarHeight);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> response) {
                        // The button takes its state from the server's winAttention ("1" means
                        // followed) rather than flipping locally, then a FollowEvent tagged "bid"
                        // is posted.
                        follow.setSelected(response.getObject().getWinAttention().equals("1"));
                        ToastUtil.showToastCenter(response.getMsg());
                        //发布关注事件
                        EventBus.getDefault().post(new FollowEvent("bid"));
                    }
                });
                break;
            case R.id.winCompnay:
                // Opens the enterprise page by company name with an empty id; the tendCompany case
                // below does the same.
                if (object != null && ObjectUtils.isNotEmpty(object.getWinCompnay()))
                    UIHelperKt.goEnterprisePage(activity, "", object.getWinCompnay());
                break;
            case R.id.tendCompany:
                if (object != null && ObjectUtils.isNotEmpty(object.getTendCompany()))
                    UIHelperKt.goEnterprisePage(activity, "", object.getTendCompany());
                break;
        }
    }

    private void getHttpData() {
        HashMap<String, String> map = new HashMap<>();
        // The request uses the "ID" argument under the key company, together with the title.
        map.put("company", company);
        map.put("title", title);
        JavaHttpRequest.getachievementdetail(map,
                new HttpCallback<BiswinDetailEntity>() {
                    @Override
                    public void onFailed(int Code, String msg) {
                        // Request failures are passed to the dialog manager with their code and
                        // message.
                        dialogManager.onMessageGet(Code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BiswinDetailEntity> response) {
                        object = response.getObject();
                        // Each text field goes through isIllegalData before display, while the
                        // title goes through stringChangeRed with the keyword "业绩".
                        winCompnay.setText(StringSpecificationUtil.isIllegalData(object.getWinCompnay()));
                        infoSource.setText(StringSpecificationUtil.isIllegalData(object.getInfoSource()));
                        winTitle.setText(StringBuilderUtil.stringChangeRed(activity, object.getWinTitle(), "", "业绩"));
                        companyQualification.setText(StringSpecificationUtil.isIllegalData(object.getCompanyQualification()));
                        tendCompany.setText(StringSpecificationUtil.isIllegalData(object.getTendCompany()));
                        companySincerity.setText(StringSpecificationUtil.isIllegalData(object.getCompanySincerity()));
                        companyPrize.setText(StringSpecificationUtil.isIllegalData(object.getCompanyPrize()));
                        companyPerson.setText(StringSpecificationUtil.isIllegalData(object.getCompanyPerson()));
                        wintime.setText(StringSpecificationUtil.isIllegalData(object.getWinTime()));
                        winamount.setText(StringSpecificationUtil.isIllegalData(object.getWinAmount()));
                        // The initial follow state compares attention with "true", unlike the
                        // follow callback, which compares winAttention with "1".
                        follow.setSelected(object.getAttention().equals("true"));
                        qq = object.getQq();
                        phone = object.getPhone();
                        // The page loads after the fields are filled, from the same response.
                        detailUrl.loadUrl(object.getDetailUrl());
                    }
                });
    }


    /**
     * The constructor is private, so only this fragment creates bridge instances for its WebView.
     */
    public class JSInterface {
        private JSInterface() {}

        @android.webkit.JavascriptInterface
        public void back() {
            // Lets the page close the fragment.
            removeSelf();
        }

        @android.webkit.JavascriptInterface
        public void companyInfo(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String id = jsonObject.optString("id");
                String name = jsonObject.optString("company");
                // optInt returns 0 when "buy" is missing, so a missing flag also opens the
                // enterprise page. For example, {"id":"5","company":"A","buy":1} opens the pay
                // page with PayModel(2) and the current home city.
                if (jsonObject.optInt("buy") == 0)
                    UIHelperKt.goEnterprisePage(activity, id, name);
                //否则未购买
                else {
                    PayModel model = new PayModel(2);
                    model.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(activity, model);
                }
            } catch (JSONException e) {
                // Malformed JSON from the page is only logged, and no page opens.
                Log.e("context", e.toString());
            }
        }
    }

    //------------------------------------  开始事件 ----------------------------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PaySEvent event) {
        // Reloads the details so the view reflects a completed payment. Because the subscription
        // is sticky, an event posted before registration is also delivered when the fragment
        // registers.
        getHttpData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the check prevents registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering happens in onDestroy rather than onStop, so events still arrive while the
        // fragment is stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
//------------------------------------  结束事件 ----------------------------------------------//

/*
 * Shows one tender's detail page. It fetches a content URL and loads it into a WebView that
 * exposes a JavaScript bridge named "jump". It loads recommended tenders into a list one second
 * after setup, and fetches the follow state and phone number. It also shows either an open-VIP
 * button or a phone button by comparing the user's enterpriseTime with the current time. Every
 * request sends the id read from the "ID" argument. bottomEntity is shared by the share, phone and
 * download actions and stays null until getDetailBottom succeeds.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.AttentionEntity;
import com.sellalix.zhaobiao.bean.DetailBottomEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.event.PaySEvent;
import com.sellalix.zhaobiao.home.adapter.BannerAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标书详情
 */

public class BidDetailFragment extends BaseTitleFragment implements View.OnClickListener {
    /**
     * Its settings and JavaScript bridge are configured in initData2, and it loads the URL
     * returned by getBidDetail.
     */
    private WebView webView;
    /**
     * Assigned only in getDetailBottom's success callback, so the share, phone and download paths
     * check it with ObjectUtils.isNotEmpty before use.
     */
    private DetailBottomEntity bottomEntity;
    /**
     * url stays null until getBidDetail succeeds and is reused as the share link; id comes from
     * the arguments.
     */
    private String url, id;
    private BannerAdapter bannerAdapter;
    private RecyclerView recycle;
    /**
     * tvOpenVip and tvOhone are always toggled as a pair, so exactly one of them is visible after
     * the VIP check.
     */
    private TextView tvOpenVip, tvOhone, follow;
    /**
     * imgVague and llAy swap visibility: the image shows on detail failure and the layout shows on
     * success.
     */
    private ImageView imgVague;
    private RelativeLayout llAy;

    private SharePresenter sharePresenter;
    /**
     * Receives the failure code and message from getBidDetail.
     */
    private VipDialogManager dialogManager;

    private LinearLayout llTuijian;
    private LinearLayout llAdapter;
    //标书详情
    private void getBidDetail() {
        // Besides the id, the detail request always tags the platform as "android".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("platform", "android");
        JavaHttpRequest.getVipTenderDetail(map, new HttpCallback<DetailBottomEntity>() {
            @Override
            public void onFailed(int code, String error) {
                // On failure the content layout is hidden behind the placeholder image, and the
                // dialog manager decides what to show from the code.
                imgVague.setVisibility(View.VISIBLE);
                llAy.setVisibility(View.GONE);
                dialogManager.onMessageGet(code, error);
            }

            @Override
            public void onSuccess(BaseResponse<DetailBottomEntity> baseResponse) {
                imgVague.setVisibility(View.GONE);
                llAy.setVisibility(View.VISIBLE);
                DetailBottomEntity entity = baseResponse.getObject();
                // Stored in the field so the share action can reuse the same link later.
                url = entity.getUrl();
                webView.loadUrl(url);
                // The recommendation section only becomes visible after a successful detail load.
                llTuijian.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 推荐标
     */
    private void getData() {
        // Recommended tenders are looked up by this tender's id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        JavaHttpRequest.getTenderByTitle(map, new HttpCallback<HomeTenderEntity>() {
            @Override
            public void onSuccess(BaseResponse<HomeTenderEntity> baseResponse) {
                BasePagerEntity<HomeTenderEntity> pagerEntity = baseResponse.getPagerEntity();
                // Emptiness is checked on getList, while the adapter is filled from getPagerList.
                // An empty result hides the container even if an earlier call had filled it.
                if (ObjectUtils.isNotEmpty(pagerEntity.getList())) {
                    bannerAdapter.setNewData(pagerEntity.getPagerList());
                    llAdapter.setVisibility(View.VISIBLE);
                } else {
                    llAdapter.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取关注和电话
     */
    private void getDetailBottom() {
        // Failures are ignored, leaving bottomEntity and the follow button's state unchanged.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("id", id);
        JavaHttpRequest.getDetailBottom(map2, new HttpCallback<DetailBottomEntity>() {
            @Override
            public void onFailed(int code, String error) {

            }

            @Override
            public void onSuccess(BaseResponse<DetailBottomEntity> baseResponse) {
                bottomEntity = baseResponse.getObject();
                String attention = bottomEntity.getAttention();
                // Only the exact string "true" marks the tender as followed; "1" or any other
                // value shows it as not followed.
                getFollow(attention.equals("true"));
            }
        });
    }

    /**
     * The follow view's selected flag holds the followed state, and onClick reads it to decide
     * which status to send.
     */
    private void getFollow(boolean state) {
        follow.setSelected(state);
    }

    /**
     * The id is stored under "ID", the same key initArguments reads back.
     */
    public static BidDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        BidDetailFragment homeFragment = new BidDetailFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // With no arguments, id stays null.
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        setTitle2("内容详情");
        // The share name is the title with every "pdf" removed, e.g. "plan.pdf" becomes "plan.".
        // It is an empty string if bottomEntity has not loaded yet.
        setRightMenu(R.mipmap.icon_share, "", v -> {
            String name = "";
            if (ObjectUtils.isNotEmpty(bottomEntity)) {
                name = bottomEntity.getTitle().replace("pdf", "");
            }
            sharePresenter.initShareInfo(activity
                    , name
                    , AccountModel.getInstance().getInitEntity().getBidShareTitle()
                    , url);
            sharePresenter.showShareWindow(activity);
        });
        webView = view.findViewById(R.id.webview);
        recycle = view.findViewById(R.id.recycle);
        // The 6dp gap between recommended items is converted to pixels for the decoration.
        recycle.addItemDecoration(new AbSpacesItemDecoration(SizeUtils.dp2px(6)));
        follow = view.findViewById(R.id.follow);
        llTuijian = view.findViewById(R.id.ll_tuijian);
        follow.setOnClickListener(this);
        tvOpenVip = view.findViewById(R.id.tv_open_vip);
        tvOhone = view.findViewById(R.id.tv_phone);
        tvOpenVip.setOnClickListener(this);
        tvOhone.setOnClickListener(this);
        TextView download = view.findViewById(R.id.download);
        download.setOnClickListener(this);
        imgVague = view.findViewById(R.id.img_vague);
        llAy = view.findViewById(R.id.ll_ay);
        llAdapter = view.findViewById(R.id.ll_adapter);
        // Kept hidden until getData finds at least one recommendation.
        llAdapter.setVisibility(View.GONE);
    }

    @Override
    public void initData2() {
        super.initData2();
        getBidDetail();
        WebSettings ws = webView.getSettings();
        ws.setUseWideViewPort(true);
        // JavaScript must be enabled for the page to call the back and companyInfo methods on the
        // "jump" object.
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        // The page's scripts reach this object as the global "jump". Only the methods annotated
        // with @JavascriptInterface are callable from it.
        webView.addJavascriptInterface(new JSInterface(), "jump");

        // The adapter starts with no data and is filled later by getData.
        bannerAdapter = new BannerAdapter(null);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(bannerAdapter);
        recycle.setNestedScrollingEnabled(false);
        recycle.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A tap on an item's phone view dials that item's own number rather than this
                // tender's.
                switch (view.getId()) {
                    case R.id.tv_phone:
                        callPhone(bannerAdapter.getData().get(position).getPhone());
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when isLogin is false, so nothing is marked read and no navigation
                // happens.
                if (!isLogin()) return;
                HomeTenderEntity item = bannerAdapter.getData().get(position);
                // Marks the item as read only the first time and refreshes just that row, so the
                // adapter can redraw it.
                if (!BidCacheUtil.isRead(item.getEsMetadataId())) {
                    BidCacheUtil.putBidID(item.getEsMetadataId());
                    bannerAdapter.notifyItemChanged(position);
                }
                // Opens another detail page keyed by the selected item's EsMetadataId.
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL,
                        item.getEsMetadataId());


            }
        });
        getDetailBottom();

        sharePresenter = new SharePresenter(getLifecycle());

        // The cast requires the host activity to be a BaseFragmentActivity; any other host throws
        // ClassCastException.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());

        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {

            @Override
            public void onSuccess(UserEntity userEntity) {
                int enterpriseTime = userEntity.getEnterpriseTime();
                // Current Unix time in seconds, truncated to int. An enterpriseTime of 0 counts as
                // no VIP. Otherwise VIP lasts while the current time is at or before
                // enterpriseTime, e.g. enterpriseTime 1000 with current 1001 shows the open-VIP
                // button.
                int currentTime = (int) (System.currentTimeMillis() / 1000);
                if (enterpriseTime == 0) {
                    tvOpenVip.setVisibility(View.VISIBLE);
                    tvOhone.setVisibility(View.GONE);
                } else {
                    if (currentTime > enterpriseTime) {
                        tvOpenVip.setVisibility(View.VISIBLE);
                        tvOhone.setVisibility(View.GONE);
                    } else {
                        tvOpenVip.setVisibility(View.GONE);
                        tvOhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Waits one second, then runs getData on the main thread; the emitted "ti" value is
        // ignored.
        Observable.just("ti").delay(1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    getData();
                });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_details;
    }

    private void permissions() {
        // RxPermissions emits true only when both storage permissions are granted. The download
        // also needs bottomEntity to have loaded.
        new RxPermissions(BidDetailFragment.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (ObjectUtils.isNotEmpty(bottomEntity)) {
                            downPDF(bottomEntity.getDownload(), bottomEntity.getTitle());
                        }
                    } else {
                        ToastUtil.showToastCenter("请开启权限下载文件");
                    }
                });
    }

    /**
     * Methods called from page scripts run on the WebView's background bridge thread, not the UI
     * thread.
     */
    public class JSInterface {

        /**
         * The private constructor lets only this fragment create the bridge.
         */
        private JSInterface() {
        }

        //返回上一页
        @JavascriptInterface
        public void back() {
            goBack();
        }

        //查看公司信息
        @JavascriptInterface
        public void companyInfo(String context) {
            try {
                // A missing "buy" reads as 0 and opens the company page. Any other
                // value opens payment. Malformed JSON is only logged.
                JSONObject jsonObject = new JSONObject(context);
                // optString returns an empty string for a missing "id" or "company".
                String companyId = jsonObject.optString("id");
                String companyName = jsonObject.optString("company");
                int status = jsonObject.optInt("buy");
                if (status == 0) {
                    UIHelperKt.goEnterprisePage(activity, companyId, companyName);
                } else {
                    // Payment type 2 plus the current city, the same model the open-VIP button
                    // builds.
                    PayModel payModel = new PayModel(2);
                    payModel.setCity(HomeFragment2.getCity());
                    UIHelperKt.goPayPage(activity, payModel);
                }

            } catch (JSONException e) {
                Log.e("context", e.toString());
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关注
            case R.id.follow:
                HashMap<String, String> map = new HashMap<>();
                map.put("zhaobiaoId", id);
                // Sends "-1" to unfollow when the button is currently selected and "1" to follow
                // otherwise.
                map.put("status", follow.isSelected() ? "-1" : "1");
                JavaHttpRequest.insertAttention(map, new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onFailed(int code, String error) {
                        // The failure toast is placed using the status bar height so it appears
                        // below the bar.
                        ToastUtil.showAttentionTop("关注失败", statusBarHeight);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> baseResponse) {
                        // The button's state comes from the server reply, where "1" means
                        // followed. Unlike getDetailBottom, this does not compare with "true".
                        follow.setSelected(baseResponse.getObject().getAttention().equals("1"));
                        ToastUtil.showToastCenter(baseResponse.getMsg());
                        // Posts FollowEvent with "bid" so subscribers can react to the follow
                        // change.
                        EventBus.getDefault().post(new FollowEvent("bid"));

                    }
                });
                break;
            //开通vip
            case R.id.tv_open_vip:
                PayModel payModel = new PayModel(2);
                payModel.setCity(HomeFragment2.getCity());
                UIHelperKt.goPayPage(activity, payModel);
                break;

            case R.id.tv_phone:
                // Dials only once bottomEntity has loaded; before that the tap does nothing.
                if (ObjectUtils.isNotEmpty(bottomEntity)) {
                    callPhone(bottomEntity.getPhone());
                }
                break;
            //下载
            case R.id.download:
                // Any non-empty stored "storage" value skips the explanation popup and goes
                // straight to the permission request. In the popup, declining only shows a toast
                // and accepting runs the request.
                String content = SPUtils.get(activity, "storage", "").toString();
                if (!content.equals("")) {
                    permissions();
                } else {
                    RxPopupManager.showLocationRemissions(getFragmentManager(), "您是否同意我们获取您的存储信息", "获取您的存储信息后,您可以下载文件~",
                            view1 -> {
                                ToastUtils.showShort("请打开您的存储权限~");
                            }, view1 -> {
                                permissions();
                            });
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart. The isRegistered guard there stops repeated
        // starts from registering twice.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because it is sticky, a PaySEvent posted before registration is still delivered on register.
     * It refetches the detail, the recommendations and the follow state, then repeats the VIP
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PaySEvent event) {
        getBidDetail();
        getData();
        getDetailBottom();
        UserDataFactory.subscribeNew(new EventObserver<UserEntity>() {

            @Override
            public void onSuccess(UserEntity userEntity) {
                int enterpriseTime = userEntity.getEnterpriseTime();
                int currentTime = (int) (System.currentTimeMillis() / 1000);
                if (enterpriseTime == 0) {
                    tvOpenVip.setVisibility(View.VISIBLE);
                    tvOhone.setVisibility(View.GONE);
                } else {
                    if (currentTime > enterpriseTime) {
                        tvOpenVip.setVisibility(View.VISIBLE);
                        tvOhone.setVisibility(View.GONE);
                    } else {
                        tvOpenVip.setVisibility(View.GONE);
                        tvOhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}

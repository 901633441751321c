/*
 * Runs the app's main screen: a four-tab bottom bar of fragments, with overlay views on top (a
 * draggable floating image, a vertically draggable side button, a promo banner, a push-permission
 * bar and a location prompt). onCreate builds the views through initView and picks the starting
 * tab from the "num" intent extra. onStart registers with EventBus, onResume refreshes counts and
 * prompts, and onDestroy unregisters and cancels the pending score timer. Server results from
 * JavaHttpRequest update views here and are rebroadcast as sticky EventBus events so fragments
 * that register later still get the latest value. Bus events posted elsewhere switch tabs, reload
 * popups or re-query the subscription count.
 */
package com.sellalix.zhaobiao.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjm.bottomtabbar.BottomTabBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.base.BaseApplication;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.KeyWordEntity;
import com.sellalix.zhaobiao.bean.PopupEntity;
import com.sellalix.zhaobiao.bean.ScoreEvent;
import com.sellalix.zhaobiao.bean.SigninEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.enterprise.EnterpriseFragment;
import com.sellalix.zhaobiao.event.CountEvent;
import com.sellalix.zhaobiao.event.DeteleIdCountEvent;
import com.sellalix.zhaobiao.event.NetworkEvent;
import com.sellalix.zhaobiao.event.PopEvent;
import com.sellalix.zhaobiao.event.PositionEvent;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.event.TabEvent;
import com.sellalix.zhaobiao.event.UnreadPushEvent;
import com.sellalix.zhaobiao.event.UserSigninEvent;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.home.viewmodel.HomeViewModel;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.PlanB;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.subscribe.SubscribeFragment;
import com.sellalix.zhaobiao.user.MyFragment;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.UpdateManager;
import com.sellalix.zhaobiao.widgets.RiseNumberTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handles every overlay button that initView registers, dispatching on the view id.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    public BottomTabBar bottomTabBar;
    private RxPopup rxPopup = null;
    /**
     * Holds the last count parsed from the server; it keeps its previous value when the server
     * text is not a number.
     */
    public int customCount = 0;
    private boolean isopen = false;
    private RiseNumberTextView tvNum;
    private ImageView imSuspension;
    private ImageView iv_cooperation;
    /**
     * Press coordinates shared by both drag listeners; dragImage1 overwrites downY, which is safe
     * only because one gesture is handled at a time.
     */
    private float downX, downY;
    /**
     * View position at press time, compared on release to tell a tap from a drag.
     */
    private float downViewX, downViewY;
    private RelativeLayout llPush;
    private ImageView rlVip;
    /**
     * Banner data from the first popup request, read when the banner image is clicked.
     */
    private PopupEntity popupEntity;
    /**
     * Floating-image data from the second popup request, read when the floating image is tapped.
     */
    private PopupEntity suspensionPopup;
    private RelativeLayout llMovable;
    private RelativeLayout dialogGps;
    private String routeId;
    private HomeViewModel homeModel;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so delayed score work runs on the UI thread.
     */
    private final Handler scoreHandler = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    private void dragImage(final View view) {
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        view.setOnTouchListener((view1, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Event coordinates are relative to the view, so every MOVE adds the finger's
                    // offset from the press point to the view's current position.
                    downX = event.getX();
                    downY = event.getY();
                    downViewX = view.getX();
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    // Example: pressing at x=30 inside the view and moving to x=50 gives tranX 20,
                    // shifting the view right by 20 so the finger stays over the same spot.
                    float tranX = currentX - downX;
                    float tranY = currentY - downY;
                    float viewX = view.getX();
                    float viewY = view.getY();
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    float translationX = viewX + tranX;
                    // Clamps to the screen: with screenWidth 1080 and viewWidth 200, a
                    // translationX of 950 gives 1150 > 1080, so x becomes 880.
                    if (viewWidth + translationX > screenWidth) {
                        view.setX(screenWidth - viewWidth);
                    } else if (translationX <= 0) {
                        view.setX(0);
                    } else {
                        view.setX(translationX);
                    }
                    float translationY = viewY + tranY;
                    if (viewHeight + translationY > screenHeight) {
                        view.setY(screenHeight - viewHeight);
                    } else if (translationY <= 0) {
                        view.setY(0);
                    } else {
                        view.setY(translationY);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    // Snaps with a 40px inset: with screenWidth 1080 and width 120, x=600 is past
                    // the 540 midpoint, so x becomes 1080-120-40 = 920; otherwise x becomes 40.
                    float viewX = imSuspension.getX();
                    if (imSuspension.getX() > (screenWidth / 2f)) {
                        imSuspension.setX(screenWidth - imSuspension.getWidth() - 40);
                    } else {
                        imSuspension.setX(40);
                    }
                    // viewX was read before snapping, so equality means no horizontal change since
                    // the press; a purely vertical drag also counts as a tap. Returning false
                    // passes the up event on, true consumes it.
                    if (downViewX == viewX) {
                        // When offline, a tap calls setNetWork instead of posting the popup
                        // target.
                        if (!NetworkUtils.isConnected()) {
                            setNetWork();
                        } else if (suspensionPopup != null) {
                            // The PopEvent carries the image URL and jump location for whichever
                            // subscriber opens the target.
                            EventBus.getDefault().post(new PopEvent(suspensionPopup.getImgUrl(),
                                    suspensionPopup.getImgJumpLocation()));
                        }

                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void dragImage1(final View view) {
        WindowManager wm = (WindowManager) getBaseContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        view.setOnTouchListener((view1, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downY = event.getY();
                    downViewY = view.getY();
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    float currentY = event.getY();
                    float tranY = currentY - downY;
                    float viewX = view.getX();
                    float viewY = view.getY();
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    float translationY = viewY + tranY;
                    // Same clamping as dragImage, applied to Y only, so the button stays fully on
                    // screen vertically.
                    if (viewHeight + translationY > screenHeight) {
                        view.setY(screenHeight - viewHeight);
                    } else if (translationY <= 0) {
                        view.setY(0);
                    } else {
                        view.setY(translationY);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    float viewY = view.getY();
                    float viewX = view.getX();
                    // Unlike dragImage, the right-side snap leaves no 40px inset.
                    if (viewX > (screenWidth / 2f)) {
                        view.setX(screenWidth - view.getWidth());
                    } else {
                        view.setX(40);
                    }
                    // Y is never changed on release, so this compares the press-time Y with the
                    // final Y.
                    if (downViewY == viewY) {
                        // Inside the lambda, this refers to the activity, which supplies the
                        // context for opening the page.
                        UIHelperKt.goWebViewPage(this, "云雀客服", "http://support.example/");
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Static accessor for rxPopup; every request callback below dismisses it if it is non-null.
     */
    public static RxPopup getRxPopup(HomeActivity homeActivity) {
        return homeActivity.rxPopup;
    }

    /**
     * Asks the server about the user's keywords; a size of "0" sends the user to the keyword
     * subscription page.
     */
    private void getCustom() {
        JavaHttpRequest.getCustomTrueOrFalse(new HttpCallback<KeyWordEntity>() {
            @Override
            public void onFailed(int code, String message) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
            }

            @Override
            public void onSuccess(BaseResponse<KeyWordEntity> response) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
                if (response.getObject().getSize().equals("0")) {
                    UIHelperKt.goSubscriberkeywordPage(HomeActivity.this);
                }
            }
        });
    }

    /**
     * Sends two independent popup requests: the first drives the banner (llMovable and rlVip), the
     * second drives the floating image.
     */
    private void getDataPopup() {
        // 首页弹窗
        JavaHttpRequest.getPopup("首页弹窗", new HttpCallback<PopupEntity>() {
            @Override
            public void onFailed(int code, String message) {
                llMovable.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseResponse<PopupEntity> response) {
                popupEntity = response.getObject();
                // The banner is shown only when status is 1 and the image URL is non-empty;
                // otherwise success leaves its visibility unchanged, while failure hides it.
                if (popupEntity.getStatus() == 1 && ObjectUtils.isNotEmpty(popupEntity.getImgUrl())) {
                    llMovable.setVisibility(View.VISIBLE);
                }
                // The image is loaded into rlVip even when the banner stays hidden.
                Glide.with(getBaseContext())
                        .load(popupEntity.getImgUrl())
                        .into(rlVip);
            }
        });
        // 右侧
        JavaHttpRequest.getPopup("右侧", new HttpCallback<PopupEntity>() {
            @Override
            public void onFailed(int code, String message) {
                imSuspension.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseResponse<PopupEntity> response) {
                suspensionPopup = response.getObject();
                if (suspensionPopup.getStatus() == 1 && ObjectUtils.isNotEmpty(suspensionPopup.getImgUrl())) {
                    // This branch only loads the image; the floating image keeps whatever
                    // visibility it already had.
                    GlideImageLoader.displayImage(HomeActivity.this, suspensionPopup.getImgUrl(), imSuspension);
                } else {
                    imSuspension.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getIsHaveUnreadPush() {
        JavaHttpRequest.isHaveUnreadPush(new SimpleCallback() {
            @Override
            public void onFailed(int code, String message) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
                // parseBoolean gives true only for "true" in any letter case; any other text,
                // including null, gives false.
                boolean unreadPush = Boolean.parseBoolean(simpleEntity.getData());
                // Sticky, so a fragment that registers later still receives the latest unread
                // flag.
                EventBus.getDefault().postSticky(new UnreadPushEvent(unreadPush));
            }
        });
    }

    private void getUserCustomSum() {
        JavaHttpRequest.getUserCustomSum(new SimpleCallback() {
            @Override
            public void onFailed(int code, String message) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
                try {
                    // Integer.valueOf throws NumberFormatException for null or non-numeric text;
                    // it is caught, and customCount keeps its previous value.
                    customCount = Integer.valueOf(simpleEntity.getData());
                } catch (NumberFormatException e) {
                    Log.e("context", e.toString());
                }
                tvNum.setVisibility(View.VISIBLE);
                // Badge ranges: 1 to 999 animates to the exact value, above 999 animates to 999
                // then reads "999+" (1500 gives "999+"), and zero or below hides the badge.
                if (customCount <= 999 && customCount > 0) {
                    tvNum.withNumber(customCount);
                    tvNum.setDuration(1500);
                    tvNum.start();
                    // When the animation ends, the animated text is replaced with the exact count.
                    tvNum.setOnEndListener(() -> tvNum.setText(customCount + ""));
                } else if (customCount > 999) {
                    tvNum.withNumber(999);
                    tvNum.setDuration(1500);
                    tvNum.start();
                    tvNum.setOnEndListener(() -> tvNum.setText("999+"));
                } else {
                    tvNum.setVisibility(View.GONE);
                }
                // The count is broadcast sticky even when the badge is hidden, so subscribers also
                // see zero.
                EventBus.getDefault().postSticky(new CountEvent(customCount));
            }
        });
    }

    private void getUserSigninInfo() {
        JavaHttpRequest.getUserSigninInfo(new HttpCallback<SigninEntity>() {
            @Override
            public void onFailed(int code, String message) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
            }

            @Override
            public void onSuccess(BaseResponse<SigninEntity> response) {
                if (getRxPopup(HomeActivity.this) != null) {
                    getRxPopup(HomeActivity.this).dismiss();
                }
                // Reads the sign-in flag from the nested user sign-in info and rebroadcasts it
                // sticky for later subscribers.
                int isSignin = response.getObject().getUserSignInfo().getIsSignin();
                EventBus.getDefault().postSticky(new UserSigninEvent(isSignin));
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // Looks up the overlay views, wires click and drag listeners, builds the tabs, then starts
        // the score timer, data refreshes and the update check.
        bottomTabBar = findViewById(R.id.bottomtabbar);
        tvNum = findViewById(R.id.tv_num);
        imSuspension = findViewById(R.id.im_suspension);
        iv_cooperation = findViewById(R.id.iv_cooperation);
        llPush = findViewById(R.id.ll_push);
        rlVip = findViewById(R.id.rl_vip);
        llMovable = findViewById(R.id.ll_movable);
        dialogGps = findViewById(R.id.dialog_gps);
        rlVip.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.open).setOnClickListener(this);
        findViewById(R.id.iv_vip_close).setOnClickListener(this);
        findViewById(R.id.iv_gps_close).setOnClickListener(this);
        findViewById(R.id.tv_set).setOnClickListener(this);
        dragImage(imSuspension);
        dragImage1(iv_cooperation);
        // Tab order fixes positions 0 to 3, which the change listener, the "num" extra and
        // TabEvent all use.
        bottomTabBar.init(getSupportFragmentManager())
                .setImgSize(24, 24)
                .setFontSize(11)
                .setTabPadding(7, 0, 8)
                .addTabItem("首页", R.mipmap.icon_home_select, R.mipmap.icon_hone_unselect, HomeFragment2.class)
                .addTabItem("查企业", R.mipmap.icon_enterprise_select, R.mipmap.icon_enterprise_unselect, EnterpriseFragment.class)
                .addTabItem("订阅", R.mipmap.icon_subscribe_select, R.mipmap.icon_subscribe_unselect, SubscribeFragment.class)
                .addTabItem("我的", R.mipmap.icon_my_select, R.mipmap.icon_my_unselect, MyFragment.class)
                .setDividerColor(Color.parseColor("#e8ebed"))
                .isShowDivider(true)
                .setTabBarBackgroundColor(Color.WHITE)
                .setOnTabChangeListener((position, name, imageView) -> {
                    // Positions 2 and 3 get a dark status-bar font; positions 0 and 1 get a light
                    // one.
                    if (position == 2 || position == 3) {
                        ImmersionBar.with(this)
                                .statusBarDarkFont(true)
                                .init();
                    } else {
                        ImmersionBar.with(this)
                                .statusBarDarkFont(false)
                                .init();
                    }
                    // Broadcasts the new position so other subscribers can follow tab changes.
                    EventBus.getDefault().post(new PositionEvent(position));
                })
                .setCurrentTab(0);
        showScore();
        InitDataFactory.refreshDate();
        UserDataFactory.refreshUserDate();
        UpdateManager updateManager = new UpdateManager(HomeActivity.this);
        updateManager.checkUpdate();
        homeModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    /**
     * With "1" the push bar can only be hidden, never shown; with any other value it is shown
     * exactly when notifications are disabled. onResume passes "1", and the Integer event passes
     * "2".
     */
    private void isNotificationEnabled(String str) {
        boolean isOpened = NotificationManagerCompat.from(getBaseContext()).areNotificationsEnabled();
        if (str.equals("1")) {
            if (isOpened) {
                llPush.setVisibility(View.GONE);
            }
        } else {
            if (isOpened) {
                llPush.setVisibility(View.GONE);
            } else {
                llPush.setVisibility(View.VISIBLE);
            }
        }
    }

    private void isOpenGPS() {
        // Shows the location prompt only while location is off.
        boolean isGpsOpen = isOpen();
        if (isGpsOpen) {
            dialogGps.setVisibility(View.GONE);
        } else {
            dialogGps.setVisibility(View.VISIBLE);
        }
    }

    public static RelativeLayout getLlMovable(HomeActivity homeActivity) {
        return homeActivity.llMovable;
    }

    public static ImageView getRlVip(HomeActivity homeActivity) {
        return homeActivity.rlVip;
    }

    public static PopupEntity getObject(HomeActivity homeActivity) {
        return homeActivity.suspensionPopup;
    }

    /**
     * Both setters store the object and return the same object.
     */
    public static PopupEntity setObject(HomeActivity homeActivity, PopupEntity object) {
        homeActivity.suspensionPopup = object;
        return object;
    }

    public static ImageView getImSuspension(HomeActivity homeActivity) {
        return homeActivity.imSuspension;
    }

    public static PopupEntity getPopupEntity(HomeActivity homeActivity) {
        return homeActivity.popupEntity;
    }

    public static PopupEntity setPopupEntity(HomeActivity homeActivity, PopupEntity popupEntity) {
        homeActivity.popupEntity = popupEntity;
        return popupEntity;
    }

    public static RiseNumberTextView getTvNum(HomeActivity homeActivity) {
        return homeActivity.tvNum;
    }

    /**
     * Callers may add an int "num" extra to pick the starting tab.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Guarded so it does nothing until initView has created the bar.
     */
    private void setPosition(int position) {
        if (bottomTabBar != null) {
            bottomTabBar.setCurrentTab(position);
        }
    }

    /**
     * Marks the score type as "main" and persists it. On first run, when the stored time is 0, it
     * only sets a deadline three days ahead. On later runs past the deadline, it waits 90 seconds,
     * sets a new deadline, then either shows the score popup or posts a ScoreEvent.
     */
    private void showScore() {
        AccountModel.getInstance().setScoreType("main");
        AccountModel.getInstance().writeToCache();
        if (AccountModel.getInstance().getTime() == 0) {
            // 259200000 ms = 3 × 24 × 3600 × 1000, three days from now.
            AccountModel.getInstance().setTime(TimeUtils.getNowMills() + 259200000);
            AccountModel.getInstance().writeToCache();
        } else {
            if (TimeUtils.getNowMills() > AccountModel.getInstance().getTime()) {
                // Posted on scoreHandler so onDestroy can cancel it; the score type is re-read
                // when it fires, so a change made during the 90 seconds picks the ScoreEvent
                // branch.
                scoreHandler.postDelayed(() -> {
                    AccountModel.getInstance().setTime(TimeUtils.getNowMills() + 259200000);
                    AccountModel.getInstance().writeToCache();
                    if (AccountModel.getInstance().getScoreType().equals("main")) {
                        RxPopupManager.score(this, getSupportFragmentManager());
                    } else {
                        EventBus.getDefault().post(new ScoreEvent("1"));
                    }
                }, 90 * 1000);
            }
        }
    }

    /**
     * Below KitKat it checks the GPS provider directly; on later versions it reads the
     * LOCATION_MODE setting, where a missing value defaults to 0, which counts as off.
     */
    public boolean isOpen() {
        int locationMode = 0;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            LocationManager locationManager = (LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            locationMode = Settings.Secure.getInt(BaseApplication.getInstance().getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close) {
            llPush.setVisibility(View.GONE);

        } else if (i == R.id.open) {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Gingerbread on, this opens the app-details settings page for this package;
            // older versions use the legacy component and extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", BaseApplication.getInstance().getPackageName());
            }
            startActivity(localIntent);

        } else if (i == R.id.iv_vip_close) {
            llMovable.setVisibility(View.GONE);

        } else if (i == R.id.rl_vip) {
            // Posts the banner's target, then hides the banner.
            EventBus.getDefault().post(new PopEvent(popupEntity.getImgUrl(),
                    popupEntity.getImgJumpLocation()));
            llMovable.setVisibility(View.GONE);

        } else if (i == R.id.iv_gps_close) {
            dialogGps.setVisibility(View.GONE);

        } else if (i == R.id.tv_set) {
            // Sets isopen before leaving for location settings; isOpenGPS re-checks the state in
            // onResume on return.
            isopen = true;
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        }
    }


    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before setPosition, which otherwise finds bottomTabBar null and does
        // nothing; a missing "num" extra selects tab 0.
        super.onCreate(savedInstanceState);
        initView();
        // 设置显示位置
        setPosition(getIntent().getIntExtra("num", 0));
        PlanB.isPlanB();
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks drops the pending score runnable, so it cannot fire after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
        scoreHandler.removeCallbacksAndMessages(null);
        UserDataFactory.onDestroy();
        InitDataFactory.onDestroy();
        super.onDestroy();
    }

    /**
     * Back must be pressed twice within 2000 ms to finish.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and records t; a second press at t+1500
            // finishes, but one at t+2500 shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.tips_exit_out));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back press, so the default handling that would finish
            // the activity does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sticky, so a TabEvent posted before registration is delivered when onStart registers; the
     * tab switch runs on the main thread after a 100 ms delay.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        if (bottomTabBar != null) {
            Observable.just("ti")
                    .delay(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> bottomTabBar.setCurrentTab(event.getPosition()));
        }
    }

    /**
     * Re-selects the tab when the activity receives a new intent with a "num" extra, defaulting to
     * 0.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setPosition(intent.getIntExtra("num", 0));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs every time the screen returns to the foreground, refreshing the badge, the unread flag,
     * the push bar and the location prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserCustomSum();
        getIsHaveUnreadPush();
        isNotificationEnabled("1");
        isOpenGPS();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every restart but unregistering happens only in onDestroy, and EventBus
        // throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if (str.equals("0")) {
            UIHelperKt.goSubscriberkeywordPage(HomeActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeteleIdCountEvent event) {
        getUserCustomSum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkEvent event) {
        if (!NetworkUtils.isConnected()) {
            setNetWork();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer num) {
        getCustom();
        getDataPopup();
        getUserSigninInfo();
        isOpenGPS();
        // After 500 ms, runs the push-bar check in the mode that can also show the bar.
        Observable.just("ti")
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> isNotificationEnabled("2"));

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitEvent event) {
        tvNum.setVisibility(View.GONE);
    }
}

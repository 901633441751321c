/*
 * Settings screen for account and app options: setting or changing the password, notification
 * settings, sharing, cache clearing, account cancellation, logout, and the service and privacy
 * pages. Every click case except cache clearing first checks connectivity and calls setNetWork
 * when offline. loadData subscribes to the current user to choose between the set-password and
 * change-password rows, shows the cache size, and shows the logout entry only when logged in.
 * onResume refreshes the notification toggle from the system setting, so it matches any change
 * made there.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.umeng.socialize.UMShareAPI;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseApplication;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.event.QuitEvent;
import com.sellalix.zhaobiao.rxjava.EventObserver;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.share.SharePresenter;
import com.sellalix.zhaobiao.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;

public class SetupFragment extends BaseTitleFragment implements View.OnClickListener {
    private ImageView btPushOpen;
    private TextView tvCache;
    private TextView tvLogOut;
    private RelativeLayout rlMessage;
    /**
     * Created in loadData and tied to this fragment's lifecycle; the share-app row uses it.
     */
    private SharePresenter sharePresenter;
    private RelativeLayout rlSetupPassword;
    private RelativeLayout rlUpdatePassword;

    /**
     * This static accessor and getUpdatePasswordLayout let the UserDataFactory observer in
     * loadData reach the two password rows.
     */
    public static RelativeLayout getSetupPasswordLayout(SetupFragment fragment) {
        return fragment.rlSetupPassword;
    }

    /**
     * Returns nothing; it sets btPushOpen selected when the app's notifications are enabled in the
     * system, and unselected otherwise.
     */
    private void isNotificationEnabled() {
        boolean areNotificationEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (areNotificationEnabled) {
            btPushOpen.setSelected(true);
        } else {
            btPushOpen.setSelected(false);
        }
    }

    public static SetupFragment newInstance() {
        Bundle args = new Bundle();
        SetupFragment fragment = new SetupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for confirmation first and builds the settings intent only when the positive button is
     * pressed; FLAG_ACTIVITY_NEW_TASK is added before either branch is chosen.
     */
    private void toSetting() {
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("请在“通知管理”中进行设置")
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setPositiveButton("去设置", (dialog, which) -> {
                    final int SDK_INT = Build.VERSION.SDK_INT;
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // open this app's details page in the system settings
                    if (SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null));
                    } else if (SDK_INT <= Build.VERSION_CODES.FROYO) {
                        intent.setAction("android.intent.action.VIEW");
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", BaseApplication.getInstance().getPackageName());
                    }
                    startActivity(intent);

                }).show();
    }

    public static RelativeLayout getUpdatePasswordLayout(SetupFragment fragment) {
        return fragment.rlUpdatePassword;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_setup;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle2("设置");
        btPushOpen = view.findViewById(R.id.bt_push_open);
        tvCache = view.findViewById(R.id.tv_cache);
        tvLogOut = view.findViewById(R.id.logout);
        rlSetupPassword = view.findViewById(R.id.rl_setup_password);
        rlUpdatePassword = view.findViewById(R.id.rl_update_password);
        tvLogOut.setOnClickListener(this);
        rlUpdatePassword.setOnClickListener(this);
        rlSetupPassword.setOnClickListener(this);
        view.findViewById(R.id.rl_share_app).setOnClickListener(this);
        view.findViewById(R.id.rl_about_user).setOnClickListener(this);
        view.findViewById(R.id.rl_clean_cache).setOnClickListener(this);
        view.findViewById(R.id.rl_zhuxiao).setOnClickListener(this);
        rlMessage = view.findViewById(R.id.rl_message);
        rlMessage.setOnClickListener(this);
        view.findViewById(R.id.fuwu).setOnClickListener(this);
        view.findViewById(R.id.yinsi).setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The row choice is made on each user emission, and exactly one of the two password rows
        // is visible afterwards.
        UserDataFactory.subscribe(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity entity) {
                // password "0" means no password has been set yet
                if (entity.getPassword().equals("0")) {
                    getUpdatePasswordLayout(SetupFragment.this).setVisibility(View.GONE);
                    getSetupPasswordLayout(SetupFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getUpdatePasswordLayout(SetupFragment.this).setVisibility(View.VISIBLE);
                    getSetupPasswordLayout(SetupFragment.this).setVisibility(View.GONE);
                }
            }
        });
        // Any exception from computing the cache size is logged, and the label is left unchanged.
        try {
            tvCache.setText(CacheUtils.getTotalCacheSize(activity));
        } catch (Exception e) {
            Log.e("context", e.toString());
        }
        if (AccountModel.getInstance().isLogin()) {
            tvLogOut.setVisibility(View.VISIBLE);
        } else {
            tvLogOut.setVisibility(View.GONE);
        }
        sharePresenter = new SharePresenter(getLifecycle());
    }

    /**
     * Forwards activity results to the Umeng share SDK so that share callbacks started from this
     * screen are delivered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_push_open:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    // isLogin() is called here only for its effects; its result is not used.
                    isLogin();
                }
                break;
            case R.id.logout:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    // Logout clears the cached login, tears down the user data stream, posts a
                    // QuitEvent, and resets the account before writeToCache, so the logged-out
                    // state is what gets stored; the screen then closes.
                    RxPopupManager.showLogout(getFragmentManager(), v -> {
                        LoginModel.clearCache();
                        UserDataFactory.onDestroy();
                        EventBus.getDefault().post(new QuitEvent("-2"));
                        AccountModel.getInstance().setUserEntity(null);
                        AccountModel.getInstance().setLogin(false);
                        AccountModel.getInstance().writeToCache();
                        removeSelf();
                    });
                }
                break;
            case R.id.rl_share_app:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    sharePresenter.initShareApp(activity);
                    sharePresenter.showShareWindow(activity);
                }
                break;
            case R.id.rl_about_user:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    UIHelperKt.goUserPage(activity, UserType.ABOUTS);
                }
                break;
            case R.id.rl_clean_cache:
                RxPopupManager.showCleancache(getFragmentManager(), v -> {
                    CacheUtils.clearAllCache(activity);
                    // The label is set to a fixed zero value instead of being recomputed after
                    // clearing.
                    tvCache.setText(String.format("%s", "0K"));

                });
                break;
            case R.id.rl_zhuxiao:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    UIHelperKt.goUserPage(activity, UserType.CANCELLATION);
                }
                break;
            case R.id.rl_update_password:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    // Returns from onClick without opening the page when isLogin() reports false;
                    // the same guard protects set-password below.
                    if (!isLogin()) {
                        return;
                    }
                    UIHelperKt.goUserPage(activity, UserType.UPDATAPASSWORD);
                }
                break;
            case R.id.rl_setup_password:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    if (!isLogin()) {
                        return;
                    }
                    UIHelperKt.goUserPage(activity, UserType.SETUPPASSWORD);
                }
                break;
            case R.id.rl_message:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    toSetting();
                }
                break;
            case R.id.fuwu:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    UIHelperKt.goWebViewPage(activity, InitDataFactory.getInitEntity().getProtocol());
                }
                break;
            case R.id.yinsi:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    UIHelperKt.goWebViewPage(activity, "http://www.bids.example/privacy?a=1");
                }
                break;
        }

    }

    /**
     * The toggle is read again on every resume, so a change made in system settings after
     * toSetting shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        isNotificationEnabled();
    }
}

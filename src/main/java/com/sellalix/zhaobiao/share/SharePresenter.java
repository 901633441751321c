/*
 * Builds a Umeng share action for a web link, with the app logo as thumbnail, shows a share popup,
 * and sends the share to WeChat, WeChat Moments, QQ or Qzone depending on which popup button is
 * clicked. One of the two init methods must run first, because they store the activity and create
 * the ShareAction that goShare, onClick and the permission path all use. showShareWindow must run
 * before any popup click, since it sets the RxPopup that the close and platform buttons dismiss.
 * QQ and Qzone shares first request storage permissions, and share errors come back through one
 * shared listener as short toasts.
 */
package com.sellalix.zhaobiao.share;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

public class SharePresenter implements LifecycleObserver, View.OnClickListener {

    /**
     * Set by either init method. rxPermissionsData casts it to FragmentActivity, so it must be one
     * for QQ and Qzone shares.
     */
    private Activity activity;
    private ShareAction mShareAction;
    private UMWeb umWeb;
    /**
     * Null until showShareWindow runs, and each popup click path dismisses through it.
     */
    private RxPopup rxPopup;

    /**
     * Registers itself on the given lifecycle at construction; it also serves as the click
     * listener for the popup's buttons.
     */
    public SharePresenter(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * Requests storage read and write together and shares only when both are granted, then closes
     * the popup. On denial the popup stays open and a centred toast is shown.
     */
    private void rxPermissionsData(SHARE_MEDIA platform) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mShareAction.setPlatform(platform);
                        mShareAction.share();
                        rxPopup.dismiss();
                    } else {
                        ToastUtil.showToastCenter("请开启权限");
                    }
                });
    }


    /**
     * Shares directly, with no popup and no permission request, so an init method must have run
     * first.
     */
    public void goShare(SHARE_MEDIA platform) {
        mShareAction.setPlatform(platform).share();
    }

    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A message containing "2008" selects the install-the-app toast, and any other error
            // gets the generic share-failed toast.
            if (throwable.getMessage().contains("2008")) {
                ToastUtils.showShort("请先安装应用");
            } else {
                ToastUtils.showShort("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Link, title and description come from the account model's init entity, so that entity must
     * be loaded before this runs.
     */
    public void initShareApp(Activity activity) {
        this.activity = activity;
        UMImage image = new UMImage(activity, R.mipmap.app_logo);
        mShareAction = new ShareAction(activity);
        umWeb = new UMWeb(AccountModel.getInstance().getInitEntity().getShareUrl());
        umWeb.setTitle(AccountModel.getInstance().getInitEntity().getShareTitle());
        umWeb.setDescription(AccountModel.getInstance().getInitEntity().getShareDescription());
        umWeb.setThumb(image);
        mShareAction.withMedia(umWeb);
        mShareAction.setCallback(mShareListener);

    }
    /**
     * Same setup as initShareApp but with caller-supplied title, content and URL; each call
     * replaces the previous ShareAction.
     */
    public void initShareInfo(Activity activity, String title, String content, String url) {
        this.activity = activity;
        UMImage image = new UMImage(activity, R.mipmap.app_logo);
        mShareAction = new ShareAction(activity);
        umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setDescription(content);
        umWeb.setThumb(image);
        mShareAction.withMedia(umWeb);
        mShareAction.setCallback(mShareListener);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                rxPopup.dismiss();
                break;
            // WeChat and Moments share at once and close the popup. QQ and Qzone go through the
            // permission request instead, which dismisses only on grant.
            case R.id.wechat://微信
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                mShareAction.share();
                rxPopup.dismiss();
                break;
            case R.id.fridendshap://朋友圈
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareAction.share();
                rxPopup.dismiss();
                break;
            case R.id.qq://QQ
                rxPermissionsData(SHARE_MEDIA.QQ);
                break;
            case R.id.qq_zone://QQ空间
                rxPermissionsData(SHARE_MEDIA.QZONE);
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {

    }

    /**
     * Hands this presenter to the popup manager so its buttons report here, then shows the share
     * dialog layout through the activity's fragment manager.
     */
    public void showShareWindow(FragmentActivity activity) {
        rxPopup = RxPopupManager.showShare(SharePresenter.this);
        rxPopup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_share, true);
    }
}

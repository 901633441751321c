/*
 * Checks the server for a newer app version and takes the user from a prompt dialog through
 * download, verification and installation of the APK. checkUpdate fills updateEntity and
 * saveFileName, which every later step reads. isExistence then either offers an APK already saved
 * under savePath (requestPermission(1) leading to install) or shows the download prompt
 * (requestPermission(2) leading to showNetWork and downloadApk). The download listener drives a
 * single notification through initNotification, updateProgress and updateSuccess, which share
 * notificationManager and builder. Both the download-completion path and install check the APK's
 * package name and signatures with isOwnPackage, deleting the file when they don't match.
 */
package com.sellalix.zhaobiao.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.UpdateEntity;
import com.sellalix.zhaobiao.net.HttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UpdateManager {
    private FragmentActivity mActivity;
    //下载更新
    private String savePath;//保存路径
    /**
     * Filled by checkUpdate, so every File built from savePath and this name is only meaningful
     * after that callback.
     */
    private String saveFileName;//下载后的文件名

    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Created lazily by initNotification; updateProgress and updateSuccess reuse it so each update
     * edits the same notification.
     */
    private NotificationCompat.Builder builder;
    /**
     * Server response from checkUpdate; downloadApk reads its URL, so a download can only start
     * after a successful check.
     */
    private UpdateEntity updateEntity;
    public String apkMimeType = "application/vnd.android.package-archive";

    public UpdateManager(FragmentActivity activity) {
        mActivity = activity;
        //判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory() + "/download";
        }
    }

    /***
     * 创建NotificationChannel
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(true);
        // On the path through initNotification the manager is assigned before setNotification
        // calls this, so the "download" channel exists before the builder targets it on Android O
        // and later.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Downloads updateEntity's URL to savePath/saveFileName with FileDownloader, reporting through
     * the listener below; setup is called with the activity before getImpl is used.
     */
    private void downloadApk() {
        FileDownloader.setup(mActivity);
        ToastUtil.showToastCenter("下载中...");
        File file = new File(savePath, saveFileName);
        FileDownloader.getImpl().create(updateEntity.getUrl())
                .setPath(file.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        initNotification();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Fraction of bytes received, e.g. 512 of 2048 gives 0.25, which
                        // updateProgress shows as 25%.
                        updateProgress(soFarBytes * 1f / totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Waits one second, then switches to the main thread because the toast and
                        // dialog below touch the UI; the APK is verified before the success
                        // notification and install prompt appear.
                        Observable.just("time").delay(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(time -> {
                                    if (!isOwnPackage(new File(savePath, saveFileName))) {
                                        new File(savePath, saveFileName).delete();
                                        ToastUtil.showToastWarning("安装包校验失败");
                                        return;
                                    }
                                    updateSuccess();
                                    installationDialog();
                                });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtil.showToastWarning("下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * 初始化
     */
    private void initNotification() {
        // Must run before setNotification, which needs the manager to register the channel.
        notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        setNotification();
        // Channel id "download" matches the one setNotification registers; setOnlyAlertOnce keeps
        // the repeated progress updates from alerting again.
        builder = new NotificationCompat.Builder(mActivity, "download")
                .setContentTitle("正在更新...") //标题文字
                .setContentText("下载进度:0%") //标题内容
                .setSmallIcon(R.mipmap.app_logo) // 小图标
                .setAutoCancel(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setProgress(100, 0, false);
        notification = builder.build();
    }

    /**
     * 安装程序
     */
    private void install() {
        File file = new File(savePath, saveFileName);
        // Checked again here because isExistence also leads here for an APK that was already on
        // disk and never passed the download-time check.
        if (!isOwnPackage(file)) {
            file.delete();
            ToastUtil.showToastWarning("安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a file URI can't be handed to another app, so the APK is shared through
        // the FileProvider authority with a read grant; older versions use the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.sellalix.zhaobiao.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, apkMimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), apkMimeType);
        }
        mActivity.startActivity(intent);
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isOwnPackage(File file) {
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        // Returns false when the archive can't be parsed or declares a package name other than
        // this app's.
        if (archive == null || !mActivity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element, so count and order
            // must match; an archive with no signatures is rejected outright.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shown after a verified download; the button labelled 更新 is the negative button and runs
     * requestPermission(1), which leads to install, while 取消 only closes the dialog.
     */
    private void installationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("温馨提示")
                .setMessage("下载完成，是否更新？")
                .setCancelable(false)
                .setNegativeButton("更新", (di, i) -> {
                    requestPermission(1);
                    di.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    /**
     * Offers the APK already saved for this version, if present, instead of downloading it again;
     * otherwise falls through to showUpdateInfo.
     */
    private void isExistence(final Boolean isForce) {
        File file = new File(savePath, saveFileName);
        if (file.exists()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            View view = View.inflate(mActivity, R.layout.dialog_update_local, null);
            builder.setView(view);
            TextView sure = view.findViewById(R.id.tv_update_ok);
            TextView cancel = view.findViewById(R.id.tv_update_cancel);
            View cancelView = view.findViewById(R.id.view);
            // When forced, the dialog can't be cancelled, the cancel button is hidden and the
            // confirm button below leaves the dialog open, so the user can't get past it;
            // cancelView is hidden in both branches.
            builder.setCancelable(!isForce);
            if (Boolean.TRUE.equals(isForce)) {
                cancel.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.GONE);
            }
            AlertDialog dialog = builder.create();
            sure.setOnClickListener(v -> {
                requestPermission(1);
                if (!Boolean.TRUE.equals(isForce))
                    dialog.dismiss();
            });
            cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else {
            showUpdateInfo(isForce);
        }
    }

    /**
     * Type 1 means install the saved APK, and any other value means start the download path; on
     * denial, the 授权 button in the follow-up dialog runs the same action without asking for the
     * permission again.
     */
    private void requestPermission(final int type) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (type == 1) {
                            install();
                        } else {
                            showNetWork();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("安装提示")
                                .setMessage("安装新版本需要多媒体访问权限授权！")
                                .setCancelable(false)
                                .setNegativeButton("授权", (di, i) -> {
                                    if (type == 1) {
                                        install();
                                    } else {
                                        showNetWork();
                                    }
                                    di.dismiss();
                                })
                                .setPositiveButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                        builder.create().show();
                    }
                });
    }

    /**
     * 新建通知
     */
    private void setNotification() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String downloadId = "download";
            String notificationName = "下载管理";
            int importance = NotificationManager.IMPORTANCE_HIGH; //设置通知重要性
            createNotificationChannel(downloadId, notificationName, importance);
        }
    }

    private void showNetWork() {
        // On Wi-Fi the download starts straight away; any other network type asks first before
        // using mobile data.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            downloadApk();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("温馨提示")
                    .setMessage("当前为非WIFI网络,是否使用流量下载最新版本？")
                    .setCancelable(false)
                    .setNegativeButton("去下载", (di, i) -> {
                        downloadApk();
                        di.dismiss();
                    })
                    .setPositiveButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    });
            builder.create().show();
        }
    }

    /**
     * Same forced or optional layout as isExistence, but confirming leads to requestPermission(2)
     * and the download instead of a local install.
     */
    private void showUpdateInfo(final Boolean isForce) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.dialog_update, null);
        builder.setView(view);
        TextView sure = view.findViewById(R.id.tv_update_ok);
        TextView cancel = view.findViewById(R.id.tv_update_cancel);
        View cancelView = view.findViewById(R.id.view);
        builder.setCancelable(!isForce);
        if (Boolean.TRUE.equals(isForce)) {
            cancel.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
        }
        AlertDialog dialog = builder.create();
        sure.setOnClickListener(v -> {
            requestPermission(2);
            if (!Boolean.TRUE.equals(isForce))
                dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 更新进度条
     */
    private void updateProgress(float progress) {
        // Creates the notification here if the pending callback didn't run first.
        if (builder == null) {
            initNotification();
        }
        // The cast truncates toward zero, e.g. 0.257 becomes 25.
        int fileProgress = (int) (progress * 100);
        builder.setProgress(100, fileProgress, false);
        builder.setContentText("下载进度:" + fileProgress + "%");
        notification = builder.build();
        // Id 1 is shared with updateSuccess, so the finished notification replaces the progress
        // one.
        notificationManager.notify(1, notification);
    }

    /**
     * 下载成功
     */
    private void updateSuccess() {
        if (builder == null) {
            initNotification();
        }
        File file = new File(savePath, saveFileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.sellalix.zhaobiao.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, apkMimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), apkMimeType);
        }
        // Tapping the finished notification opens the installer directly; this method is only
        // reached after completed has verified the file.
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 10086, intent, 0);
        notification = builder
                .setContentTitle("下载完成")
                .setContentText("点击安装")
                .setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(1, notification);
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // The current version code is sent as a string; the server response decides whether an
        // update is offered.
        HashMap hashMap = new HashMap();
        hashMap.put("versionCode", "" + AppUtils.getAppVersionCode());
        HttpRequest.checkUpdate(hashMap, new HttpCallback<UpdateEntity>() {
            @Override
            public void onSuccess(BaseResponse<UpdateEntity> response) {
                updateEntity = response.getObject();
                // getName keeps only the last path segment, so a version containing a slash adds
                // no directories; e.g. version 2.1 gives the fixed prefix followed by 2.1.apk.
                saveFileName = new File("鹰眼通" + updateEntity.getVersion() + ".apk").getName();
                // getIsFoce() == 2 marks a forced update; any other value lets the user dismiss
                // the prompt.
                isExistence(updateEntity.getIsFoce() == 2);
            }

            @Override
            public void onFailed(int code, String msg) {
                // 通过默认的EventBus发出错误码
                EventBus.getDefault().post(code);
            }
        });
    }
}

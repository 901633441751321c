package com.sellalix.zhaobiao.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.home.HomeActivity;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Update: at the start HomeActivity asks the stand-in for the newest version (UpdateManager); a
 * newer one is offered, downloaded from the stand-in with the real filedownloader, checked and
 * handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static final Path SDCARD = sdcard();

    private static Path sdcard() {
        try {
            Path dir = Files.createTempDirectory("sdcard");
            dir.toFile().deleteOnExit();
            dir.resolve("download").toFile().deleteOnExit();
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final Signature ownKey = new Signature("0102030405");
    private File saved;
    private ShadowPackageManager packages;

    @Before
    public void olderAppInstalled() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // one storage folder for all tests: FileProvider keeps the first folder it saw
        ShadowEnvironment.setExternalStorageDirectory(SDCARD);
        // room on it for the package (filedownloader checks before it saves a file of known length)
        ShadowStatFs.registerStats(SDCARD.toFile(), 1000, 1000, 1000);
        saved = new File(Environment.getExternalStorageDirectory(), "download/鹰眼通1.0.apk");
        saved.delete();
        packages = shadowOf(app.getPackageManager());
        // the installed app is older than the stand-in's newest version (versionCode 1)
        PackageInfo installed = packages.getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 0;
        installed.signatures = new Signature[]{ownKey};
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void appClosed() {
        // filedownloader keeps its service connection in static fields: the next test connects its own service
        FileDownloader.getImpl().unBindService();
        saved.delete();
    }

    /** The phone runs filedownloader's service once the app starts it (in the app's process, assets/filedownloader.properties). */
    private void downloadServiceRuns() {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);
    }

    /** What the phone's package parser reads from the saved package: this app, signed with its key. */
    private void savedPackageIsThisApp() {
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{ownKey};
        packages.setPackageArchiveInfo(saved.getPath(), archive);
    }

    private static Dialog dialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    private static AlertDialog alert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (d.isShowing() && text != null && message.equals(text.getText().toString())) return (AlertDialog) d;
        }
        return null;
    }

    /** Like StandIn.idleUntil, also letting the main looper's clock run (filedownloader posts its callbacks delayed). */
    private static void waitFor(BooleanSupplier condition) {
        Screens.idleUntil(Duration.ofMillis(20), condition);
    }

    /** The next page the app starts (waiting for it). */
    private Intent started() {
        Intent[] next = new Intent[1];
        StandIn.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        StandIn.idleUntil(() -> true);
    }

    /** Starts the app, accepts the offered version and the download over mobile data. */
    private void startAndDownload() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.idleUntil(() -> dialogWith(R.id.tv_update_ok) != null);
        Dialog offer = dialogWith(R.id.tv_update_ok);
        assertTrue(StandIn.texts(offer.getWindow().getDecorView()).contains("发现新版本"));
        offer.findViewById(R.id.tv_update_ok).performClick();
        // the phone here is on mobile data: the app asks before downloading
        StandIn.idleUntil(() -> alert("当前为非WIFI网络,是否使用流量下载最新版本？") != null);
        click(alert("当前为非WIFI网络,是否使用流量下载最新版本？"), AlertDialog.BUTTON_NEGATIVE);
        downloadServiceRuns();
    }

    @Test
    public void newVersionIsDownloadedFromTheStandInAndHandedToTheInstaller() throws Exception {
        savedPackageIsThisApp();
        startAndDownload();
        waitFor(() -> alert("下载完成，是否更新？") != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/app.apk").toPath()), Files.readAllBytes(saved.toPath()));

        click(alert("下载完成，是否更新？"), AlertDialog.BUTTON_NEGATIVE);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.sellalix.zhaobiao.fileprovider/download/%E9%B9%B0%E7%9C%BC%E9%80%9A1.0.apk",
                install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aPackageThatIsNotThisAppIsRefusedAndASavedOneInstallsWithoutDownloading() throws Exception {
        // the placeholder read as it is: no package of this app
        startAndDownload();
        waitFor(() -> "安装包校验失败".equals(Screens.toast()));
        // the server gave the package's length: no progress shown below 0%
        Notification progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertTrue(progress == null || !String.valueOf(progress.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("-"));
        assertFalse(saved.exists());
        assertNull(alert("下载完成，是否更新？"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // a package of the new version already saved: the next start offers to install it at once
        Files.write(saved.toPath(), new byte[]{1, 2, 3});
        savedPackageIsThisApp();
        Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.idleUntil(() -> dialogWith(R.id.tv_update_ok) != null);
        Dialog local = dialogWith(R.id.tv_update_ok);
        assertTrue(StandIn.texts(local.getWindow().getDecorView()).contains("新版本安装包已下载完成，是否立即安装？"));
        assertEquals(View.VISIBLE, local.findViewById(R.id.tv_update_cancel).getVisibility());
        local.findViewById(R.id.tv_update_ok).performClick();
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }
}

/*
 * Drives a tender detail screen to its share dialog and checks what is written under the
 * ShareAction log tag. openDetailAndShare waits for three things in order before it taps share:
 * the init data with the share title, the rendered detail page, and the fragment's bottom data.
 * shareDialog identifies the dialog by its WeChat button, and a null result is how the tests check
 * that it has closed. shares() returns the logged share lines, one per share.
 */
package com.sellalix.zhaobiao.share;

import com.sellalix.zhaobiao.home.fragment.BidDetailFragment;
import java.lang.reflect.Field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share: a tender detail's share button opens SharePresenter's dialog; a platform tap hands the
 * tender to the share stand-in (ShareAction) and closes the dialog. QQ and QQ空间 first need the
 * storage permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /**
     * The rule provides the server the detail and init data are loaded from.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private static DialogFragment shareDialog(FragmentActivity activity) {
        // An always-true condition is used so that queued work runs before the fragments are
        // searched.
        StandIn.idleUntil(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The WeChat button is what sets the share dialog apart from any other DialogFragment.
            // A view-less fragment is skipped, and if none matches the method returns null.
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.wechat) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static List<String> shares() {
        // Log messages are taken in the order they were logged, so index 0 is the first share.
        return ShadowLog.getLogsForTag("ShareAction").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static boolean bottomLoaded(FragmentActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BidDetailFragment) {
                try {
                    // bottomEntity is private, so reflection reads it; a renamed field raises an
                    // AssertionError here instead of causing a silent timeout.
                    Field bottom = BidDetailFragment.class.getDeclaredField("bottomEntity");
                    bottom.setAccessible(true);
                    return bottom.get(fragment) != null;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Returns false while no BidDetailFragment is attached, so the wait keeps polling.
        return false;
    }

    private FragmentActivity openDetailAndShare() {
        // the home screen loads the share titles at the start
        InitDataFactory.refreshDate();
        // The share text includes getBidShareTitle(), so the init entity has to be loaded before
        // the share button is tapped.
        StandIn.idleUntil(() -> AccountModel.getInstance().getInitEntity() != null);
        Intent intent = HomeMoreActivity.Companion.newInstance((Context) ApplicationProvider.getApplicationContext(),
                HomeType.BID_DETAIL, "ZB202406001");
        FragmentActivity detail = Robolectric.buildActivity(HomeMoreActivity.class, intent).setup().get();
        // The "内容详情" text shows that the detail page has rendered its content.
        StandIn.idleUntil(() -> StandIn.texts(detail.getWindow().getDecorView()).contains("内容详情"));
        // the share names the tender once the detail's bottom data (its title) has arrived
        StandIn.idleUntil(() -> bottomLoaded(detail));
        detail.findViewById(R.id.tv_right_menu).performClick();
        return detail;
    }

    @Test
    public void tenderDetailSharesToWeChatThroughTheShareDialog() {
        FragmentActivity detail = openDetailAndShare();
        DialogFragment dialog = shareDialog(detail);
        assertNotNull(dialog);
        assertTrue(StandIn.texts(dialog.getView()).containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间")));

        // The toast count is taken before the tap; an equal count afterwards shows the WeChat
        // share raised no toast.
        int toasts = ShadowToast.shownToastCount();
        dialog.getView().findViewById(R.id.wechat).performClick();
        List<String> shares = shares();
        assertEquals(shares.toString(), 1, shares.size());
        String bidShareTitle = AccountModel.getInstance().getInitEntity().getBidShareTitle();
        // The expected message has the form "share to WEIXIN: " followed by the tender's title,
        // and it also carries the share title from the init data.
        assertTrue(shares.get(0), shares.get(0).startsWith("share to WEIXIN: 北京市朝阳区望京街道老旧小区综合整治工程施工招标公告"));
        assertTrue(shares.get(0), shares.get(0).contains(bidShareTitle));
        assertFalse(shares.get(0), shares.get(0).contains("pdf"));
        // A null result means the platform tap dismissed the dialog.
        assertNull(shareDialog(detail));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void qqShareWaitsForTheStoragePermissions() {
        FragmentActivity detail = openDetailAndShare();
        shareDialog(detail).getView().findViewById(R.id.qq).performClick();
        StandIn.idleUntil(() -> shadowOf(detail).getLastRequestedPermission() != null);
        // The captured request code and permissions are replayed with two denials, one for each
        // storage permission asked for.
        int code = shadowOf(detail).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        detail.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        StandIn.idleUntil(() -> true);
        assertEquals("请开启权限", Screens.toast());
        assertTrue(shares().isEmpty());
        // After the denial the dialog stays open, so the user can try again.
        assertNotNull(shareDialog(detail));

        // With both storage permissions already granted, the QQ空间 tap shares straight away without
        // a new request.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shareDialog(detail).getView().findViewById(R.id.qq_zone).performClick();
        assertTrue(shares().toString(), shares().get(0).startsWith("share to QZONE: "));
        assertNull(shareDialog(detail));
    }
}

package com.sellalix.zhaobiao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Push: a message reaches MDPushIntentService through the push stand-in, which posts the app's
 * notification; tapping it (MDPushBroadcastReceiver) opens the page the message names. An offline
 * message clicked from the system tray goes through PushActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** Delivers the message JSON as the push stand-in does and returns the notification posted for it. */
    private Notification push(JSONObject message) throws Exception {
        Intent intent = new Intent(app, MDPushIntentService.class).putExtra("body", message.toString());
        Robolectric.buildService(MDPushIntentService.class, intent).create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        for (Notification n : posted) {
            if (message.getString("title").equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        }
        throw new AssertionError("no notification for " + message);
    }

    /** Taps a notification: its PendingIntent's broadcast reaches the manifest's receiver. */
    private void tap(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static JSONObject message(String title, Object custom) throws Exception {
        return new JSONObject().put("title", title).put("text", "点击查看").put("custom", custom);
    }

    @Test
    public void pushedTenderNotificationOpensItsDetailAboveHome() throws Exception {
        JSONObject custom = new JSONObject().put("flag", 10).put("app_go", "zb_detail").put("detail_id", "ZB202406001");
        Notification notification = push(message("新标讯", custom.toString()));
        assertEquals("点击查看", notification.extras.getString(Notification.EXTRA_TEXT));

        tap(notification);
        Intent detail = nextStarted();
        assertEquals(HomeMoreActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(HomeType.BID_DETAIL, detail.getSerializableExtra("type"));
        assertEquals("ZB202406001", detail.getStringExtra("ID"));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void messageFlagsChooseTheTabOrPageAndAnOfflineClickRoutesThroughPushActivity() throws Exception {
        // flag 5: a subscription's new data → subscribe tab with the subscription's detail above it
        tap(push(message("订阅更新", new JSONObject().put("flag", 5).put("custom_id", "77").toString())));
        Intent detail = nextStarted();
        assertEquals(HomeType.DETAIL_SUBSCRIBE, detail.getSerializableExtra("type"));
        assertEquals("77", detail.getStringExtra("ID"));
        assertEquals(2, nextStarted().getIntExtra("num", -1));

        // custom not JSON: the flag is read from the message's extra map instead (3 → the user tab)
        JSONObject viaExtra = message("签到提醒", "plain text").put("extra", new JSONObject().put("flag", "3"));
        tap(push(viaExtra));
        assertEquals(3, nextStarted().getIntExtra("num", -1));

        // flag 10 without a page to open: the tap opens nothing
        tap(push(message("活动", new JSONObject().put("flag", 10).toString())));
        assertNull(nextStarted());

        // flag 6: posted to a channel that exists (Android 8+ drops the others)
        Notification six = push(message("新数据", new JSONObject().put("flag", 6).toString()));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(six.getChannelId()));

        // the user-centre route opens home once, on the user tab
        tap(push(message("个人中心", new JSONObject().put("flag", 10).put("app_go", "uc").toString())));
        assertEquals(3, nextStarted().getIntExtra("num", -1));
        assertNull(nextStarted());

        // an offline message clicked in the tray: PushActivity routes it the same way and closes
        Intent click = new Intent(app, PushActivity.class).putExtra("body",
                message("订阅更新", new JSONObject().put("flag", 5).put("custom_id", "78").toString()).toString());
        PushActivity page = Robolectric.buildActivity(PushActivity.class, click).setup().get();
        assertTrue(page.isFinishing());
        assertEquals("78", shadowOf(page).getNextStartedActivity().getStringExtra("ID"));
        assertEquals(2, shadowOf(page).getNextStartedActivity().getIntExtra("num", -1));
    }
}

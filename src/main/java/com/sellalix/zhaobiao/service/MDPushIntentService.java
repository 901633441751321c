/*
 * Receives push messages from the Umeng SDK and posts a system notification for each, leaving the
 * choice of screen to the tap. onMessage registers the notification channels, reads the message's
 * custom JSON, picks a channel from its "flag", and wraps the custom string in a broadcast
 * PendingIntent aimed at MDPushBroadcastReceiver. When the custom field is not valid JSON,
 * showUMPush instead rebuilds a JSON object with the same keys from the message extras. Each
 * notification gets a random id, also used as the PendingIntent request code, so earlier
 * notifications are neither replaced nor given new extras.
 */
package com.sellalix.zhaobiao.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.sellalix.zhaobiao.R;

import java.util.Random;

import org.json.JSONObject;

public class MDPushIntentService extends UmengMessageService {

    /**
     * Channel ids. The id chosen for a flag is passed to the notification builder, so it must
     * match an id registered in setNotification.
     */
    private String messages = "message";
    private String home = "home";
    private String buy = "buy";
    private String sign = "sign";

    /**
     * strFlag is the key of the flag in both the custom JSON and the extras map; category is
     * another channel id, used for flag 7.
     */
    private String strFlag = "flag";
    private String category = "category";

    /**
     * Works only on API 26 and later, so callers must check the SDK level, as setNotification
     * does. Registering an id that already exists does not create a second channel, which is why
     * this can run on every message.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Registers the eight channels before any notification is built, because on Android 8 and
     * later a notification posted to an unregistered channel id is not shown.
     */
    private void setNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(home, "新数据更新", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel(buy, "VIP服务", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel(sign, "签到提醒", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel(messages, "服务提醒", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel("custom", "订阅数据提醒", NotificationManager.IMPORTANCE_MAX);
            createNotificationChannel(category, "新数据提醒", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel("interest", "兴趣提醒", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel("activity", "活动", NotificationManager.IMPORTANCE_MAX);
        }
    }


    /**
     * channelId takes effect only on Android 8 and later; older versions ignore it.
     */
    private void showNotification(Context context, String title, String content, PendingIntent pendingIntent,
                                  String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title).setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_logo) // 通知显示图标
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)// 设置点击完后的行为
                .build();
        // A random id makes each push add a new notification instead of replacing an earlier one;
        // ids repeat only by chance.
        int notificationId = new Random(System.nanoTime()).nextInt(); //随机的id
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Fallback that builds the JSON the receiver expects from the string-valued extras map.
     * Example: extras {"flag":"2"} use the "buy" channel and send content {"flag":2,"custom":""}.
     * Any error, including a non-numeric flag, is swallowed, and then nothing is shown.
     */
    private void showUMPush(Context context, String msg) {
        try {
            UMessage msgT = new UMessage(new JSONObject(msg));
            JSONObject jCustom = new JSONObject();
            // Default channel when the extras carry no flag or an unlisted one.
            String categoryType = home;
            if (msgT.extra != null && msgT.extra.get(strFlag) != null) {
                int flag = Integer.parseInt(msgT.extra.get(strFlag));
                String customId = msgT.extra.get("custom_id");
                switch (flag) {
                    // Copies the routing keys that ExtraIntentRoute reads. The optional keys are
                    // copied only when present.
                    case 10:
                        categoryType = "activity";
                        jCustom.put("app_go", msgT.extra.get("app_go"));
                        if (msgT.extra.get("url") != null)
                            jCustom.put("url", msgT.extra.get("url"));
                        if (msgT.extra.get("detail_id") != null)
                            jCustom.put("detail_id", msgT.extra.get("detail_id"));
                        if (msgT.extra.get("detail_content") != null)
                            jCustom.put("detail_content", msgT.extra.get("detail_content"));
                        break;
                    case 1:
                        categoryType = home;
                        break;
                    case 2:
                        categoryType = buy;
                        break;
                    case 3:
                        categoryType = sign;
                        break;
                    case 4:
                        categoryType = messages;
                        break;
                    case 5:
                        jCustom.put("uid", "0");
                        categoryType = "custom";
                        break;
                }
                // Stores the flag as a number. customId may be null, and JSONObject.put with a
                // null value removes the key, so the receiver's optString later yields "".
                jCustom.put(strFlag, flag);
                jCustom.put("custom_id", customId);
            } else {
                // With no flag in the extras, 1 is used, which the receiver opens as home with num
                // 1.
                jCustom.put(strFlag, 1);
            }
            if (msgT.extra != null && msgT.extra.get("custom") != null) {
                jCustom.put("custom", msgT.extra.get("custom"));
            } else {
                jCustom.put("custom", "");
            }
            int notificationId = new Random(System.nanoTime()).nextInt();
            Intent intent = new Intent(getApplicationContext(), MDPushBroadcastReceiver.class);
            intent.putExtra("content", jCustom.toString());
            // Uses the random id as the request code. PendingIntents that differ only in extras
            // count as equal, so sharing one request code with FLAG_UPDATE_CURRENT would overwrite
            // the content of earlier notifications.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(context, msgT.title, msgT.text, pendingIntent, categoryType);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtils.e("消息来了");
        try {
            setNotification();
            String message = intent.getStringExtra("body");
            UMessage msgT = new UMessage(new JSONObject(message));
            // Throws when custom is absent or not JSON, which sends the raw body to showUMPush.
            JSONObject custom = new JSONObject(msgT.custom);
            int flag = custom.optInt(strFlag);
            int notificationId = new Random(System.nanoTime()).nextInt();
            Intent intentBroadcast = new Intent(getApplicationContext(), MDPushBroadcastReceiver.class);
            // The receiver parses this same custom string again, so the flag read here also
            // decides which screen opens on tap.
            intentBroadcast.putExtra("content", msgT.custom);
            String categoryType = home;
            // Flags 0, 1, 6 and 10, and any unlisted value, use the home channel. For example,
            // flag 7 goes to "category" and flag 8 to "interest".
            switch (flag) {
                case 0:
                    categoryType = home;
                    break;
                case 1:
                    categoryType = home;
                    break;
                case 2:
                    categoryType = buy;
                    break;
                case 3:
                    categoryType = sign;
                    break;
                case 4:
                    categoryType = messages;
                    break;
                case 5:
                    categoryType = "custom";
                    break;
                case 6:
                    categoryType = home;
                    break;
                case 7:
                    categoryType = category;
                    break;
                case 8:
                    categoryType = "interest";
                    break;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intentBroadcast,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(context, msgT.title, msgT.text, pendingIntent, categoryType);
        } catch (Exception e) {
            showUMPush(context, intent.getStringExtra("body"));
        }
    }
}

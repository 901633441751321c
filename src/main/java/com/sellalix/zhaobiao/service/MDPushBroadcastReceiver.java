/*
 * Handles taps on notifications posted by MDPushIntentService, whose pending intents carry a JSON
 * string in the "content" extra. The "flag" value picks the "num" extra given to HomeActivity, or
 * adds a subscription detail screen above home. Flag 10 passes the whole object to
 * ExtraIntentRoute.goPage. A failure to read or parse the content still opens home.
 */
package com.sellalix.zhaobiao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;

import org.json.JSONObject;

/**
 * 消息推送广播接收者
 */
public class MDPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String custom = intent.getStringExtra("content");
            JSONObject jsonCustom = new JSONObject(custom);
            // optInt returns 0 when "flag" is missing or not numeric, so such payloads take case
            // 0. A numeric string such as "3" is coerced to 3.
            int flag = jsonCustom.optInt("flag");
            String customId = jsonCustom.optString("custom_id");
            Intent openActivityIntent = new Intent(context, HomeActivity.class);
            // Needed because a receiver's context is not an activity.
            openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            switch (flag) {
                case 0:
                    openActivityIntent.putExtra("num", 0);
                    context.startActivity(openActivityIntent);
                    break;
                case 3:
                    openActivityIntent.putExtra("num", 3);
                    context.startActivity(openActivityIntent);
                    break;
                case 1:
                    openActivityIntent.putExtra("num", 1);
                    context.startActivity(openActivityIntent);
                    break;
                // Without a non-empty "app_go", nothing is opened for flag 10.
                case 10:
                    if (ObjectUtils.isNotEmpty(jsonCustom.optString("app_go"))) {
                        ExtraIntentRoute.goPage(jsonCustom, context);
                    }
                    break;
                // Example: {"flag":5,"custom_id":"42"} starts home with num 2, then
                // HomeMoreActivity in DETAIL_SUBSCRIBE mode for "42" on top of it.
                case 5:
                    openActivityIntent.putExtra("num", 2);
                    Intent intentDS = HomeMoreActivity.Companion.newInstance(context,
                            HomeType.DETAIL_SUBSCRIBE, customId);
                    context.startActivities(new Intent[]{openActivityIntent, intentDS});
                    break;
                case 2:
                    openActivityIntent.putExtra("num", 2);
                    context.startActivity(openActivityIntent);
                    break;
                default:
                    context.startActivity(openActivityIntent);
                    break;
            }
        } catch (Exception e) {
            // Reached when the "content" extra is missing or is not valid JSON; home opens without
            // a "num" extra.
            Intent openActivityIntent = new Intent(context, HomeActivity.class);
            openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openActivityIntent);
        }
    }

}

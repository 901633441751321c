/*
 * An activity built on UmengNotifyClickActivity that shows the start layout, takes a message in
 * onMessage, opens the screen its flag selects, and then always finishes. Routing mirrors
 * MDPushBroadcastReceiver: flags 0 to 3 become HomeActivity's "num" extra, flag 5 opens home with
 * num 2 and a subscription detail on top, and flag 10 goes to ExtraIntentRoute.goPage. When the
 * custom field cannot be parsed, showUMPush repeats the routing from the message's extras map. If
 * that also fails, home opens plainly.
 */
package com.sellalix.zhaobiao.service;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;

import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {


    /**
     * Fallback that reads the string-valued extras. The flag must be parsed from a string, and a
     * non-numeric one lands in the catch and opens home. With no flag, home opens without num. It
     * starts activities from this activity's own context, so no NEW_TASK flag is added.
     */
    private void showUMPush(String msg) {
        try {
            UMessage msgT = new UMessage(new JSONObject(msg));

            if (msgT.extra != null && msgT.extra.get("flag") != null) {

                int flag = Integer.parseInt(msgT.extra.get("flag"));
                String customId = msgT.extra.get("custom_id");

                Intent openActivityIntent = new Intent(PushActivity.this, HomeActivity.class);
                switch (flag) {
                    case 3:
                        openActivityIntent.putExtra("num", 3);
                        startActivity(openActivityIntent);
                        break;
                    case 1:
                        openActivityIntent.putExtra("num", 1);
                        startActivity(openActivityIntent);
                        break;
                    // Rebuilds the JSON from the extras so goPage gets the same keys it gets on
                    // the custom-payload path. A missing extra is null and so leaves its key out
                    // of the object.
                    case 10:
                        if (ObjectUtils.isNotEmpty(msgT.extra.get("app_go"))) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("app_go", msgT.extra.get("app_go"));
                            jsonObject.put("url", msgT.extra.get("url"));
                            jsonObject.put("detail_id", msgT.extra.get("detail_id"));
                            jsonObject.put("detail_content", msgT.extra.get("detail_content"));
                            jsonObject.put("detail_id", msgT.extra.get("detail_id"));
                            ExtraIntentRoute.goPage(jsonObject, getApplicationContext());
                        }
                        break;
                    case 0:
                        openActivityIntent.putExtra("num", 0);
                        startActivity(openActivityIntent);
                        break;
                    // Example: flag "5" with custom_id "42" opens home with num 2 and the
                    // subscription detail for "42" on top.
                    case 5:
                        openActivityIntent.putExtra("num", 2);
                        Intent intentDS = HomeMoreActivity.Companion.newInstance(this,
                                HomeType.DETAIL_SUBSCRIBE, customId);
                        startActivities(new Intent[]{openActivityIntent, intentDS});
                        break;
                    case 2:
                        openActivityIntent.putExtra("num", 2);
                        startActivity(openActivityIntent);
                        break;
                    default:
                        startActivity(openActivityIntent);
                        break;
                }
            } else {
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            }
            if (msgT.extra != null && msgT.extra.get("custom") != null) {
                String custom = msgT.extra.get("custom");
            }
        } catch (Exception e) {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_start);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            LogUtils.e("离线消息来了");
            String message = intent.getStringExtra("body");
            UMessage msgT = new UMessage(new JSONObject(message));
            JSONObject jsonCustom = new JSONObject(msgT.custom);
            // optInt gives 0 for a missing flag, which opens home with num 0.
            int flag = jsonCustom.optInt("flag");
            String customId = jsonCustom.optString("custom_id");
            Intent openActivityIntent = new Intent(this, HomeActivity.class);
            openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            switch (flag) {
                case 3:
                    openActivityIntent.putExtra("num", 3);
                    startActivity(openActivityIntent);
                    break;
                case 1:
                    openActivityIntent.putExtra("num", 1);
                    startActivity(openActivityIntent);
                    break;
                case 10:
                    if (ObjectUtils.isNotEmpty(jsonCustom.optString("app_go"))) {
                        // The application context needs NEW_TASK, which goPage adds to every
                        // intent it starts.
                        ExtraIntentRoute.goPage(jsonCustom, getApplicationContext());
                    }
                    break;
                case 0:
                    openActivityIntent.putExtra("num", 0);
                    startActivity(openActivityIntent);
                    break;
                case 5:
                    openActivityIntent.putExtra("num", 2);
                    Intent intentDS = HomeMoreActivity.Companion.newInstance(this,
                            HomeType.DETAIL_SUBSCRIBE, customId);
                    startActivities(new Intent[]{openActivityIntent, intentDS});
                    break;
                case 2:
                    openActivityIntent.putExtra("num", 2);
                    startActivity(openActivityIntent);
                    break;
                default:
                    startActivity(openActivityIntent);
                    break;
            }
        } catch (Exception e) {
            showUMPush(intent.getStringExtra("body"));
        } finally {
            // Runs after routing or after the fallback, so this activity closes whichever screen
            // was opened.
            finish();
        }
    }
}

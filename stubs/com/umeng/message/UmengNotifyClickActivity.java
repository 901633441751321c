// Stand-in for Umeng's notification-click page, the base of service/PushActivity. The Intent that started the
// page carries the message JSON in its "body" extra; once the page has started it is handed to onMessage(Intent),
// which the app overrides to route and finish.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onStart() {
        super.onStart();
        if (!isFinishing()) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
        Log.i("UmengNotifyClick", "message: " + intent.getStringExtra("body"));
    }
}

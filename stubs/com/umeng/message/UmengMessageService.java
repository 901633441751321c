// Stand-in for Umeng's message service, the base of service/MDPushIntentService. A message arrives when the
// service is started with an Intent whose "body" extra holds the message JSON (see entity/UMessage); each start
// is handed to onMessage(Context, Intent) as the app overrides it, then the service stops itself.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the Meizu push receiver, the base of service/MeizuTestReceiver: no Meizu push service sends
// anything here, so a broadcast it gets is only logged.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "ignored: " + intent.getAction());
    }
}

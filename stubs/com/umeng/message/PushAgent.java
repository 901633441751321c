// Stand-in for Umeng's PushAgent (utils/PushHelper): no push server here. register answers at once with a
// device token made on this machine (a random id kept in the app's preferences); messages are handed to the
// app's push service by starting it with the message JSON in the "body" extra (see UmengMessageService).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("push_stub", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    /** Nothing delivers here: a message reaches the app when its service is started with one. */
    public void setPushIntentServiceClass(Class<?> serviceClass) {
    }
}

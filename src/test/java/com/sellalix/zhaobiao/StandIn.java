package com.sellalix.zhaobiao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellalix.zhaobiao.bean.AccountModel;

import com.sellalix.zhaobiao.net.core.RetrofitUtil;
import com.sellalix.zhaobiao.utils.URLManager;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The backend stand-in for a test: started in-process on a free port, the app pointed at it
 * (RetrofitUtil for its own paths, the JVM's proxy setting for the config domains BaseUrlHelper names).
 */
public class StandIn extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start(0);
        // the address the last server-address lookup found is kept in a static field
        Field found = URLManager.class.getDeclaredField("baseURL");
        found.setAccessible(true);
        found.set(null, null);
        RetrofitUtil.changeBaseUrl(server.baseUrl());
        String port = server.baseUrl().replaceAll(".*:(\\d+)/$", "$1");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("timed out");
    }

    /** A first run: no saved account (the app keeps it in a file and in a static field). */
    public static void resetAccount() {
        try {
            Field instance = AccountModel.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        new java.io.File(androidx.test.core.app.ApplicationProvider.getApplicationContext().getFilesDir(), AccountModel.TAG).delete();
    }

    /** The texts of the TextViews under a view that are shown. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

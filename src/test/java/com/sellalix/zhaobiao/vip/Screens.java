package com.sellalix.zhaobiao.vip;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import server.StandInServer;

/** Steps shared by the VIP, web-page and opponent tests. */
public final class Screens {

    private Screens() {
    }

    /** A logged-out app with a fresh event bus and no toast remembered (statics kept between tests). */
    public static void reset() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        forgetToast();
        StandIn.resetAccount();
        UserDataFactory.onDestroy();
        LoginModel.clearCache();
    }

    /** No toast shown yet (the app's ToastUtil drops a repeat of its last text). */
    public static void forgetToast() throws ReflectiveOperationException {
        Field last = ToastUtil.class.getDeclaredField("lastToast");
        last.setAccessible(true);
        last.set(null, "");
        ShadowToast.reset();
    }

    /** The seeded user 5001 signed in as the app's login leaves it, after the start. */
    public static void signIn() {
        LoginModel model = LoginModel.getInstance();
        model.setToken("test-token");
        model.save();
        AccountModel.getInstance().setLogin(true);
        AccountModel.getInstance().writeToCache();
        UserDataFactory.refreshUserDate();
        StandIn.idleUntil(UserDataFactory::isLogin);
        // the settings home loads at the start (HomeActivity)
        InitDataFactory.refreshDate();
        StandIn.idleUntil(() -> AccountModel.getInstance().getInitEntity() != null);
    }

    /** A record collection of the running stand-in (to set up a case, e.g. a member). */
    @SuppressWarnings("unchecked")
    public static JSONArray collection(StandInServer server, String name) {
        try {
            Field data = StandInServer.class.getDeclaredField("data");
            data.setAccessible(true);
            return ((Map<String, JSONArray>) data.get(server)).get(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static JSONObject user(StandInServer server, String id) {
        for (Object u : collection(server, "users")) {
            if (id.equals(((JSONObject) u).getString("id"))) return (JSONObject) u;
        }
        throw new AssertionError("no user " + id);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.idleUntil(() -> true);
        return activity;
    }

    /** Opens the activity the given one started last (as the system would). */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of the latest toast (the app's toasts have their own views). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : allTexts(toast.getView());
    }

    private static String allTexts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(allTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static void waitToast(String text) {
        StandIn.idleUntil(() -> toast().contains(text));
    }

    /** Waits until the list's adapter holds rows (a network answer arrived). */
    public static BaseQuickAdapter<?, ?> rows(RecyclerView list, int count) {
        StandIn.idleUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Taps a data row of a list (or the view childId inside it) the way a finger does. */
    public static void tap(RecyclerView list, int position, int childId) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        int height = Math.max(list.getHeight(), 1920);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        View target = list.findViewHolderForAdapterPosition(position + header).itemView;
        if (childId != 0) target = target.findViewById(childId);
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight());
        list.offsetDescendantRectToMyCoords(target, rect);
        // a second tap within the double-tap time would not be a tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        StandIn.idleUntil(() -> true);
    }

    /** The view of a popup (RxPopup shows its layout in a dialog tagged with the layout id). */
    public static View popup(FragmentManager manager, int layout) {
        StandIn.idleUntil(() -> manager.findFragmentByTag(String.valueOf(layout)) != null);
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(String.valueOf(layout));
        StandIn.idleUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog.getDialog().getWindow().getDecorView();
    }
}

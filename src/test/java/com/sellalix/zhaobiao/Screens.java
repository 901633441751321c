package com.sellalix.zhaobiao;

import static org.junit.Assert.assertEquals;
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
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Steps the tests share: the app's state, screens, taps, toasts, popups and the stand-in's records. */
public final class Screens {

    private Screens() {
    }

    /**
     * A logged-out app with a fresh event bus, no toast remembered and the payment stand-ins answering unpaid
     * (all are statics kept between tests).
     */
    public static void reset() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        forgetToast();
        StandIn.resetAccount();
        UserDataFactory.onDestroy();
        LoginModel.clearCache();
        PayTask.resultStatus = "6001";
        UnifyPayPlugin.resultCode = "1000";
    }

    /** The backend stand-in rule that also gives each test a reset app and leaves one behind (like @Before and @After). */
    public static StandIn standInWithReset() {
        return new StandIn() {
            @Override
            protected void before() throws Throwable {
                super.before();
                reset();
            }

            @Override
            protected void after() {
                try {
                    reset();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                } finally {
                    super.after();
                }
            }
        };
    }

    /** No toast shown yet (the app's ToastUtil drops a repeat of its last text). */
    public static void forgetToast() throws ReflectiveOperationException {
        Field last = ToastUtil.class.getDeclaredField("lastToast");
        last.setAccessible(true);
        last.set(null, "");
        ShadowToast.reset();
    }

    /** The seeded user 5001 signed in as the app's login leaves it, with the user and the settings loaded as at the start. */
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

    /** StandIn.idleUntil with the main looper's clock going on by this step each round (delayed posts run too). */
    public static void idleUntil(Duration step, BooleanSupplier condition) {
        StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return condition.getAsBoolean();
        });
    }

    public static String text(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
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

    /** Opens the activity the intent names (as the system would). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity the given one started last. */
    public static Activity next(Activity from) {
        StandIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The fragment on top of a BaseFragmentActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_base_content);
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

    /** The texts under a view that is not attached (a toast's). */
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

    /** Clicks the shown view with exactly this text (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not shown in " + StandIn.texts(root), view);
        tap(view);
    }

    /** A tap on the view: a touch in a list (the adapters' click listeners read touches), a click elsewhere. */
    public static void tap(View view) {
        View parent = view;
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        if (parent == null) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        } else {
            touch((RecyclerView) parent, view);
        }
        StandIn.idleUntil(() -> true);
    }

    /** A tap on the data row (or filter entry) at this position, scrolled to, as a finger gives it. */
    public static void tap(RecyclerView list, int position) {
        int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(at);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        touch(list, list.findViewHolderForAdapterPosition(at).itemView);
        StandIn.idleUntil(() -> true);
    }

    /** Opens a filter panel by its opener, picks the entry with this label once it shows, and confirms (tv_confirm). */
    public static void choose(View opener, View panel, String label) {
        opener.performClick();
        StandIn.idleUntil(() -> find(panel, label) != null);
        click(panel, label);
        panel.findViewById(R.id.tv_confirm).performClick();
    }

    /** Taps a data row of a list (or the view childId inside it) laid out full size, a double-tap time after the last tap. */
    public static void tap(RecyclerView list, int position, int childId) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        int height = Math.max(list.getHeight(), 1920);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        View target = list.findViewHolderForAdapterPosition(position + header).itemView;
        if (childId != 0) target = target.findViewById(childId);
        // a second tap within the double-tap time would not be a tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        touch(list, target);
        StandIn.idleUntil(() -> true);
    }

    /** A finger down and up on the middle of a view inside a list, where the list shows it. */
    public static void touch(RecyclerView list, View target) {
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getX() - ((View) v.getParent()).getScrollX();
            y += v.getY() - ((View) v.getParent()).getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits until the list's adapter holds rows (a network answer arrived). */
    public static BaseQuickAdapter<?, ?> rows(RecyclerView list, int count) {
        StandIn.idleUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The shown TextView with this text, or else one whose text contains it (titles get a tag in front). */
    public static View find(View root, String text) {
        View exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static View find(View root, String text, boolean exact) {
        if (!root.isShown()) return null;
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? text.equals(shown) : shown.contains(text)) return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list until a row shows the text; that row, or null when none does. */
    public static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            StandIn.idleUntil(() -> !list.isLayoutRequested());
            View shown = find(list, text);
            if (shown != null) {
                while (shown.getParent() != list) shown = (View) shown.getParent();
                return shown;
            }
        }
        return null;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The view of a popup (RxPopup shows its layout in a dialog tagged with the layout id). */
    public static View popup(FragmentManager manager, int layout) {
        StandIn.idleUntil(() -> manager.findFragmentByTag(String.valueOf(layout)) != null);
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(String.valueOf(layout));
        StandIn.idleUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Passes the captcha page the way the page does: it calls its jsBridge with the result. */
    public static void passCaptcha(FragmentManager manager) {
        WebView web = popup(manager, R.layout.dialog_captcha).findViewById(R.id.web);
        RxPopupManager.JsBridge bridge = (RxPopupManager.JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        bridge.getData("{\"ret\":0,\"randstr\":\"r\",\"ticket\":\"t\"}");
        StandIn.idleUntil(() -> true);
    }

    /** The SMS code the stand-in "sent" to the phone. */
    @SuppressWarnings("unchecked")
    public static String smsCode(StandInServer server, String phone) {
        try {
            Field codes = StandInServer.class.getDeclaredField("smsCodes");
            codes.setAccessible(true);
            StandIn.idleUntil(() -> {
                try {
                    return ((Map<String, String>) codes.get(server)).containsKey(phone);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            return ((Map<String, String>) codes.get(server)).get(phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What an address answers (the hosts the app names reach the stand-in through the JVM's proxy setting). */
    public static java.net.HttpURLConnection fetch(String url) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        return connection;
    }

    public static void assertShown(View root, String... texts) {
        List<String> shown = StandIn.texts(root);
        for (String text : texts) {
            assertEquals(text + " in " + shown, true, shown.stream().anyMatch(s -> s.contains(text)));
        }
    }
}

package com.sellalix.zhaobiao.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** Shared steps of the account, user-centre and subscription tests. */
public final class UserScreens {

    private UserScreens() {
    }

    /** A logged-out app with a fresh event bus and no toast remembered (all are statics kept between tests). */
    public static void reset() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field last = ToastUtil.class.getDeclaredField("lastToast");
        last.setAccessible(true);
        last.set(null, "");
        StandIn.resetAccount();
        UserDataFactory.onDestroy();
        LoginModel.clearCache();
    }

    /** The seeded user 5001 signed in as the app's login leaves it. */
    public static void signIn() {
        LoginModel model = LoginModel.getInstance();
        model.setToken("test-token");
        model.save();
        AccountModel.getInstance().setLogin(true);
        AccountModel.getInstance().writeToCache();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.idleUntil(() -> true);
        return activity;
    }

    /** Opens the activity the given one started last (as the system would). */
    public static Activity next(Activity from) {
        StandIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment on top of a BaseFragmentActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_base_content);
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
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((RecyclerView) parent).offsetDescendantRectToMyCoords(view, rect);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, rect.exactCenterX(), rect.exactCenterY(), 0);
                parent.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        StandIn.idleUntil(() -> true);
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

    public static void assertShown(View root, String... texts) {
        List<String> shown = StandIn.texts(root);
        for (String text : texts) {
            assertEquals(text + " in " + shown, true, shown.stream().anyMatch(s -> s.contains(text)));
        }
    }
}

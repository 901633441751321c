/*
 * Starts from the package's launch intent and builds each activity it reaches under Robolectric
 * until one stays open. It then lets pending work settle, prints the visible texts of that screen
 * as an indented tree to standard output, and writes a PNG of its decor view to disk.
 */
package com.sellalix.zhaobiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the manifest's launcher activity under Robolectric with the backend stand-in
 * running, follows the screens it opens, and prints what the first screen shows (and saves a
 * screenshot to target/screenshots/start.png). Not matched by Surefire's default includes;
 * run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * A JUnit rule, so StandIn is set up before launch and torn down after it.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity activity = null;
        // the launcher hands on to the guide or home screen and finishes: follow it
        while (intent != null) {
            // The class comes from the intent's component name, so each hop must be an explicit
            // intent.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // A finishing activity has handed on, so take the intent it started and loop. An
            // activity still open ends the loop. If a finishing one started nothing,
            // getNextStartedActivity gives null and the last built activity is the one dumped.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        Activity shown = activity;
        // An always-true condition makes idleUntil run pending work once. The fifty rounds with 20
        // ms real sleeps give background work about one second in total to post its results back
        // to the main thread.
        StandIn.idleUntil(() -> true);
        for (int i = 0; i < 50; i++) {
            StandIn.idleUntil(() -> true);
            Thread.sleep(20);
        }
        StringBuilder out = new StringBuilder();
        out.append("=== ").append(shown.getClass().getName()).append('\n');
        dump(shown.getWindow().getDecorView(), 0, out);
        System.out.print(out);
        View decor = shown.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi (two pixels per dp), so a
        // full-window decor view yields a 720 by 1280 bitmap. NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // Creates target/screenshots, relative to the working directory, when it is absent.
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * Prints each visible, non-empty TextView, indented two spaces per level below the decor view,
     * and recurses into groups. A hidden or fully off-screen view prunes its whole subtree.
     */
    private static void dump(View v, int depth, StringBuilder out) {
        // isShown needs the view and all its ancestors visible. getGlobalVisibleRect is false when
        // no part of the view lies on screen.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                for (int i = 0; i < depth; i++) out.append("  ");
                out.append(v.getClass().getSimpleName()).append(": ").append(text).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}

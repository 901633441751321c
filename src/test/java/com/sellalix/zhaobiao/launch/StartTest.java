package com.sellalix.zhaobiao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.home.HomeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launcher → guide on the first run → home with its four tabs; straight home after that. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public StandIn standIn = Screens.standInWithReset();

    /**
     * Fails unless the screen finished itself when it moved on, and returns the intent that the
     * next step opens.
     */
    private static Intent next(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenHomeAndTheNextRunGoesHome() {
        // With no saved account state, the launcher treats this as a first run and starts the
        // guide rather than home.
        StandIn.resetAccount();
        Intent toGuide = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Intent toHome = next(guide);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());

        HomeActivity home = Screens.open(HomeActivity.class, toHome);
        List<String> texts = StandIn.texts(home.bottomTabBar);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "查企业", "订阅", "我的")));

        // This launch sees the state the guide run left behind, so it skips the guide.
        Intent again = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());

        // a signed-in user's start is reported to the server; first the signed-out screens' start-up calls
        // answer (their -2 signs the app out, and would undo a sign-in made before it arrives)
        long settled = System.currentTimeMillis() + 500;
        StandIn.idleUntil(() -> System.currentTimeMillis() > settled);
        Screens.signIn();
        Screens.open(HomeActivity.class, again);
        // The report arrives asynchronously, so the test polls until the collection exists before
        // it reads the first entry.
        StandIn.idleUntil(() -> Screens.collection(standIn.server, "user_pushes") != null);
        assertEquals("5001", Screens.collection(standIn.server, "user_pushes").getJSONObject(0).getString("userId"));
    }
}

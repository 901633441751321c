package com.sellalix.zhaobiao.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Location: the home tab's area label asks for the location permission, LocationHelper gets one
 * location from the location stand-in, and the city reaches the label, the tender list's area
 * filter and the city the pay pages read (HomeFragment2.getCity).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationJobTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static final String SHENZHEN = "深圳地铁16号线二期车站装修工程招标公告";
    private static final String BEIJING = "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告";

    @Before
    @After
    public void forgetLocation() {
        // the last location is a sticky event that would reach the next test's home screen
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty("stub.location.province");
        System.clearProperty("stub.location.city");
    }

    /** A list row's title (rows put a read mark before it). */
    private static boolean shows(HomeActivity home, String title) {
        return StandIn.texts(home.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(title));
    }

    private static String label(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.location)).getText().toString();
    }

    @Test
    public void tappingTheAreaLocatesAndTheCityFiltersTheTenders() {
        System.setProperty("stub.location.province", "广东省");
        System.setProperty("stub.location.city", "深圳市");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Screens.open(HomeActivity.class, null);
        StandIn.idleUntil(() -> shows(home, BEIJING));

        home.findViewById(R.id.location).performClick();
        StandIn.idleUntil(() -> shows(home, SHENZHEN) && !shows(home, BEIJING));
        assertEquals("深圳", label(home));
        assertEquals("广东", HomeFragment2.getCity());
        // a tap also opens the area list to change the city
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeType.AREA_SELECT, next.getSerializableExtra("type"));
    }

    @Test
    public void deniedLocationMeansTheWholeCountryAndTheNextStartLocatesWithoutAsking() {
        HomeActivity home = Screens.open(HomeActivity.class, null);
        // the first start asks nothing until the area label is tapped
        assertNull(shadowOf(home).getLastRequestedPermission());
        home.findViewById(R.id.location).performClick();
        StandIn.idleUntil(() -> shadowOf(home).getLastRequestedPermission() != null);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        StandIn.idleUntil(() -> true);
        assertEquals("全国", HomeFragment2.getCity());
        assertEquals(HomeType.AREA_SELECT, shadowOf(home).getNextStartedActivity().getSerializableExtra("type"));

        // granted later: the next start locates by itself (北京市 by default) and opens no page
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity again = Screens.open(HomeActivity.class, null);
        StandIn.idleUntil(() -> label(again).equals("北京"));
        assertEquals("北京", HomeFragment2.getCity());
        Intent started;
        while ((started = shadowOf(again).getNextStartedActivity()) != null) {
            assertFalse(HomeType.AREA_SELECT.equals(started.getSerializableExtra("type")));
        }
    }
}

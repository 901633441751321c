/*
 * Robolectric tests that open each detail screen the way the app does: a list page (a search, or a
 * home list) is opened, a row is tapped, and the Intent that the page started is checked and then
 * opened with Screens.open. rows finds the page's own populated list by walking the view tree, and
 * inDialog finds views inside dialog fragments at any depth of the fragment managers. The @Before
 * step clears cached models, the account, user data and the login cache, so tests that need a user
 * call Screens.signIn themselves. The tests cover the tender detail's login gate and its VIP blur
 * and buy dialog, the other detail types, following a built project, and taps made before a detail
 * has answered.
 */
package com.sellalix.zhaobiao.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.bean.model.BaseModelUtil;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.user.UserActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The details: each opened from a row of its list as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    /**
     * The rule's server field is used to build expected URLs and to edit server records before a
     * screen loads them.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void signedOut() {
        // These four static resets keep an earlier test's login, user data or cached answers from
        // satisfying this test's waits.
        BaseModelUtil.clearCache();
        StandIn.resetAccount();
        UserDataFactory.onDestroy();
        LoginModel.clearCache();
    }

    /** The shown list that has rows (the page's own list; filter panels are hidden). */
    private static RecyclerView rows(View view) {
        // A view qualifies only if it is a shown RecyclerView whose adapter is a BaseQuickAdapter
        // holding at least one item. Hidden filter-panel lists and lists not yet filled are passed
        // over, so the first match in depth-first child order is the page's loaded list.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().isEmpty()) {
            return (RecyclerView) view;
        }
        // The instanceof check is part of the loop condition, so a leaf view ends the loop at once
        // and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row of a list page's data at this position; answers the screen it starts. */
    private static Intent tapRow(Activity page, int position) {
        // The list fills after the page's request answers, so the walk is retried until it
        // succeeds, and then repeated for the tap instead of being stored.
        StandIn.idleUntil(() -> rows(page.getWindow().getDecorView()) != null);
        Screens.tap(rows(page.getWindow().getDecorView()), position);
        // getNextStartedActivity removes the intent it returns, so null here means the tap started
        // nothing, and a later call sees only later starts.
        return shadowOf(page).getNextStartedActivity();
    }

    private static Intent searchAndTap(SearchType type, String keyword, int position) {
        // Each call opens a fresh ExpandSearchActivity, so every tap starts from a newly loaded
        // list rather than from a page that an earlier step changed.
        return tapRow(SearchJobsTest.open(type, keyword), position);
    }

    private static void waitShown(Activity activity, String text) {
        StandIn.idleUntil(() -> SearchJobsTest.shown(activity).contains(text));
    }

    /** The view with this id in a dialog shown by the screen or one of its fragments. */
    private static View inDialog(FragmentManager fm, int id) {
        // Only a DialogFragment's own view is searched; any fragment is then descended into
        // through its child manager, and the first match in fragment order is returned.
        for (Fragment f : fm.getFragments()) {
            View found = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(id) : null;
            // The isAdded guard matters because getChildFragmentManager throws on a fragment that
            // is not attached to a host.
            if (found == null && f.isAdded()) found = inDialog(f.getChildFragmentManager(), id);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean buyVipShown(FragmentActivity activity) {
        // The buy dialog counts as shown once a view with its close-button id exists in any dialog
        // fragment.
        return inDialog(activity.getSupportFragmentManager(), R.id.iv_vip_close) != null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real: one that doesn't load shows nothing
    public void aTenderRowOpensItsDetailForASignedInUserAndAVipTenderForAMember() throws Exception {
        // logged out: asked for the phone number (declined here), then the login page instead of the detail
        ExpandSearchActivity search = SearchJobsTest.open(SearchType.BID_SEARCH, "深圳");
        // A null intent proves that the logged-out tap opened no screen directly and only raised
        // the phone dialog.
        assertNull(tapRow(search, 0));
        // The login screen starts only after dissmas is clicked; if no dialog is up, inDialog
        // returns null and this line fails with a NullPointerException.
        inDialog(search.getSupportFragmentManager(), R.id.dissmas).performClick();
        Intent login = shadowOf(search).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(UserType.USER_LOGIN, login.getSerializableExtra("type"));

        Screens.signIn();
        // A new search is run after sign-in, and the same row now yields a detail intent that
        // carries the type and the row's ID as extras.
        Intent toDetail = searchAndTap(SearchType.BID_SEARCH, "深圳", 0);
        assertEquals(HomeType.BID_DETAIL, toDetail.getSerializableExtra("type"));
        assertEquals("ZB202406006", toDetail.getStringExtra("ID"));
        HomeMoreActivity detail = Screens.open(toDetail);
        // the content page the server names, tenders of the same type below it, and for a
        // non-member the button to become one instead of the phone
        WebView content = detail.findViewById(R.id.webview);
        // The WebView's URL is set only after the detail answers, so it is awaited before being
        // compared with the server's base URL plus the content path and id.
        StandIn.idleUntil(() -> shadowOf(content).getLastLoadedUrl() != null);
        assertEquals(standIn.server.baseUrl() + "tender/content?id=ZB202406006", shadowOf(content).getLastLoadedUrl());
        waitShown(detail, "深圳地铁16号线二期车站装修工程招标公告");
        assertFalse(SearchJobsTest.shown(detail).contains("0 深圳市南山区科技园片区排水管网改造工程施工招标公告"));
        // For a non-member, tv_open_vip is shown in place of tv_phone.
        assertTrue(detail.findViewById(R.id.tv_open_vip).isShown());
        assertFalse(detail.findViewById(R.id.tv_phone).isShown());

        // a VIP tender: a non-member gets the blurred page and the buy dialog
        Intent toVip = searchAndTap(SearchType.BID_SEARCH, "深圳", 1);
        assertEquals("ZB202406007", toVip.getStringExtra("ID"));
        HomeMoreActivity vip = Screens.open(toVip);
        // The buy dialog and the blurred cover img_vague appear only after the detail's answer
        // arrives, so both are checked after this wait.
        StandIn.idleUntil(() -> buyVipShown(vip));
        assertTrue(vip.findViewById(R.id.img_vague).isShown());
        // the dialog's picture is the one the server names
        StandIn.idleUntil(() -> ((ImageView) inDialog(vip.getSupportFragmentManager(), R.id.img)).getDrawable() != null);

        // a member sees it
        Screens.user(standIn.server, "5001").put("lastDueToVipTime", "2099-12-31");
        HomeMoreActivity member = Screens.open(toVip);
        WebView page = member.findViewById(R.id.webview);
        StandIn.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("tender/content?id=ZB202406007"));
        assertFalse(member.findViewById(R.id.img_vague).isShown());
        assertFalse(buyVipShown(member));
    }

    @Test
    public void theOtherDetailsShowTheRecordOfTheirRow() throws Exception {
        Screens.signIn();
        // search type, keyword, the detail it opens, what that detail shows of the record
        Object[][] cases = {
                {SearchType.BID_WIN, "苏州", HomeType.BIDWIN_DETAIL, "SZGY-2024-0610"},
                {SearchType.BID_ACHIEVEMENT, "南京", HomeType.ACHIEVEMENT_DETAIL2, "NJJN-2024-0077"},
                {SearchType.BID_BUILT_ENQUIRY, "张", HomeType.PERSION_DETAIL, "京120200001"},
                {SearchType.BID_INTELLIGENCE, "钢结构", HomeType.INTELLIGENCE_DETAIL, "D211000003"},
                {SearchType.BID_BUILT, "广州", HomeType.BUILTDETAIL, "98000万元"},
                // a supply/demand record with its comments, decoded
                {SearchType.BID_SUPPLY, "办公家具", HomeType.SUPPLYANDDEMANDDETAIL, "可以，请致电13800000000详谈。"}};
        // Each case runs its own search, taps row 0, checks the intent's type extra against the
        // expected HomeType, and waits for the record's field on the opened detail.
        for (Object[] c : cases) {
            Intent intent = searchAndTap((SearchType) c[0], (String) c[1], 0);
            assertEquals(c[2], intent.getSerializableExtra("type"));
            waitShown(Screens.open(intent), (String) c[3]);
        }

        // news from the news page, suppliers from the join-supplier page
        Context app = ApplicationProvider.getApplicationContext();
        // News and suppliers are not reached through a SearchType here, so their rows come from
        // HomeMoreActivity list pages built with INFORMATION and JOIN_SUPPILE.
        Intent news = tapRow(Screens.open(HomeMoreActivity.Companion.newInstance(app, HomeType.INFORMATION)), 0);
        assertEquals(HomeType.INFONEWS_DETAIL, news.getSerializableExtra("type"));
        Activity article = Screens.open(news);
        waitShown(article, "资讯详情");
        waitShown(article, "2024年上半年全国招标采购市场分析");
        // For the supplier only the shown address is checked, not the intent's extras.
        Intent supplier = tapRow(Screens.open(HomeMoreActivity.Companion.newInstance(app, HomeType.JOIN_SUPPILE)), 0);
        waitShown(Screens.open(supplier), "北京市朝阳区建国路88号");
    }

    @Test
    public void aBuiltProjectWithAMobileContactShowsItAndIsListedOnceFollowed() {
        Screens.signIn();
        // The first built_projects record gets a numeric phone before the detail is opened, so the
        // detail receives it in its answer; the value is a Long, not a String.
        Screens.collection(standIn.server, "built_projects").getJSONObject(0).put("phone", 13812345678L);
        Context app = ApplicationProvider.getApplicationContext();
        // The detail is opened directly by its record id, without going through a list.
        Activity detail = Screens.open(HomeMoreActivity.Companion.newInstance(app, HomeType.BUILTDETAIL, "NZJ20240001"));
        waitShown(detail, "13812345678");
        detail.findViewById(R.id.follow).performClick();
        // The follow request is complete once the button turns selected, and only after that is
        // the follow list opened, so the new entry is already on the server.
        StandIn.idleUntil(() -> detail.findViewById(R.id.follow).isSelected());
        Activity follows = Screens.open(UserActivity.Companion.newInstance(app, UserType.FOLLOW));
        // Followed built projects appear under the 拟在建 tab of the follow list, which Screens.click
        // selects by its text.
        Screens.click(follows.getWindow().getDecorView(), "拟在建");
        waitShown(follows, "北京城市副中心综合交通枢纽配套工程");
    }

    @Test
    public void followAndShareTappedBeforeTheBuiltDetailAnswersDoNothing() {
        Intent intent = HomeMoreActivity.Companion.newInstance((Context) ApplicationProvider.getApplicationContext(), HomeType.BUILTDETAIL, "NZJ20240001");
        // Only create() has run, so the clicks posted below are queued on the main looper before
        // any lifecycle step after create.
        ActivityController<HomeMoreActivity> page = Robolectric.buildActivity(HomeMoreActivity.class, intent).create();
        // taps queued before the detail's request goes out come before its answer
        new Handler(Looper.getMainLooper()).post(() -> {
            page.get().findViewById(R.id.follow).performClick();
            page.get().findViewById(R.id.tv_right_menu).performClick();
        });
        // The remaining lifecycle steps and the wait run the queued clicks first and the detail's
        // answer after them.
        page.start().postCreate(null).resume().visible();
        waitShown(page.get(), "北京城市副中心综合交通枢纽配套工程");
        // Follow stays unselected, so the early click registered no follow; reaching this line
        // also shows that neither early tap threw.
        assertFalse(page.get().findViewById(R.id.follow).isSelected());
    }
}

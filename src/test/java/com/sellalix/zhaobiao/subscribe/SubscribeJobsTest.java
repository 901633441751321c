/*
 * Exercises the subscribe tab for the seeded signed-in user: picking keywords on the keyword page
 * up to the limit, filtering a subscription's tenders by time or scope, and adding, editing and
 * deleting a subscription. Each test resets the data, signs in and builds HomeActivity through a
 * controller. backHome replays the return to home on that controller, and subscribeTab switches to
 * the 订阅 tab and waits for the seeded 道路 row. Adapter counts are read from the tab's data, so they
 * confirm each add or delete after home reloads.
 */
package com.sellalix.zhaobiao.subscribe;

import static com.sellalix.zhaobiao.Screens.click;
import static com.sellalix.zhaobiao.Screens.find;
import static com.sellalix.zhaobiao.Screens.next;
import static com.sellalix.zhaobiao.Screens.popup;
import static com.sellalix.zhaobiao.Screens.row;
import static com.sellalix.zhaobiao.Screens.tap;
import static com.sellalix.zhaobiao.Screens.toast;
import static com.sellalix.zhaobiao.Screens.type;
import static com.sellalix.zhaobiao.Screens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.subscribe.fragment.SubscribeKeyWordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Keyword subscriptions of the seeded user 5001 (道路, 污水,排水 and 医院; 5 at most without VIP). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobsTest {

    /**
     * The rule provides the server that holds the seeded user's subscriptions and tenders.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The controller is kept so backHome can drive home's lifecycle again later.
     */
    private ActivityController<HomeActivity> homeScreen;
    private HomeActivity home;

    @Before
    public void signedInAtHome() throws ReflectiveOperationException {
        // Reset comes before signIn so each test starts from the seeded data and not from an
        // earlier test's edits.
        Screens.reset();
        Screens.signIn();
        homeScreen = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newInstance(ApplicationProvider.getApplicationContext())).setup();
        home = homeScreen.get();
    }

    private static int subscriptions(RecyclerView tab) {
        // Counts the adapter's data, so rows scrolled out of view still count.
        return ((BaseQuickAdapter<?, ?>) tab.getAdapter()).getData().size();
    }

    /** The user comes back to home from a screen it opened. */
    private void backHome() {
        // Stopping and restarting home mirrors a return from another screen, so whatever home
        // reloads on coming back runs before the test reads the tab.
        homeScreen.pause().stop().restart().start().resume();
        StandIn.idleUntil(() -> true);
    }

    private RecyclerView subscribeTab() {
        click(home.bottomTabBar, "订阅");
        // get() throws if no SubscribeFragment has been created after the tab click.
        RecyclerView tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SubscribeFragment)
                .findFirst().get().requireView().findViewById(R.id.rv_enterprise_list);
        // The seeded 道路 row appearing shows that the list has loaded.
        StandIn.idleUntil(() -> find(tab, "道路") != null);
        return tab;
    }

    @Test
    public void keywordPageAddsThePickedWordsUpToTheLimit() {
        UIHelperKt.goSubscriberkeywordPage(home);
        Activity keywords = next(home);
        assertTrue(keywords instanceof SubscribeKeyWordActivity);
        RecyclerView words = keywords.findViewById(R.id.recycle);
        StandIn.idleUntil(() -> find(words, "道路") != null);
        // The seeded subscriptions appear pre-selected on the keyword page.
        assertTrue("the subscribed words are checked", row(words, "道路").isSelected() && row(words, "医院").isSelected());

        // Unticking 道路 and 医院 leaves no newly picked word, so saving is refused with a toast
        // checked at once.
        click(words, "道路");
        click(words, "医院");
        keywords.findViewById(R.id.baocun).performClick();
        assertEquals("请选择至少一个关键词", toast());
        // Two new words on top of the three seeded subscriptions reach the limit of 5 without VIP.
        click(words, "市政");
        click(words, "绿化");
        keywords.findViewById(R.id.baocun).performClick();
        waitToast("添加成功");
        assertTrue(keywords.isFinishing());
        backHome();

        RecyclerView tab = subscribeTab();
        // 3 seeded plus 市政 and 绿化 gives 5, after which text_add can only show the limit toast.
        StandIn.idleUntil(() -> subscriptions(tab) == 5);
        assertTrue(row(tab, "市政") != null && row(tab, "绿化") != null);
        home.findViewById(R.id.text_add).performClick();
        waitToast("订阅数量已达上限，开通会员可添加更多");
    }

    @Test
    public void aTimeWindowOrScopeKeepsTheSubscriptionsTendersOfThoseDaysOrFields() {
        tap(row(subscribeTab(), "道路"));
        Activity detail = next(home);
        View list = detail.findViewById(R.id.rv_list);
        View panel = detail.findViewById(R.id.TypeSelector);
        // the tender of yesterday and the one of 2023
        StandIn.idleUntil(() -> find(list, "北京大兴国际机场") != null && find(list, "通州区市政道路改造工程") != null);
        // 3日内 keeps yesterday's 大兴 tender and drops the 2023 通州 one; 全部时间 brings the 通州 tender
        // back.
        Screens.choose(detail.findViewById(R.id.ll_search_more), panel, "3日内");
        StandIn.idleUntil(() -> find(list, "通州区市政道路改造工程") == null);
        assertTrue(find(list, "北京大兴国际机场") != null);
        Screens.choose(detail.findViewById(R.id.ll_search_more), panel, "全部时间");
        StandIn.idleUntil(() -> find(list, "通州区市政道路改造工程") != null);

        // 正文: 排水 stands only in the 深圳 tender's title, 污水 in the 南京 tender's body too
        detail.finish();
        backHome();
        tap(row(subscribeTab(), "污水"));
        Activity other = next(home);
        View tenders = other.findViewById(R.id.rv_list);
        StandIn.idleUntil(() -> find(tenders, "深圳市南山区科技园片区排水管网改造工程施工招标公告") != null);
        Screens.choose(other.findViewById(R.id.ll_search_more), other.findViewById(R.id.TypeSelector), "正文");
        StandIn.idleUntil(() -> find(tenders, "深圳市南山区科技园片区排水管网改造工程施工招标公告") == null);
        assertTrue(find(tenders, "南京市江北新区污水处理厂提标改造工程招标公告") != null);
    }

    @Test
    public void aSubscriptionIsAddedShowsItsTendersIsEditedAndDeleted() {
        RecyclerView tab = subscribeTab();
        home.findViewById(R.id.text_add).performClick();
        Activity add = next(home);
        View form = add.getWindow().getDecorView();
        // Confirming with an empty keyword is refused before any request is made.
        add.findViewById(R.id.confirm).performClick();
        assertEquals("请输入订阅关键词", toast());
        type(form, R.id.ed_guanjianci, "老旧小区");
        // the type list's first entry is 全部类型, so 招标公告 is a type of its own
        add.findViewById(R.id.rl_type).performClick();
        // The type picker is found by its dialog_all_area layout among the activity's fragments.
        View types = popup(((FragmentActivity) add).getSupportFragmentManager(), R.layout.dialog_all_area);
        RecyclerView typeList = types.findViewById(R.id.rv_list);
        StandIn.idleUntil(() -> find(typeList, "招标公告") != null);
        tap(row(typeList, "招标公告"));
        types.findViewById(R.id.determine).performClick();
        assertEquals("招标公告", ((TextView) add.findViewById(R.id.all_type)).getText().toString());
        add.findViewById(R.id.confirm).performClick();
        waitToast("添加订阅成功");
        assertTrue(add.isFinishing());
        backHome();

        // 3 seeded subscriptions plus the new one gives 4.
        StandIn.idleUntil(() -> subscriptions(tab) == 4);
        // The new row previews a matching tender, found inside that row.
        assertTrue(find(row(tab, "老旧小区"), "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告") != null);
        tap(row(tab, "老旧小区"));
        Activity detail = next(home);
        View list = detail.findViewById(R.id.rv_list);
        StandIn.idleUntil(() -> find(list, "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告") != null);

        detail.findViewById(R.id.edit).performClick();
        StandIn.idleUntil(() -> find(detail.getWindow().getDecorView(), "编辑订阅项目") != null);
        type(detail.getWindow().getDecorView(), R.id.ed_guanjianci, "望京");
        detail.findViewById(R.id.confirm).performClick();
        waitToast("修改订阅成功");
        // The header text changes to the new keyword after the edit, and the 望京 tender still
        // matches because its title contains 望京.
        StandIn.idleUntil(() -> "望京".equals(((TextView) detail.findViewById(R.id.tv_type_industry)).getText().toString()));
        StandIn.idleUntil(() -> find(list, "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告") != null);

        backHome();
        StandIn.idleUntil(() -> row(tab, "望京") != null);
        View edited = row(tab, "望京");
        // The row's own cancel view deletes it, bringing the count back to 3.
        tap(edited.findViewById(R.id.tv_cancel));
        waitToast("删除成功");
        StandIn.idleUntil(() -> subscriptions(tab) == 3);
        assertEquals(null, row(tab, "望京"));
    }
}

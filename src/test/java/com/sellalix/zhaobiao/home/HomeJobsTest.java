package com.sellalix.zhaobiao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.SigninEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.bean.model.BaseModelUtil;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.enterprise.EnterpriseFragment;
import com.sellalix.zhaobiao.expand.ExpandSearchActivity;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;
import com.sellalix.zhaobiao.home.fragment.AreaSelectFragment;
import com.sellalix.zhaobiao.home.fragment.HomeBuiltFragment;
import com.sellalix.zhaobiao.home.fragment.HomeTenderFragment;
import com.sellalix.zhaobiao.home.fragment.HomeVipFragment;
import com.sellalix.zhaobiao.home.fragment.InformationNewsFragment;
import com.sellalix.zhaobiao.home.fragment.SearchTypeFragment;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.core.RetrofitUtil;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.user.MyFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start-up calls of home and the home tab: lists, paging, area, search, more functions, news. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public StandIn standIn = new StandIn();

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void clean() {
        StandIn.resetAccount();
        // logged out, with no cached answers (the app keeps both in one preferences file)
        BaseModelUtil.clearCache();
        UserDataFactory.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Destroys what the test opened, so no screen stays registered with EventBus. */
    @After
    public void close() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private HomeActivity home() {
        HomeActivity home = open(HomeActivity.class, null);
        HomeTenderFragment tenders = find(home, HomeTenderFragment.class);
        until(() -> adapter(tenders).getData().size() > 0);
        return home;
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        Screens.idleUntil(Duration.ofMillis(100), condition);
    }

    /** The next screen an activity started, after the network answers that lead to it. */
    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(activity.getSupportFragmentManager());
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment f : managers.get(i).getFragments()) {
                if (cls.isInstance(f)) return (T) f;
                managers.add(f.getChildFragmentManager());
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static BaseQuickAdapter<?, ?> adapter(Fragment fragment) {
        return (BaseQuickAdapter<?, ?>) list(fragment, R.id.rv_enterprise_list).getAdapter();
    }

    private static String texts(Fragment fragment) {
        return StandIn.texts(fragment.getView()).toString();
    }

    /** A tap on the row at this position, as the user's finger gives it. */
    private static void tap(RecyclerView rv, int position) {
        // past the double-tap time, so two taps in a row are two taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        rv.scrollToPosition(position);
        until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        Screens.touch(rv, rv.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the row that shows this text (a grid entry, a province, a city). */
    private static void tap(RecyclerView rv, String text) {
        until(() -> StandIn.texts(rv).contains(text));
        tap(rv, StandIn.texts(rv).indexOf(text));
    }

    /** Only the saved token, as a returning user has it: the start itself logs in with it. */
    private static void signIn() {
        LoginModel model = LoginModel.getInstance();
        model.setToken("test-token");
        model.save();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real: a picture that doesn't load shows nothing
    public void startUpCallsShowPopupsSubscriptionCountSigninAndUnreadPush() {
        signIn();
        boolean[] signed = new boolean[1];
        JavaHttpRequest.getUserSignin(new HttpCallback<SigninEntity>() {
            @Override
            public void onSuccess(BaseResponse<SigninEntity> response) {
                signed[0] = true;
            }
        });
        until(() -> signed[0]);

        HomeActivity home = home();
        TextView badge = home.findViewById(R.id.tv_num);
        // user 5001's three subscriptions match five tenders; the badge counts up to that
        until(() -> "5".contentEquals(badge.getText()));
        // home popup: status 1 with a picture is shown, the picture loaded from the server; right-hand popup: status 0 stays hidden
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_movable).getVisibility());
        until(() -> ((ImageView) home.findViewById(R.id.rl_vip)).getDrawable() != null);
        assertEquals(View.GONE, home.findViewById(R.id.im_suspension).getVisibility());

        // 我的: signed in today (已签) and the unread notice gives 消息通知 its red dot
        home.bottomTabBar.setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment my = find(home, MyFragment.class);
        until(() -> my.getView().findViewById(R.id.oval_red).isShown());
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.yiqian).getVisibility());
        assertEquals(View.GONE, my.getView().findViewById(R.id.qiandao).getVisibility());

        // the popup's picture opens the page it names (开通会员页: the VIP purchase) and closes
        home.bottomTabBar.setCurrentTab(0);
        home.findViewById(R.id.rl_vip).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.ll_movable).getVisibility());
        assertTrue(next(home).getComponent().getClassName().contains("Pay"));
    }

    @Test
    public void startFindsTheServerThroughTheConfigFile() {
        // the configured address answers nothing; the config file the lookup reads names the stand-in
        RetrofitUtil.changeBaseUrl("http://127.0.0.1:9/");
        HomeActivity home = open(HomeActivity.class, null);
        View hotWords = home.findViewById(R.id.recyclerview);
        until(() -> StandIn.texts(hotWords).contains("市政工程"));

        HomeTenderFragment tenders = find(home, HomeTenderFragment.class);
        ((SmartRefreshLayout) tenders.getView().findViewById(R.id.srf_loading)).autoRefresh();
        until(() -> adapter(tenders).getData().size() == 10);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real
    public void homeTabListsPagesOnAndRefreshes() {
        signIn();
        HomeActivity home = home();
        HomeTenderFragment tenders = find(home, HomeTenderFragment.class);
        assertTrue(texts(tenders), texts(tenders).contains("北京市朝阳区望京街道老旧小区综合整治工程施工招标公告"));
        assertEquals(10, adapter(tenders).getData().size());

        // scrolling to the end asks the second page (5 more type-105 tenders) and appends it
        RecyclerView rv = list(tenders, R.id.rv_enterprise_list);
        rv.scrollBy(0, 100_000);
        until(() -> adapter(tenders).getData().size() == 15);
        // a refresh starts again from the first page
        ((SmartRefreshLayout) tenders.getView().findViewById(R.id.srf_loading)).autoRefresh();
        until(() -> adapter(tenders).getData().size() == 10);

        // the other two tabs: bid wins and projects planned / under construction
        until(() -> adapter(find(home, HomeVipFragment.class)).getData().size() == 6);
        assertTrue(texts(find(home, HomeVipFragment.class)).contains("苏州工业园区金鸡湖隧道机电系统维护服务中标结果公告[在正文中]"));
        until(() -> adapter(find(home, HomeBuiltFragment.class)).getData().size() == 5);
        assertTrue(texts(find(home, HomeBuiltFragment.class)).contains("北京城市副中心综合交通枢纽配套工程"));

        // a signed-in user's tap on a row opens its detail
        until(() -> AccountModel.getInstance().isLogin());
        tap(list(tenders, R.id.rv_enterprise_list), 0);
        Intent detail = next(home);
        assertEquals(HomeType.BID_DETAIL, detail.getSerializableExtra("type"));
        assertEquals("ZB202406001", detail.getStringExtra("ID"));
        tap(list(find(home, HomeVipFragment.class), R.id.rv_enterprise_list), 0);
        assertEquals("3f2a9c1e7b5d4e6f8a0b1c2d3e4f5a61", next(home).getStringExtra("ID"));
        tap(list(find(home, HomeBuiltFragment.class), R.id.rv_enterprise_list), 0);
        detail = next(home);
        assertEquals(HomeType.BUILTDETAIL, detail.getSerializableExtra("type"));
        assertEquals("NZJ20240001", detail.getStringExtra("ID"));

        // the banner's three pictures, each loaded from the server; the third leads to 加入供应商列表
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.v_xbanner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            pages.setCurrentItem(i);
            until(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(pages.getChildCount() - 1)).getDrawable() != null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        assertEquals(HomeType.JOIN_SUPPILE, next(home).getSerializableExtra("type"));
    }

    /** The area page that the location label opens (after locating the user). */
    private HomeMoreActivity areaPage(HomeActivity home) {
        home.findViewById(R.id.location).performClick();
        Intent intent = next(home);
        assertEquals(HomeType.AREA_SELECT, intent.getSerializableExtra("type"));
        return open(HomeMoreActivity.class, intent);
    }

    /** Picks a province, then one of its cities; the page closes itself. */
    private void pick(HomeMoreActivity page, String province, String city) {
        AreaSelectFragment area = find(page, AreaSelectFragment.class);
        tap(list(area, R.id.province), province);
        tap(list(area, R.id.city), city);
        assertTrue(page.isFinishing());
    }

    @Test
    public void areaSelectionChangesWhatIsListed() {
        HomeActivity home = home();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeTenderFragment tenders = find(home, HomeTenderFragment.class);

        // the label first locates the user (the location stand-in: 北京市 北京市): Beijing's tenders
        HomeMoreActivity page = areaPage(home);
        until(() -> adapter(tenders).getData().size() == 5);
        assertEquals("北京", ((TextView) home.findViewById(R.id.location)).getText().toString());

        pick(page, "广东", "深圳");
        until(() -> adapter(tenders).getData().size() == 2);
        assertTrue(texts(tenders).contains("0 深圳地铁16号线二期车站装修工程招标公告"));
        until(() -> adapter(find(home, HomeVipFragment.class)).getData().size() == 1);
        until(() -> adapter(find(home, HomeBuiltFragment.class)).getData().size() == 1);
        assertEquals("深圳", ((TextView) home.findViewById(R.id.location)).getText().toString());

        // an area without tenders empties the lists, which then show their empty state
        pick(areaPage(home), "河北", "石家庄");
        until(() -> adapter(tenders).getData().isEmpty());
        assertTrue(texts(tenders).contains("暂无数据"));

        // the enterprise tab lists that area's companies ("河北 石家庄" finds 河北省 石家庄)
        Screens.click(home.bottomTabBar, "查企业");
        EnterpriseFragment companies = find(home, EnterpriseFragment.class);
        until(() -> texts(companies).contains("北方路桥股份有限公司"));
        assertFalse(texts(companies).contains("测试建设集团有限公司"));
    }

    @Test
    public void searchBoxAndHotWordsOpenTheSearchTypePage() {
        HomeActivity home = home();
        EditText box = home.findViewById(R.id.edittext_content);
        assertEquals("市政道路", box.getHint().toString());
        assertTrue(StandIn.texts(home.findViewById(R.id.recyclerview)).containsAll(List.of("市政工程", "监理", "PPP")));
        // an empty box searches the recommended word shown as its hint
        home.findViewById(R.id.text_search).performClick();
        Intent search = next(home);
        assertEquals(HomeType.SEARCH, search.getSerializableExtra("type"));
        assertEquals("市政道路", search.getStringExtra("ID"));
        assertEquals("1", search.getStringExtra("title"));

        // the search-type page searches tenders for the keyword
        HomeMoreActivity page = open(HomeMoreActivity.class, search);
        SearchTypeFragment types = find(page, SearchTypeFragment.class);
        until(() -> texts(types).contains("0 北京大兴国际机场临空经济区市政道路工程监理招标公告"));
        assertFalse(texts(types).contains("0 北京市朝阳区望京街道老旧小区综合整治工程施工招标公告"));

        // 搜业绩 → 搜企业 → 搜项目 leaves the project search alone: a search runs once and keeps no company history
        for (int tab : new int[]{R.id.tv_yeji, R.id.tv_qiye, R.id.tv_xiangmu}) page.findViewById(tab).performClick();
        until(() -> types.getChildFragmentManager().getFragments().size() == 1);
        until(() -> texts(types).contains("0 北京大兴国际机场临空经济区市政道路工程监理招标公告"));
        ((EditText) page.findViewById(R.id.et_search_name)).setText("老旧小区");
        page.findViewById(R.id.tv_search).performClick();
        until(() -> texts(types).contains("0 北京市朝阳区望京街道老旧小区综合整治工程施工招标公告"));
        assertFalse(Screens.collection(standIn.server, "company_searches").toString().contains("老旧小区"));

        // 搜企业 switches the hint to the company word; a hot word then searches enterprises
        home.findViewById(R.id.tv_qiye).performClick();
        until(() -> box.getHint().toString().equals("测试建设"));
        tap(home.findViewById(R.id.recyclerview), 0);
        Intent hot = next(home);
        assertEquals("市政工程", hot.getStringExtra("ID"));
        assertEquals("2", hot.getStringExtra("title"));
    }

    @Test
    public void moreFunctionsOpenSearchesAndNewsAndGateTheSupplierPage() {
        HomeActivity home = home();
        tap(home.findViewById(R.id.recycle_gongneng), "更多功能");
        Intent intent = next(home);
        assertEquals(HomeType.MORE, intent.getSerializableExtra("type"));
        HomeMoreActivity more = open(HomeMoreActivity.class, intent);
        assertTrue(StandIn.texts(more.getWindow().getDecorView()).containsAll(
                List.of("更多功能", "招标公告", "拟在建项目", "经营异常", "鹰眼资讯")));

        tap(more.findViewById(R.id.list_1), "招标公告");
        Intent notices = next(more);
        assertEquals(ExpandSearchActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals(SearchType.BID_TENDER_NOTICE, notices.getSerializableExtra("type"));

        // PPP projects: the PPP channel's tenders
        tap(more.findViewById(R.id.list_2), "PPP项目");
        Intent ppp = next(more);
        assertEquals(SearchType.PPP, ppp.getSerializableExtra("type"));
        ExpandSearchActivity pppPage = open(ExpandSearchActivity.class, ppp);
        until(() -> StandIn.texts(pppPage.getWindow().getDecorView()).toString().contains("广州市南沙区新能源公交场站PPP项目招标公告"));

        // 加入供应商 needs a signed-in user: a logged-out one is asked, then sent to the login page
        tap(more.findViewById(R.id.list_4), "加入供应商");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(prompt.getWindow().getDecorView()).contains("您是否同意我们获取您的电话信息"));
        prompt.findViewById(R.id.dissmas).performClick();
        assertEquals(UserType.USER_LOGIN, next(more).getSerializableExtra("type"));

        // 鹰眼资讯: four news tabs, each its own category
        tap(more.findViewById(R.id.list_4), "鹰眼资讯");
        Intent news = next(more);
        assertEquals(HomeType.INFORMATION, news.getSerializableExtra("type"));
        HomeMoreActivity newsPage = open(HomeMoreActivity.class, news);
        ViewPager tabs = newsPage.findViewById(R.id.viewpager);
        // each news item once: the first tab's two items, not the page asked for twice at its open
        InformationNewsFragment first = find(newsPage, InformationNewsFragment.class);
        until(() -> adapter(first).getData().size() >= 2);
        long settled = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > settled);
        assertEquals(2, adapter(first).getData().size());
        String[] firstOfTab = {"2024年上半年全国招标采购市场分析", "国家发展改革委关于规范招标投标领域公平竞争审查的通知解读",
                "长三角地区基础设施投资持续发力", "测试建设集团有限公司连续中标多个市政项目"};
        for (int i = 0; i < firstOfTab.length; i++) {
            tabs.setCurrentItem(i);
            String title = firstOfTab[i];
            until(() -> StandIn.texts(newsPage.getWindow().getDecorView()).toString().contains(title));
        }
    }
}

/*
 * Drives the app under Robolectric against the StandIn backend to check the enterprise tab,
 * enterprise search, the enterprise home and the modules it opens. Most tests sign in through
 * start(), open screens by tapping views or by calling UIHelper routes, and then wait with
 * StandIn.idleUntil or until() for network answers before checking shown texts, started intents
 * and toasts. The helpers work on the same view tree: views() flattens it, click() and shows()
 * search its texts, and list() picks a shown RecyclerView. The MODULES table drives the per-module
 * tests, so FULL must have a record in each module and EMPTY must have none.
 */
package com.sellalix.zhaobiao.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.EnterpriseModuleEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseActivity;
import com.sellalix.zhaobiao.enterprise.adapter.BidEnterpriseAdapter;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.user.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The enterprise tab and search, the enterprise home (EnterpriseActivity) and every EnterpriseType
 * module it opens, against the stand-in's records (测试建设集团有限公司 has records in every module,
 * 北方路桥股份有限公司 none).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseJobsTest {

    static final String FULL = "测试建设集团有限公司", FULL_MD5 = "5f3c2a9e0b7d4e61a8c2f0d9b1e7a341";
    static final String EMPTY = "北方路桥股份有限公司", EMPTY_MD5 = "a47b90c3e1d24f5a9b6c7d8e0f1a2b3c";

    /**
     * Each module of the enterprise home: its name there, a text of the stand-in's first record in
     * its list, and what opening that record shows (a text of the detail page, or KEY=VALUE of the
     * opened page's intent where the detail belongs to another screen's job; "" = no detail).
     */
    static final String[][] MODULES = {
            {"开庭公告", "北京恒通建材有限公司", "第十二法庭"},
            {"裁判文书", "(2023)京0105民初12345号", "住所地北京市朝阳区"},
            {"法院公告", "起诉状副本及开庭传票", "现依法向你方公告送达起诉状副本"},
            {"行政处罚", "扬尘污染防治措施不到位", "《北京市大气污染防治条例》第一百一十五条"},
            {"税务违法", "逾期未申报", "110105197001011234"},
            {"破产公告", "关于北京宏远置业有限公司破产清算案债权申报的公告", "公开机构："},
            {"终结案件", "(2022)京0105执1234号", ""},
            {"限制高消费", "(2021)京0105执恢88号", "本院依照有关规定对其采取限制消费措施"},
            {"失信被执行人", "(2020)京0105执567号", "有履行能力而拒不履行生效法律文书确定义务"},
            {"被执行人信息", "(2023)京0105执2001号", ""},
            {"司法询价评估", "(2022)京02执345号", "北京市朝阳区建国路88号办公用房"},
            {"黑名单", "京朝市监处〔2021〕88号", "911100005F3C2A9E0B"},
            {"招标", "测试建设集团办公楼装修工程招标公告", "type=BID_DETAIL"},
            {"投标", "朝阳区保障性住房项目施工总承包", "type=BID_DETAIL"},
            {"建造师", "张伟-测试建设集团有限公司", "type=PERSION_DETAIL"},
            {"资质证书", "D211012345", ""},
            {"招聘信息", "项目经理", ""},
            {"税务评级", "A级", ""},
            {"进出口信用", "1105960123", ""},
            {"微信公众号", "ceshijianshe", ""},
            {"融资历史", "国投创新基金", ""},
            {"生产许可证", "XK16-205-01234", ""},
            {"标准信息", "装配式混凝土结构施工技术规程", "规定了装配式混凝土结构构件安装"},
            {"电信经营许可", "京B2-20190123", ""},
            {"微博", "测试建设集团官方微博", ""},
            {"APP", "测建云工地", ""},
            {"行政许可", "北京市住房和城乡建设委员会", "京建许〔2021〕0105号"},
            {"商标信息", "28765432", "商标注册申请—注册证发文"},
            {"网站备案", "京ICP备12345678号-1", ""},
            {"软件著作权", "测建智慧工地管理系统", ""},
            {"专利信息", "一种装配式建筑预制构件连接装置", ""},
            {"工商信息", "911100005F3C2A9E0B", ""},
            {"主要成员", "董事长", ""},
            {"股东信息", "北京建工控股有限公司", ""},
            {"对外投资", "测试建设集团北京路桥有限公司", "5000万人民币"},
            {"分支机构", "测试建设集团有限公司上海分公司", ""},
            {"企业年报", "2023年度报告", "股东及出资信息 2"},
            {"企业信用评级", "AAA-2023-0456", "信用等级为AAA级"},
            {"企业变更记录", "注册资本变更", ""},
            // the cards above the modules
            {"企业资质", "D211000001", ""},
            {"人员证书", "李娜-测试建设集团有限公司", "type=PERSION_DETAIL"},
            {"企业业绩(3)", "苏州工业园区金鸡湖隧道机电系统维护服务中标结果公告", "type=BIDWIN_DETAIL"},
            {"荣誉", "鲁班奖", ""},
    };

    /**
     * JUnit runs the rule's before() ahead of each test and its after() when the test ends, so
     * every test talks to a server started just for it, on a port of its own.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** The app's start for a signed-in user: logged in through the app's login, home screen up. */
    static HomeActivity start() {
        new LoginHelper().doPasswordLogin("13800000000", "123456");
        StandIn.idleUntil(() -> AccountModel.getInstance().isLogin());
        // The home screen is opened only after the login is saved, so it starts as a signed-in
        // user. It then fetches the init entity, and the wait below makes every test start from a
        // home that has finished loading.
        HomeActivity home = Screens.open(HomeActivity.class, null);
        StandIn.idleUntil(() -> AccountModel.getInstance().getInitEntity() != null);
        return home;
    }

    /** The enterprise home as UIHelper opens it, once its module counts have arrived. */
    static Activity openEnterprise(Activity from, String md5, String name) {
        // goEnterprisePage only starts the activity; Screens.next turns the started intent into
        // the running page.
        UIHelperKt.goEnterprisePage(from, md5, name);
        Activity page = Screens.next(from);
        RecyclerView modules = page.findViewById(R.id.rv_enterprise_info);
        // Until the module-count call answers, the first item of the first module group has an
        // empty count. Waiting here means labels that carry counts, such as 企业业绩(3) or 企业业绩(0),
        // are already filled in before click() looks for them by exact text.
        StandIn.idleUntil(() -> !((EnterpriseModuleEntity) ((BaseQuickAdapter<?, ?>) modules.getAdapter()).getData().get(0))
                .getModuleItemEntityList().get(0).getCount().isEmpty());
        return page;
    }

    /**
     * Walks the tree depth-first with each parent placed before its children, and it includes
     * hidden views. For a root with children A and B the result is root, A, A's descendants, then
     * B. click() relies on this order to pick the last match.
     */
    static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Matches part of a text, not the whole text. StandIn.texts skips views that are not shown and
     * TextViews with empty text, so hidden screens and views do not count.
     */
    static boolean shows(Activity activity, String part) {
        for (String text : StandIn.texts(activity.getWindow().getDecorView())) if (text.contains(part)) return true;
        return false;
    }

    /** Clicks the last view showing exactly this text (or the clickable row holding it). */
    static void click(View root, String text) {
        // found is replaced on each match, so of several visible views with the same text, the one
        // that comes last in views() order is clicked.
        View found = null;
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) found = v;
        }
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
        // A condition that is already true still makes idleUntil idle the main looper once, so the
        // work the click posted runs before the caller goes on.
        StandIn.idleUntil(() -> true);
    }

    /** idleUntil, telling what the screen showed when the condition didn't come. */
    static void until(Activity activity, java.util.function.BooleanSupplier condition) {
        // On timeout the plain "timed out" error is replaced by one that lists the page's intent
        // extras and its visible texts, so a failing module in a loop can be found from the
        // message alone.
        try {
            StandIn.idleUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getIntent().getExtras() + " shows " + StandIn.texts(activity.getWindow().getDecorView()));
        }
    }

    static RecyclerView list(Activity activity) {
        // Returns the first shown RecyclerView in tree order, so lists that are hidden, or that
        // are not on screen, are passed over.
        for (View v : views(activity.getWindow().getDecorView())) if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        throw new AssertionError("no list");
    }

    @Test
    public void enterpriseTabListsTheAreaAndSearchFindsAndOpensAnEnterprise() {
        HomeActivity home = start();
        click(home.bottomTabBar, "查企业");
        View tab = null;
        // After the tab click, the enterprise tab is looked up among the fragments the home's
        // fragment manager holds; its root view is used for every later lookup.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof EnterpriseFragment) tab = f.getView();
        RecyclerView enterprises = tab.findViewById(R.id.rv_enterprise_list);
        // the stand-in's location is 北京市: the tab lists that area's enterprises
        StandIn.idleUntil(() -> StandIn.texts(enterprises).contains(FULL));
        assertFalse(StandIn.texts(enterprises).contains(EMPTY));
        // its row counts the 资质 and 建造师 its home lists
        View row = Screens.row(enterprises, FULL);
        // The architect and certificate counts on FULL's row are "3", the same number of records
        // its enterprise home lists.
        assertEquals("3", ((TextView) row.findViewById(R.id.architect)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.certificates)).getText().toString());
        Screens.tap(enterprises, 0);
        Intent toHome = shadowOf(home).getNextStartedActivity();
        assertEquals(FULL_MD5, toHome.getStringExtra("ID"));

        ((EditText) tab.findViewById(R.id.et_enterprise)).setText("路桥");
        tab.findViewById(R.id.tv_search).performClick();
        Activity search = Screens.next(home);
        StandIn.idleUntil(() -> shows(search, EMPTY));
        assertFalse(shows(search, FULL));
        Screens.tap(list(search), 0);
        Intent toEmpty = shadowOf(search).getNextStartedActivity();
        assertEquals(EnterpriseActivity.class.getName(), toEmpty.getComponent().getClassName());
        assertEquals(EMPTY_MD5, toEmpty.getStringExtra("ID"));
        assertEquals(EMPTY, toEmpty.getStringExtra("content"));

        ((EditText) search.findViewById(R.id.etSearchName)).setText("没有这家公司");
        search.findViewById(R.id.tv_search).performClick();
        StandIn.idleUntil(() -> shows(search, "没有找到您搜索的信息"));

        // 地区: a city chosen once lists its companies once
        ((EditText) search.findViewById(R.id.etSearchName)).setText("");
        StandIn.idleUntil(() -> shows(search, FULL));
        search.findViewById(R.id.ll_type_location).performClick();
        RecyclerView provinces = search.findViewById(R.id.province), cities = search.findViewById(R.id.city);
        StandIn.idleUntil(() -> Screens.row(provinces, "广东") != null);
        Screens.tap(Screens.row(provinces, "广东"));
        StandIn.idleUntil(() -> Screens.row(cities, "广州") != null);
        Screens.tap(Screens.row(cities, "广州"));
        // After 广州 is chosen, its company appears and FULL disappears. The further 500 ms of
        // idling gives any second load time to arrive, so a data size of exactly 1 shows that one
        // choice loads the list once and does not append it twice.
        StandIn.idleUntil(() -> shows(search, "华宇工程咨询有限公司") && !shows(search, FULL));
        long settled = System.currentTimeMillis() + 500;
        StandIn.idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(search).getAdapter()).getData().size());
    }

    @Test
    public void enterpriseHomeShowsSummaryFollowMonitorBidsAndRelationMap() {
        HomeActivity home = start();
        Activity page = openEnterprise(home, FULL_MD5, FULL);
        // the summary and the module counts come from separate calls
        for (String text : new String[]{"王建国", "50000万人民币", "12860.5万元", "浏览量：1024", "企业业绩(3)", "招投标(2)"}) {
            StandIn.idleUntil(() -> shows(page, text));
        }
        // the 企业资质 and 人员证书 cards count their lists' records
        assertEquals("3个", ((TextView) page.findViewById(R.id.zzNum)).getText().toString());
        assertEquals("3个", ((TextView) page.findViewById(R.id.various_certificates_info_table_count)).getText().toString());
        View follow = page.findViewById(R.id.tv_enterprise_follow), monitor = page.findViewById(R.id.tv_monitor);
        assertFalse(follow.isSelected() || monitor.isSelected());
        follow.performClick();
        StandIn.idleUntil(follow::isSelected);
        monitor.performClick();
        StandIn.idleUntil(monitor::isSelected);
        assertEquals("监控成功", Screens.toast());
        // the stand-in keeps both for this user: the home opened again shows them
        Activity again = openEnterprise(home, FULL_MD5, FULL);
        StandIn.idleUntil(() -> again.findViewById(R.id.tv_enterprise_follow).isSelected() && again.findViewById(R.id.tv_monitor).isSelected());
        again.findViewById(R.id.tv_enterprise_follow).performClick();
        StandIn.idleUntil(() -> !again.findViewById(R.id.tv_enterprise_follow).isSelected());
        assertEquals("已取消", Screens.toast());

        // The relation map opens from the first page. Its WebView's last loaded URL must carry
        // FULL's ID; the URL itself is the assertion message.
        click(page.getWindow().getDecorView(), "企业关系图");
        Activity map = Screens.next(page);
        WebView web = null;
        for (View v : views(map.getWindow().getDecorView())) if (v instanceof WebView) web = (WebView) v;
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains(FULL_MD5));

        click(page.getWindow().getDecorView(), "招投标(2)");
        StandIn.idleUntil(() -> shows(page, "通州区市政道路改造工程"));
        RecyclerView bids = null;
        // The page holds several RecyclerViews, so the bid list is the one whose adapter is a
        // BidEnterpriseAdapter, not whichever is shown first.
        for (View v : views(page.getWindow().getDecorView())) {
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BidEnterpriseAdapter) bids = (RecyclerView) v;
        }
        Screens.tap(bids, 0);
        Intent bid = shadowOf(page).getNextStartedActivity();
        // The "type" extra is serializable, so String.valueOf turns it into its name for
        // comparison with "BID_DETAIL".
        assertEquals("BID_DETAIL", String.valueOf(bid.getSerializableExtra("type")));
        // the bid is one of the tenders: its detail finds it and shows its content page
        WebView content = Screens.open(bid).findViewById(R.id.webview);
        StandIn.idleUntil(() -> shadowOf(content).getLastLoadedUrl() != null);
        assertTrue(shadowOf(content).getLastLoadedUrl().endsWith("tender/content?id=3001"));
    }

    @Test
    public void everyModuleListsTheEnterprisesRecordsPagesThemAndOpensTheDetail() {
        HomeActivity home = start();
        Activity page = openEnterprise(home, FULL_MD5, FULL);
        // For each row, its name is clicked on the enterprise home and the next started activity
        // is taken as the module's list. The wait for its first record's text is wrapped in
        // until() so a failure names the module.
        for (String[] module : MODULES) {
            click(page.getWindow().getDecorView(), module[0]);
            Activity list = Screens.next(page);
            until(list, () -> shows(list, module[1]));
            // An empty third column means the module has no detail to open, so only the list is
            // checked.
            if (module[2].isEmpty()) continue;
            Screens.tap(list(list), 0);
            // A third column such as "type=BID_DETAIL" splits into extra[0] "type" and extra[1]
            // "BID_DETAIL", which is compared with the value of that extra in the intent the tap
            // started. The module name is the assertion message.
            if (module[2].contains("=")) {
                String[] extra = module[2].split("=");
                assertEquals(module[0], extra[1], String.valueOf(shadowOf(list).getNextStartedActivity().getExtras().get(extra[0])));
                continue;
            }
            // When the tap starts no activity, the detail is expected inside the list's own
            // screen, so the text is looked for there.
            Activity detail = shadowOf(list).peekNextStartedActivity() == null ? list : Screens.next(list);
            until(detail, () -> shows(detail, module[2]));
        }

        // 12 members: a page of 10, then the rest when the list is scrolled to its end
        click(page.getWindow().getDecorView(), "主要成员");
        Activity members = Screens.next(page);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list(members).getAdapter();
        until(members, () -> rows.getData().size() == 10);
        list(members).scrollBy(0, 100000);
        until(members, () -> rows.getData().size() == 12);
    }

    @Test
    public void anEnterpriseWithoutRecordsShowsTheEmptyStates() {
        HomeActivity home = start();
        Activity page = openEnterprise(home, EMPTY_MD5, EMPTY);
        for (String[] module : MODULES) {
            if (module[0].equals("工商信息")) continue;
            // EMPTY's achievements card shows a count of 0, so "(3)" in its name is replaced to
            // match the label exactly.
            click(page.getWindow().getDecorView(), module[0].replace("(3)", "(0)"));
            // With no records, a tap starts nothing and shows the "暂无数据" toast. The module name is
            // each assertion's message.
            assertNull(module[0], shadowOf(page).getNextStartedActivity());
            assertEquals(module[0], "暂无数据", Screens.toast());
        }
        // each module opened for it directly shows the list's empty view
        for (EnterpriseType type : new EnterpriseType[]{EnterpriseType.ENTERPRISE_OPENINGAN, EnterpriseType.ENTERPRISE_JUDGMENT,
                EnterpriseType.ENTERPRISE_COURTNOTICE, EnterpriseType.ENTERPRISE_ADMINISTRATIVE, EnterpriseType.ENTERPRISE_TAXVIOLATION,
                EnterpriseType.ENTERPRISE_BANKRUPTCY, EnterpriseType.ENTERPRISE_ENDCASE, EnterpriseType.ENTERPRISE_LIMITHIGH,
                EnterpriseType.ENTERPRISE_BROKENPROMISES, EnterpriseType.ENTERPRISE_EXECUTEDPERSON, EnterpriseType.ENTERPRISE_JUDICIALIQUIRY,
                EnterpriseType.ENTERPRISE_BLACKLIST, EnterpriseType.ENTERPRISE_TENDER_INFO, EnterpriseType.ENTERPRISE_BUILDER_INFO,
                EnterpriseType.ENTERPRISE_CERTIFICATE, EnterpriseType.ENTERPRISE_RECRUITLIST, EnterpriseType.ENTERPRISE_TAXRAT,
                EnterpriseType.ENTERPRISE_CEADIT, EnterpriseType.ENTERPRISE_WEIXIN, EnterpriseType.ENTERPRISE_FINANCE,
                EnterpriseType.ENTERPRISE_PRODUCTION, EnterpriseType.ENTERPRISE_BRANCHNORM, EnterpriseType.ENTERPRISE_TELECOM,
                EnterpriseType.ENTERPRISE_WEIBO, EnterpriseType.ENTERPRISE_APP, EnterpriseType.ENTERPRISE_PERMIT,
                EnterpriseType.ENTERPRISE_TRADEMARK_INFO, EnterpriseType.ENTERPRISE_WEBSITR_INFO, EnterpriseType.ENTERPRISE_SOFTWARE,
                EnterpriseType.ENTERPRISE_PATENT, EnterpriseType.ENTERPRISE_MEMBER_INFO, EnterpriseType.ENTERPRISE_SHAREHOLDER_INFO,
                EnterpriseType.ENTERPRISE_INVESTMENT_INFO, EnterpriseType.ENTERPRISE_BRANCH_INFO, EnterpriseType.ENTERPRISE_ANNUAL,
                EnterpriseType.ENTERPRISE_CREDITRATING, EnterpriseType.ENTERPRISE_CHANGERECORD, EnterpriseType.ENTERPRISE_CREDENTIAL_INFO,
                EnterpriseType.ENTERPRISE_ACHIEVEMENT, EnterpriseType.ENTERPRISE_HONOR}) {
            // Each type is opened directly with "2" and EMPTY. Either the empty view's text or the
            // no-result text counts as the empty state, because the modules use one or the other.
            UIHelperKt.goEnterpriseModule(page, type, "2", EMPTY);
            Activity module = Screens.next(page);
            until(module, () -> shows(module, "暂无数据") || shows(module, "没有找到您搜索的信息"));
        }
    }

    @Test
    public void modulesOpenedFromOtherPagesShowTheirRecords() {
        HomeActivity home = start();
        // 经营异常 (the enterprise tab's database row) → ABNORMAL_DEATIL
        UIHelperKt.goExpandSearchPage(home, SearchType.BID_ABNORMAL);
        Activity abnormal = Screens.next(home);
        until(abnormal, () -> shows(abnormal, "北京恒远建筑工程有限公司"));
        Screens.tap(list(abnormal), 0);
        Activity abnormalDetail = Screens.next(abnormal);
        until(abnormalDetail, () -> shows(abnormalDetail, "通过登记的住所或者经营场所无法联系的"));
        // 加入供应商 → JOIN_SUPPLY_DATAIL
        UIHelperKt.goHomeMorePage(home, HomeType.JOIN_SUPPILE);
        Activity suppliers = Screens.next(home);
        until(suppliers, () -> shows(suppliers, "华东机电设备有限公司"));
        Screens.tap(list(suppliers), 0);
        Activity supplier = Screens.next(suppliers);
        until(supplier, () -> shows(supplier, "张建设"));
        // 业主委托's 立即发布 → IMMEDIATE (release demand); the ad route → FILLIN_SUPPLY
        UIHelperKt.goExpandSearchPage(home, SearchType.BID_SUPPLY);
        Activity market = Screens.next(home);
        market.findViewById(R.id.immediate).performClick();
        Activity release = Screens.next(market);
        until(release, () -> shows(release, "发布需求"));
        UIHelperKt.goEnterpriseModule(home, EnterpriseType.FILLIN_SUPPLY, "");
        Activity fillIn = Screens.next(home);
        until(fillIn, () -> shows(fillIn, "上传营业执照"));
    }

    @Test
    public void withoutItsSummaryTheHomeIgnoresTapsAndAFailedFollowKeepsTheButton() throws ReflectiveOperationException {
        // No login happens here, so the page runs signed out. Screens.reset is called first
        // because start() is not used.
        Screens.reset();
        // a winning company the stand-in has no record of: its summary never comes
        Activity page = Screens.open(EnterpriseActivity.Companion.newInstance(ApplicationProvider.getApplicationContext(), "", "广东省建筑工程集团有限公司"));
        Screens.waitToast("没有找到记录");
        // Without the summary, taps on the relation map, monitor and judicial documents start
        // nothing.
        for (int id : new int[]{R.id.relational_map, R.id.tv_monitor, R.id.Judicial_documents}) page.findViewById(id).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        // signed out, the follow fails and the button stays unselected
        View follow = page.findViewById(R.id.tv_enterprise_follow);
        // Signed out, the follow call fails. The page shows "关注失败" and leaves the button
        // unselected.
        follow.performClick();
        Screens.waitToast("关注失败");
        assertFalse(follow.isSelected());
    }
}

/*
 * Robolectric tests of ExpandSearchActivity: each test opens it with newInstance for a SearchType
 * and keyword, then waits until the adapter of rv_list or the window's rendered text matches
 * records held by the StandIn's server. open and shown are package-level helpers that
 * DetailJobsTest also uses, and shown flattens every text under the decor view into one string, so
 * the checks are substring matches. Filters are driven through the exTypeSelector panel, where
 * pick waits for an entry by its text, taps its adapter position, and determine confirms. Cached
 * model answers are cleared before each test so that a page shown from cache cannot meet a wait
 * early.
 */
package com.sellalix.zhaobiao.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.bean.model.BaseModelUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: ExpandSearchActivity for each SearchType, its keyword, the server's search record, the filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * The rule supplies the server whose collections are read and edited by the tests below.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** No answer kept from an earlier test (the app shows a cached page before the server's). */
    @Before
    public void forgetCachedAnswers() {
        BaseModelUtil.clearCache();
    }

    static ExpandSearchActivity open(SearchType type, String keyword) {
        Context app = ApplicationProvider.getApplicationContext();
        // setup() runs create, start, postCreate, resume and visible, so the returned page has
        // completed its start lifecycle with the keyword already in place.
        return Robolectric.buildActivity(ExpandSearchActivity.class,
                ExpandSearchActivity.Companion.newInstance(app, type, keyword)).setup().get();
    }

    static String shown(Activity activity) {
        // All texts in the window as one string; a record "contains" a title even when the title
        // shares its view with other text.
        return StandIn.texts(activity.getWindow().getDecorView()).toString();
    }

    /** Taps the entry showing this text in a filter panel's list once it has loaded. */
    private static void pick(Activity activity, int listId, String name) {
        // The lookup stays inside exTypeSelector because the panel's type list reuses the rv_list
        // id, which also names the page's own result list.
        RecyclerView rv = activity.findViewById(R.id.exTypeSelector).findViewById(listId);
        StandIn.idleUntil(() -> row(rv, name) != null);
        // getChildAdapterPosition converts the attached child view to its adapter position, since
        // a child's index differs from its position once the list has scrolled.
        Screens.tap(rv, rv.getChildAdapterPosition(row(rv, name)));
    }

    private static View row(RecyclerView rv, String name) {
        // Only attached children are scanned, so an entry outside the laid-out window is not
        // found; the first child whose texts contain the name wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (StandIn.texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void everySearchTypeListsTheStandInsRecordsForTheKeyword() {
        // type, keyword, a record it finds, a record it leaves out
        String[][] cases = {
                {"BID_SEARCH", "深圳", "深圳地铁16号线二期车站装修工程招标公告", "北京市朝阳区望京街道"},
                {"BID_TENDER_NOTICE", "北京", "北京市海淀区中关村学校体育馆改扩建工程招标公告", "北京市政务云平台"},
                {"BID_WIN", "苏州", "苏州工业园区金鸡湖隧道机电系统维护服务中标结果公告", "北京市通州区运河商务区"},
                {"BID_VIP", "上海", "上海松江枢纽综合开发项目", "北京丰台丽泽金融商务区"},
                {"BID_BUILT", "广州", "广州南沙港铁路配套物流园建设项目", "北京城市副中心"},
                {"ENTERPRISE_SEARCH", "测试", "测试建设集团有限公司", "华宇工程咨询有限公司"},
                {"BID_INTELLIGENCE", "造价", "华宇工程咨询有限公司", "测试建设集团有限公司"},
                {"BID_ACHIEVEMENT", "南京", "南京市江宁区秣陵街道农贸市场改造工程中标公告", "苏州工业园区"},
                {"BID_BUILT_ENQUIRY", "张", "张伟-测试建设集团有限公司", "李娜"},
                {"BID_PURCHASE", "医院", "江苏省人民医院医疗设备政府采购项目公告", "北京市政务云平台"},
                {"BID_ABNORMAL", "上海", "上海佳鸿装饰工程有限公司", "北京恒远建筑工程有限公司"},
                {"BID_HISTORICALBIDD", "南京", "南京市江北新区污水处理厂提标改造工程招标公告", "江苏省人民医院"},
                {"BID_SUPPLY", "钢结构", "承接钢结构加工安装", "采购办公家具一批"},
                {"PPP", "广州", "广州市南沙区新能源公交场站PPP项目招标公告", "上海市闵行区城市更新单元"}};
        // Each case opens a new page, checks that the search box echoes the keyword, waits for the
        // expected record and then requires the excluded one to be absent; the failure message
        // carries the type name and the page text.
        for (String[] c : cases) {
            ExpandSearchActivity page = open(SearchType.valueOf(c[0]), c[1]);
            assertEquals(c[1], ((EditText) page.findViewById(R.id.etSearchName)).getText().toString());
            StandIn.idleUntil(() -> shown(page).contains(c[2]));
            // The absence check runs only after the expected record has appeared, so it tests the
            // loaded list and not a page that is still empty.
            assertFalse(c[0] + " " + shown(page), shown(page).contains(c[3]));
        }
        // an achievement's amount gets its unit once
        ExpandSearchActivity achievements = open(SearchType.BID_ACHIEVEMENT, "南京");
        StandIn.idleUntil(() -> shown(achievements).contains("980万"));
        assertFalse(shown(achievements).contains("万万"));
    }

    @Test
    public void aNewKeywordIsRecordedAndAnEmptyOneListsEverythingPageByPage() {
        ExpandSearchActivity page = open(SearchType.BID_SEARCH, "深圳");
        RecyclerView rv = page.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first keyword finds exactly three tenders, which is the baseline before the keyword
        // is replaced.
        StandIn.idleUntil(() -> rows.getData().size() == 3);

        // a keyword typed and searched replaces the list; the server keeps the search (its history)
        EditText box = page.findViewById(R.id.etSearchName);
        box.setText("苏州");
        // tv_search submits the text typed into the box, not the keyword the page was opened with.
        page.findViewById(R.id.tv_search).performClick();
        StandIn.idleUntil(() -> shown(page).contains("苏州工业园区金鸡湖隧道机电系统维护服务中标候选人公示"));
        // Two rows after the replacement shows that the new results took the place of the old
        // three rather than being appended to them.
        assertEquals(2, rows.getData().size());
        // The server collection is polled until it records the new keyword; the earlier keyword
        // still being there shows each search is appended to the history.
        StandIn.idleUntil(() -> Screens.collection(standIn.server, "tender_searches").toString().contains("苏州"));
        assertTrue(Screens.collection(standIn.server, "tender_searches").toString().contains("深圳"));

        // clearing the box searches at once with no keyword: every tender, ten a page
        page.findViewById(R.id.iv_search_delete).performClick();
        StandIn.idleUntil(() -> rows.getData().size() == 10);
        // The delete icon becomes INVISIBLE, keeping its space, rather than GONE once the box is
        // empty.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_search_delete).getVisibility());
        // Scrolling far beyond the content reaches the end of the list and triggers load-more,
        // taking the count from 10 to 20.
        rv.scrollBy(0, 100_000);
        StandIn.idleUntil(() -> rows.getData().size() == 20);
    }

    @Test
    public void aMoneyRangeKeepsTheTendersOfItsAmount() {
        ExpandSearchActivity page = open(SearchType.BID_SEARCH, "道路");
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        // The keyword 道路 matches two tenders before any money range is chosen, so each range
        // should keep exactly one of them.
        StandIn.idleUntil(() -> rows.getData().size() == 2);
        View panel = page.findViewById(R.id.exTypeSelector);
        // choice, the tender it keeps (360万 / 2360.5万), the one it leaves out
        String[][] cases = {{"100-500万", "北京大兴国际机场", "通州区市政道路改造工程"},
                {"1000-5000万", "通州区市政道路改造工程", "北京大兴国际机场"}};
        for (String[] c : cases) {
            Screens.choose(page.findViewById(R.id.ll_search_money), panel, c[0]);
            // Both conditions are awaited together, so a stale two-row list or the wrong single
            // row cannot pass the wait; for example, 100-500万 keeps only the 360万 tender.
            StandIn.idleUntil(() -> rows.getData().size() == 1 && shown(page).contains(c[1]));
            assertFalse(shown(page).contains(c[2]));
        }
        // 全部金额 removes the range, and both tenders return.
        Screens.choose(page.findViewById(R.id.ll_search_money), panel, "全部金额");
        StandIn.idleUntil(() -> rows.getData().size() == 2);
    }

    @Test
    public void theAreaAndTypeFiltersNarrowTheListDownToItsEmptyState() {
        ExpandSearchActivity page = open(SearchType.BID_SEARCH, "");
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        // An empty keyword lists every tender, ten to the first page.
        StandIn.idleUntil(() -> rows.getData().size() == 10);

        page.findViewById(R.id.ll_search_location).performClick();
        pick(page, R.id.province, "江苏");
        pick(page, R.id.city, "苏州");
        // Province and city take effect only when determine is clicked, after which two Suzhou
        // tenders remain.
        page.findViewById(R.id.exTypeSelector).findViewById(R.id.determine).performClick();
        StandIn.idleUntil(() -> rows.getData().size() == 2);
        assertTrue(shown(page).contains("苏州工业园区金鸡湖隧道机电系统维护服务招标公告"));

        page.findViewById(R.id.ll_search_type).performClick();
        // Inside the panel, rv_list is the type list, and the type filter narrows the two Suzhou
        // tenders down to one.
        pick(page, R.id.rv_list, "中标公告");
        StandIn.idleUntil(() -> rows.getData().size() == 1);
        assertTrue(shown(page).contains("苏州工业园区金鸡湖隧道机电系统维护服务中标候选人公示"));

        // no 采购公告 in 苏州: the empty state offers the service phone
        page.findViewById(R.id.ll_search_type).performClick();
        pick(page, R.id.rv_list, "采购公告");
        // The empty adapter is awaited first and the empty-state text after it, since that text
        // may be rendered after the data clears.
        StandIn.idleUntil(() -> rows.getData().isEmpty());
        StandIn.idleUntil(() -> shown(page).contains("没有找到您搜索的信息，换个搜索条件试试"));
    }

    /** The search with no keyword lists a first page of 10; load-more appends the rest of all the records. */
    private static void loadMoreAppendsTheSecondPage(SearchType type, int all) {
        // Any SearchType with more than ten unfiltered records fits this helper: the first wait
        // needs exactly 10, the second waits for any change, and the assertion then pins the
        // total, so a wrong-sized second page fails instead of hanging.
        ExpandSearchActivity page = open(type, "");
        RecyclerView rv = page.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        StandIn.idleUntil(() -> rows.getData().size() == 10);
        rv.scrollBy(0, 100_000);
        StandIn.idleUntil(() -> rows.getData().size() != 10);
        assertEquals(all, rows.getData().size());
    }

    @Test
    public void tenderNoticesLoadTheSecondPageAfterTheSearchsFirst() {
        // the search loaded page 1; load-more appends the other 5 of the 15 notices
        loadMoreAppendsTheSecondPage(SearchType.BID_TENDER_NOTICE, 15);
    }

    @Test
    public void intelligenceLoadsItsSecondPageOnLoadMore() {
        JSONArray aptitudes = Screens.collection(standIn.server, "aptitudes");
        // Eight clones of the first four aptitudes (i % 4 cycles 0 to 3) get new ids 100 to 107
        // and nameids q010 to q017; for example, i = 5 clones record 1 as id 105, nameid q015. The
        // expected 12 implies four records before the additions.
        for (int i = 0; i < 8; i++) aptitudes.add(((JSONObject) aptitudes.getJSONObject(i % 4).clone()).fluentPut("id", 100 + i).fluentPut("nameid", "q01" + i));
        loadMoreAppendsTheSecondPage(SearchType.BID_INTELLIGENCE, 12);
    }

    @Test
    public void aWholeProvinceStaysChosenWhenThePickerIsConfirmedAgain() {
        ExpandSearchActivity page = open(SearchType.BID_SEARCH, "");
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        StandIn.idleUntil(() -> rows.getData().size() == 10);
        View panel = page.findViewById(R.id.exTypeSelector);
        page.findViewById(R.id.ll_search_location).performClick();
        pick(page, R.id.province, "江苏");
        // Choosing 全部 as the city selects the whole province, which the filter bar then shows as
        // 江苏 once the panel is GONE.
        pick(page, R.id.city, "全部");
        panel.findViewById(R.id.determine).performClick();
        StandIn.idleUntil(() -> panel.getVisibility() == View.GONE && shown(page).contains("江苏"));
        page.findViewById(R.id.ll_search_location).performClick();
        // Confirming again with no change must close the panel; Screens.toast() is the failure
        // message, so a refusal toast shows up in the report.
        panel.findViewById(R.id.determine).performClick();
        assertEquals(Screens.toast(), View.GONE, panel.getVisibility());
    }
}

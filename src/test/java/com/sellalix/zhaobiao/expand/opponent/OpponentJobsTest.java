/*
 * Robolectric test of opponent monitoring in EnterpriseModuleActivity opened with BID_OPPONENT:
 * the list fragment starts empty, and its text_next opens OpponentSearchListFragment. There a
 * search highlights the typed text, a confirm with nothing checked is refused, and two checked
 * companies are added. back pops the add fragment; the list then shows both companies, the
 * activity fragment shows their feed, a feed row opens OpponentDetailFragment1, and cancelling
 * each row brings the empty state back. Fragments are found on the activity's support fragment
 * manager, and the views captured early (empty, list) are used again after fragments change.
 */
package com.sellalix.zhaobiao.expand.opponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.OppolistCompanyEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseModuleActivity;
import com.sellalix.zhaobiao.expand.fragment.opponent.OpponentActivityFragment;
import com.sellalix.zhaobiao.expand.fragment.opponent.OpponentDetailFragment1;
import com.sellalix.zhaobiao.expand.fragment.opponent.OpponentListFragment;
import com.sellalix.zhaobiao.expand.fragment.opponent.OpponentSearchListFragment;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opponent monitoring (enterprise modules): empty list, adding companies, their activity and its detail, removing. */
@RunWith(RobolectricTestRunner.class)
public class OpponentJobsTest {

    @Rule
    public StandIn standIn = Screens.standInWithReset();

    private static void back(EnterpriseModuleActivity page) {
        // removeFragment is followed by StandIn.idleUntil with a condition already met, so only
        // its idling matters here before the next lookup.
        page.removeFragment();
        StandIn.idleUntil(() -> true);
    }

    @Test
    public void addWatchAndRemoveAnOpponent() {
        Screens.signIn();
        EnterpriseModuleActivity page = Screens.open(EnterpriseModuleActivity.class,
                EnterpriseModuleActivity.Companion.newInstance(ApplicationProvider.getApplicationContext(), EnterpriseType.BID_OPPONENT, ""));
        OpponentListFragment watched = Screens.find(page.getSupportFragmentManager(), OpponentListFragment.class);
        View empty = watched.getView().findViewById(R.id.ll_no_opponent_data);
        // The empty view shows only after the watched list has answered with no companies.
        StandIn.idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        // add: nothing chosen is refused; the chosen company is added
        watched.getView().findViewById(R.id.text_next).performClick();
        StandIn.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), OpponentSearchListFragment.class) != null);
        OpponentSearchListFragment add = Screens.find(page.getSupportFragmentManager(), OpponentSearchListFragment.class);
        RecyclerView companies = add.getView().findViewById(R.id.rv_opponent_list);
        // Six companies are offered before any search.
        Screens.rows(companies, 6);
        // a search highlights what was typed; an empty one lists them all again
        EditText box = add.getView().findViewById(R.id.et_opponent);
        box.setText("路桥");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key, which
        // submits the box's text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.rows(companies, 2);
        Spanned name = (Spanned) ((TextView) Screens.find(companies, "测试建设集团北京路桥有限公司")).getText();
        // The first ForegroundColorSpan on the name must cover exactly the typed text; the [0]
        // index throws if no span was set at all.
        ForegroundColorSpan mark = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("路桥", name.subSequence(name.getSpanStart(mark), name.getSpanEnd(mark)).toString());
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.rows(companies, 6);
        TextView confirm = add.getView().findViewById(R.id.tv_right_menu);
        confirm.performClick();
        // Confirming with nothing checked must raise the refusal toast rather than add anything.
        Screens.waitToast("请选择要添加的企业");
        // 测试建设集团有限公司 and 测试建设集团北京路桥有限公司, which has no activity
        Screens.tap(companies, 0, 0);
        Screens.tap(companies, 4, 0);
        List<?> rows = Screens.rows(companies, 6).getData();
        // The same data list is polled until both tapped entities report checked, because the
        // tap's effect on the data may arrive after the tap returns.
        StandIn.idleUntil(() -> ((OppolistCompanyEntity) rows.get(0)).getChecked() && ((OppolistCompanyEntity) rows.get(4)).getChecked());
        confirm.performClick();
        Screens.waitToast("添加成功");
        back(page);
        // After going back, the list fragment kept in watched is showing again, and its
        // rv_opponent_list now holds the two added companies.
        RecyclerView list = watched.getView().findViewById(R.id.rv_opponent_list);
        Screens.rows(list, 2);
        assertEquals(View.GONE, empty.getVisibility());
        // The company with no activity shows 暂无变更 in its row.
        assertTrue(StandIn.texts(Screens.row(list, "测试建设集团北京路桥有限公司")).contains("暂无变更"));

        // its activity, and the activity's detail for that company
        OpponentActivityFragment news = Screens.find(page.getSupportFragmentManager(), OpponentActivityFragment.class);
        RecyclerView feed = news.getView().findViewById(R.id.rv_opponent_list);
        Screens.rows(feed, 2);
        // Tapping feed row 0 opens the detail fragment, whose rv_list loads notices for that
        // company.
        Screens.tap(feed, 0, 0);
        OpponentDetailFragment1 detail = Screens.find(page.getSupportFragmentManager(), OpponentDetailFragment1.class);
        RecyclerView notices = detail.getView().findViewById(R.id.rv_list);
        StandIn.idleUntil(() -> notices.getAdapter().getItemCount() > 0);
        assertTrue(StandIn.texts(detail.getView()).contains("测试建设集团有限公司"));

        // removed again: the empty state
        back(page);
        // Cancelling row 0 twice removes both companies, since the list shrinks to one row after
        // the first cancel and the second cancel empties it.
        Screens.tap(list, 0, R.id.tv_cancel);
        Screens.rows(list, 1);
        Screens.tap(list, 0, R.id.tv_cancel);
        StandIn.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
    }
}

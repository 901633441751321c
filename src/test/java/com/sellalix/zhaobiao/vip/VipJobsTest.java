/*
 * Drives the VIP screens end to end under Robolectric, against the server held by the StandIn
 * rule. Each test opens a screen through the Screens helpers, taps rows and buttons, and uses
 * idleUntil to wait for results that arrive later. It then checks the intents that were started,
 * the visible text, and the orders and user records the server keeps. The first test takes one VIP
 * row through the logged-out, non-member and member cases, so each step relies on the state the
 * step before it left. The pay tests read orders by index from a count taken before paying. Wallet
 * answers come from the static fields PayTask.resultStatus and UnifyPayPlugin.resultCode, which
 * the tests switch to reach the paid branch.
 */
package com.sellalix.zhaobiao.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.PackageListEntity;
import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.expand.ExpandSearchActivity;
import com.sellalix.zhaobiao.expand.fragment.VIPFragment1;
import com.sellalix.zhaobiao.expand.fragment.VipDetailFragment;
import com.sellalix.zhaobiao.user.PayActivity;
import com.sellalix.zhaobiao.user.PayWapActivity;
import com.sellalix.zhaobiao.user.UserActivity;
import com.sellalix.zhaobiao.user.fragment.CityDialog;
import com.sellalix.zhaobiao.user.fragment.PayVipFragment;
import com.sellalix.zhaobiao.user.fragment.PayVipFragment2;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** VIP projects from the search page, the VIP gate and buy dialog, and the pay page through the payment stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Rule
    public StandIn standIn = Screens.standInWithReset();

    /**
     * Reads the server's orders collection again on each call, so a size taken before a payment
     * and one taken after differ by the orders placed in between.
     */
    private List<JSONObject> orders() {
        return Screens.collection(standIn.server, "orders").toJavaList(JSONObject.class);
    }

    /**
     * Taps row 0 four times, each in a different account state; the order matters, because sign-in
     * and the closed detail are what each later tap relies on.
     */
    @Test
    public void vipProjectsOpenBehindLoginAndMembershipAndTheBuyDialogLeadsToThePayPage() throws Exception {
        // Opens the search screen in its VIP mode through the intent built by the companion
        // factory; the VIP list lives in the VIPFragment1 inside it.
        ExpandSearchActivity search = Screens.open(ExpandSearchActivity.class,
                ExpandSearchActivity.Companion.newInstance(ApplicationProvider.getApplicationContext(), SearchType.BID_VIP));
        VIPFragment1 vip = Screens.find(search.getSupportFragmentManager(), VIPFragment1.class);
        RecyclerView list = vip.getView().findViewById(R.id.recyclerView);
        // Waits until the unfiltered list holds four rows before its texts are read; the texts
        // also serve as the failure message, so a mismatch shows what was listed.
        Screens.rows(list, 4);
        assertTrue(StandIn.texts(list).toString(), StandIn.texts(list).toString().contains("北京丰台丽泽金融商务区地下空间开发项目"));

        EditText box = search.findViewById(R.id.etSearchName);
        // Typing a city and firing the search IME action filters the list to one row, so row 0 in
        // every later tap is the project named at the end of the test.
        box.setText("上海");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.rows(list, 1);

        // logged out: the app asks for the phone number, then the login page
        Screens.tap(list, 0, 0);
        // Dismissing the phone-number popup leads on to the login page, checked through the next
        // started intent; no VipDetailFragment may have been added while logged out.
        Screens.popup(vip.getParentFragmentManager(), R.layout.dialog_location_rermissions).findViewById(R.id.dissmas).performClick();
        Intent login = shadowOf(search).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        assertNull(Screens.find(search.getSupportFragmentManager(), VipDetailFragment.class));

        // a user without membership: the buy dialog; closing it closes the detail
        Screens.signIn();
        Screens.tap(list, 0, 0);
        View dialog = Screens.popup(search.getSupportFragmentManager(), R.layout.dialog_buy_vip);
        dialog.findViewById(R.id.iv_vip_close).performClick();
        // The detail is removed later rather than at once, which is why this waits instead of
        // asserting straight away.
        StandIn.idleUntil(() -> Screens.find(search.getSupportFragmentManager(), VipDetailFragment.class) == null);

        // buying opens the pay page the server names (PayActivity) for a VIP membership
        Screens.tap(list, 0, 0);
        Screens.popup(search.getSupportFragmentManager(), R.layout.dialog_buy_vip).findViewById(R.id.rl_vip).performClick();
        // The pay page to open comes from the server, so the test waits for a started activity
        // before reading it.
        StandIn.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent pay = shadowOf(search).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The PayModel travels as a Serializable extra named entity; the test expects type 2 and
        // member "1" in it.
        PayModel model = (PayModel) pay.getSerializableExtra("entity");
        assertEquals(2, model.getType());
        assertEquals("1", model.getMember());
        // leaving the pay page unpaid closes the gated detail too
        PayActivity page = Screens.open(PayActivity.class, pay);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both conditions must hold together: the pay page finishing, and the gated detail gone
        // from the search screen.
        StandIn.idleUntil(() -> page.isFinishing()
                && Screens.find(search.getSupportFragmentManager(), VipDetailFragment.class) == null);

        // a member sees the project
        Screens.user(standIn.server, "5001").put("lastDueToVipTime", "2099-12-31");
        Screens.tap(list, 0, 0);
        VipDetailFragment detail = Screens.find(search.getSupportFragmentManager(), VipDetailFragment.class);
        TextView name = detail.getView().findViewById(R.id.project_name);
        // The project name is filled after a load, so the test waits for non-empty text before
        // comparing it.
        StandIn.idleUntil(() -> name.getText().length() > 0);
        assertEquals("上海松江枢纽综合开发项目", name.getText().toString());
    }

    /**
     * Covers the shown total, the fields the server records for each order, and both wallets'
     * unpaid and paid answers; later steps reuse before and the orders placed earlier in this
     * test.
     */
    @Test
    public void payPageOrdersThePlanAndCityChosenAndPaymentStandInsAnswerUnpaid() throws Exception {
        Screens.signIn();
        PayActivity page = Screens.open(PayActivity.class, PayActivity.newInstance(ApplicationProvider.getApplicationContext(), new PayModel(2)));
        PayVipFragment2 pay = Screens.find(page.getSupportFragmentManager(), PayVipFragment2.class);
        View root = pay.getView();
        TextView total = root.findViewById(R.id.total_price);
        RecyclerView plans = root.findViewById(R.id.setmealList);
        // the user has bought before: no trial card; three national plans, the first chosen, the best red bag taken off
        Screens.rows(plans, 3);
        StandIn.idleUntil(() -> "¥88".equals(total.getText().toString()));
        // ll_price is gone when no trial card is offered; the trial-card test expects it visible.
        assertEquals(View.GONE, root.findViewById(R.id.ll_price).getVisibility());

        // the year plan: 598 less the 20 red bag
        Screens.tap(plans, 2, 0);
        StandIn.idleUntil(() -> "¥578".equals(total.getText().toString()));

        // alipay answers unpaid: the app says so, the order stays unpaid, the user gets nothing
        root.findViewById(R.id.alipay).performClick();
        // Taken before the first tap, so orders().get(before) is the order that tap placed,
        // provided new orders are added at the end.
        int before = orders().size();
        root.findViewById(R.id.openVip).performClick();
        // PayTask.resultStatus has not been changed yet, so the unpaid answer decides which toast
        // appears.
        Screens.waitToast(Screens.text(R.string.pay_cancel_fial));
        JSONObject order = orders().get(before);
        assertEquals("全国", order.getString("citys"));
        // the order list shows meal as its number of provinces: all five of the area tree
        assertEquals(5, order.getIntValue("meal"));
        // trueMoney is the price after the red bag, 578, the same as the total shown for the year
        // plan.
        assertEquals(578, order.getIntValue("trueMoney"));
        assertEquals(0, order.getIntValue("status"));

        // alipay switched to paid: the paid branch; the order is still the server's to confirm
        PayTask.resultStatus = "9000";
        root.findViewById(R.id.openVip).performClick();
        Screens.waitToast(Screens.text(R.string.pay_success));
        // The newest order, from this second tap, is the one checked; its status stays 0 even
        // though a success toast was shown.
        assertEquals(0, orders().get(orders().size() - 1).getIntValue("status"));
        // lastDueToVipTime stays null, so the paid branch alone does not grant membership.
        assertNull(Screens.user(standIn.server, "5001").getString("lastDueToVipTime"));

        // a city chosen: city plans, priced for that city
        RecyclerView cities = root.findViewById(R.id.recycle_city);
        Screens.rows(cities, 2);
        // The tap goes to the item_add child of row 1, not to the row itself, which is what opens
        // the CityDialog.
        Screens.tap(cities, 1, R.id.item_add);
        StandIn.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), CityDialog.class) != null);
        CityDialog choose = Screens.find(page.getSupportFragmentManager(), CityDialog.class);
        // The dialog's list is filled after the dialog shows, so the wait covers both the field
        // and its adapter before the first city is tapped.
        StandIn.idleUntil(() -> choose.recyclerView != null && choose.recyclerView.getAdapter() != null);
        Screens.tap(choose.recyclerView, 0, 0);
        choose.getDialog().findViewById(R.id.determine).performClick();
        // The city list grows from two rows to three once the choice is confirmed; the total then
        // drops to the city price.
        Screens.rows(cities, 3);
        StandIn.idleUntil(() -> "¥38".equals(total.getText().toString()));
        // The plan list is reloaded for the city, so its first entry is now the single-city month
        // card.
        assertEquals("单城市月卡", ((PackageListEntity) Screens.rows(plans, 3).getData().get(0)).getName());

        // wechat pay answers unpaid: nothing is said, nothing paid; switched to paid, the paid branch
        root.findViewById(R.id.wechat).performClick();
        root.findViewById(R.id.openVip).performClick();
        // The WeChat answer shows no toast, so the wait is on the orders instead. There are three
        // orders since before: two from Alipay and this one, which is for 北京.
        StandIn.idleUntil(() -> orders().size() == before + 3 && "北京".equals(orders().get(before + 2).getString("citys")));
        UnifyPayPlugin.resultCode = "0000";
        // Clears the last toast so that waitToast cannot match the pay_success toast already shown
        // by the Alipay paid branch.
        Screens.forgetToast();
        root.findViewById(R.id.openVip).performClick();
        Screens.waitToast(Screens.text(R.string.pay_success));
        // No order placed during this test reaches status 1, whether the wallet answered paid or
        // not.
        assertFalse(orders().stream().skip(before).anyMatch(o -> o.getIntValue("status") == 1));
    }

    /**
     * With the orders collection emptied, the pay page offers the trial card, and the only order
     * placed is this one, read at index 0.
     */
    @Test
    public void aUserWhoNeverBoughtOrdersTheTrialCardShown() throws Exception {
        Screens.signIn();
        Screens.collection(standIn.server, "orders").clear(); // no paid order: the trial card is offered
        PayActivity page = Screens.open(PayActivity.class, PayActivity.newInstance(ApplicationProvider.getApplicationContext(), new PayModel(2)));
        View root = Screens.find(page.getSupportFragmentManager(), PayVipFragment2.class).getView();
        TextView total = root.findViewById(R.id.total_price);
        // the 19 trial card less the 10 red bag
        StandIn.idleUntil(() -> root.findViewById(R.id.ll_price).getVisibility() == View.VISIBLE && "¥9".equals(total.getText().toString()));
        root.findViewById(R.id.openVip).performClick();
        StandIn.idleUntil(() -> orders().size() == 1);
        // The order records the trial plan's priceId 4 and its list price, 19, as money, not the 9
        // paid after the red bag.
        assertEquals(4, orders().get(0).getIntValue("priceId"));
        assertEquals(19, orders().get(0).getIntValue("money"));
    }

    @Test
    public void wapPayPageLoadsTheServersPayPageAndAReturnFromTheWalletShowsUnpaid() throws Exception {
        Screens.signIn();
        // Setting the first app_info record's payPage to "0" makes goPayPage start PayWapActivity
        // instead of PayActivity.
        Screens.collection(standIn.server, "app_info").getJSONObject(0).put("payPage", "0");
        PayModel model = new PayModel(2);
        model.setCity("北京");
        // Any bare activity can start the flow; the started intent is awaited because the choice
        // of page depends on the server's app info.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelperKt.goPayPage(from, model);
        StandIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PayWapActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PayWapActivity> controller = Robolectric.buildActivity(PayWapActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.webView);
        StandIn.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The expected URL carries the token, source, member and city; the city appears
        // percent-encoded twice, with each % itself written as %25.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(
                standIn.server.baseUrl() + "h5/pay?token=test-token&source=android&member=1&city=%25E5%258C%2597%25E4%25BA%25AC"));

        // the page hands over to the wallet app; back from it, the server has no paid order: unpaid
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1");
        assertEquals(Intent.ACTION_VIEW, shadowOf(controller.get()).getNextStartedActivity().getAction());
        // Pausing and then resuming acts as the return from the wallet app; with no paid order on
        // the server, the page then shows the failure toast.
        controller.pause().resume();
        Screens.idleUntil(Duration.ofMillis(100), () -> Screens.toast().contains("支付失败"));

        // the page's own back button
        ((PayVipFragment.JSInterface) shadowOf(web).getJavascriptInterface("jump")).webGoback();
        StandIn.idleUntil(() -> controller.get().isFinishing());
    }
}

/*
 * Drives the user-centre screens under Robolectric against the StandIn rule's server, with each
 * test starting from a signed-in HomeActivity on the 我的 tab. The @Before method resets the static
 * Screens helpers, signs in, opens home, switches tabs and waits until the profile name shows, so
 * every test begins only after the user's data has loaded. Tests reach pages through fromMenu,
 * home buttons or direct intents, take the started activity with next, and poll with
 * StandIn.idleUntil or waitShown until server results, toasts or dialogs appear. Some tests also
 * seed or read the server's collections through standIn.server to set up or check stored state.
 */
package com.sellalix.zhaobiao.user;

import static com.sellalix.zhaobiao.Screens.assertShown;
import static com.sellalix.zhaobiao.Screens.click;
import static com.sellalix.zhaobiao.Screens.find;
import static com.sellalix.zhaobiao.Screens.next;
import static com.sellalix.zhaobiao.Screens.open;
import static com.sellalix.zhaobiao.Screens.popup;
import static com.sellalix.zhaobiao.Screens.tap;
import static com.sellalix.zhaobiao.Screens.toast;
import static com.sellalix.zhaobiao.Screens.type;
import static com.sellalix.zhaobiao.Screens.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.HistoricalEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.user.fragment.HistoricalFeedbackFragment;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The user centre (tab 我的) of the seeded user 5001: follows, orders, red packets, sign-in, notices, interactions, feedback, about us. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {

    /**
     * The rule's server is where aSeventhDayInARowIsSigned seeds sign-ins and readFlag reads
     * notice state.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeActivity home;

    @Before
    public void signedInOnTheMyTab() throws ReflectiveOperationException {
        Screens.reset();
        Screens.signIn();
        home = open(HomeActivity.class, HomeActivity.newInstance(app));
        click(home.bottomTabBar, "我的");
        // Waiting for the name means the profile request has finished before any menu row is
        // clicked.
        StandIn.idleUntil(() -> "张伟".equals(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString()));
    }

    /**
     * Clicks the row with this text in home's menu list and returns the activity it starts, so it
     * only suits entries that open a new page.
     */
    private Activity fromMenu(String entry) {
        click(home.findViewById(R.id.recycle), entry);
        return next(home);
    }

    /**
     * Polls until some view under the window's decor view shows the text, so it works for lists
     * that fill in after a request.
     */
    private static void waitShown(Activity activity, String text) {
        StandIn.idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void aTenderFollowedOnItsDetailIsListedAndUnfollowedFromTheList() {
        home.findViewById(R.id.my_follow).performClick();
        Activity follows = next(home);
        // The empty-list message confirms that the test starts with no follows.
        waitShown(follows, "您还未关注相关信息快去首页看看吧！");

        // Opens the bid detail from the follows page itself, so next(follows) returns the detail
        // and the follows page stays underneath.
        UIHelperKt.goHomeMorePage(follows, HomeType.BID_DETAIL, "ZB202406001");
        Activity detail = next(follows);
        detail.findViewById(R.id.follow).performClick();
        // The button's selected state is the followed mark, so waiting for it waits for the follow
        // to complete.
        StandIn.idleUntil(() -> detail.findViewById(R.id.follow).isSelected());
        // The follows list picks up the new tender without being reopened.
        waitShown(follows, "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告");

        click(follows.getWindow().getDecorView(), "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告");
        Activity again = next(follows);
        // A freshly opened detail loads the followed state, and clicking it again unfollows, which
        // empties the list.
        StandIn.idleUntil(() -> again.findViewById(R.id.follow).isSelected());
        again.findViewById(R.id.follow).performClick();
        waitShown(follows, "您还未关注相关信息快去首页看看吧！");
    }

    @Test
    public void ordersToPayCanBeDeletedAndAPaidOneGetsAnInvoice() {
        Activity orders = fromMenu("购买记录");
        waitShown(orders, "数据商城·企业中标数据报告");
        // Climbs from the title to the row that is a direct child of the RecyclerView, so
        // findViewById searches that row only.
        View row = find(orders.getWindow().getDecorView(), "数据商城·企业中标数据报告");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.delete));
        waitToast("取消成功");
        // The toast comes first, then the row leaves the list once it reloads.
        StandIn.idleUntil(() -> find(orders.getWindow().getDecorView(), "数据商城·企业中标数据报告") == null);

        // Switches to the paid tab, whose orders offer an invoice request.
        click(orders.getWindow().getDecorView(), "已支付");
        waitShown(orders, "城市VIP会员（12个月）");
        View paid = find(orders.getWindow().getDecorView(), "城市VIP会员（12个月）");
        while (!(paid.getParent() instanceof RecyclerView)) paid = (View) paid.getParent();
        tap(paid.findViewById(R.id.shenqing));
        // The invoice dialog may not be laid out yet, so the test waits for its submit button.
        View dialog = popup(((FragmentActivity) orders).getSupportFragmentManager(), R.layout.dialog_person_company);
        StandIn.idleUntil(() -> dialog.findViewById(R.id.submit) != null);
        dialog.findViewById(R.id.submit).performClick();
        // An empty form is rejected on the name first, before the phone or address are checked.
        assertEquals("请输入姓名", toast());
        type(dialog, R.id.name, "张伟");
        type(dialog, R.id.phone, "13800000000");
        type(dialog, R.id.address, "北京市朝阳区建国路88号");
        dialog.findViewById(R.id.submit).performClick();
        waitToast("提交成功");
        // The dialog closes only after the successful submit.
        StandIn.idleUntil(() -> !dialog.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real: one that doesn't load shows nothing
    public void redPacketsSignInAndPointsExchangeForVip() {
        Activity bags = fromMenu("现金红包");
        waitShown(bags, "会员立减红包");
        // Switching to the expired tab loads a different list.
        click(bags.getWindow().getDecorView(), "已过期");
        waitShown(bags, "限时红包");

        // The sign-in page opens from home's own button, not from the menu.
        home.findViewById(R.id.qiandao).performClick();
        Activity signIn = next(home);
        View root = signIn.getWindow().getDecorView();
        // The seeded balance is 120, and today's reward of 5 takes it to 125 after signing in.
        StandIn.idleUntil(() -> "120".equals(((TextView) signIn.findViewById(R.id.my_integral)).getText().toString()));
        assertEquals("今天签到可获得5积分", ((TextView) signIn.findViewById(R.id.receive)).getText().toString());
        signIn.findViewById(R.id.tv_signin).performClick();
        StandIn.idleUntil(() -> "125".equals(((TextView) signIn.findViewById(R.id.my_integral)).getText().toString()));
        assertEquals("签到成功", ((TextView) signIn.findViewById(R.id.tv_signin)).getText().toString());
        // Home's signed-in mark turns visible as well, so the sign-in is reflected outside its own
        // page.
        assertEquals(View.VISIBLE, home.findViewById(R.id.yiqian).getVisibility());

        View fiveDays = find(root, "云帆5天会员");
        while (!(fiveDays.getParent() instanceof RecyclerView)) fiveDays = (View) fiveDays.getParent();
        ImageView picture = fiveDays.findViewById(R.id.img_tian);
        // With native graphics a picture that fails to decode leaves no drawable, so this waits
        // for a real image.
        StandIn.idleUntil(() -> picture.getDrawable() != null);
        tap(fiveDays.findViewById(R.id.exchange));
        waitToast("兑换成功");
        // The five-day item takes 120 of the 125 points, leaving 5.
        StandIn.idleUntil(() -> "5".equals(((TextView) signIn.findViewById(R.id.my_integral)).getText().toString()));
        // The exchange shows its success dialog.
        popup(((FragmentActivity) signIn).getSupportFragmentManager(), R.layout.dialog_exchange_vip);
        View oneDay = find(root, "云帆1天会员");
        while (!(oneDay.getParent() instanceof RecyclerView)) oneDay = (View) oneDay.getParent();
        tap(oneDay.findViewById(R.id.exchange));
        // With only 5 points left, the one-day item is refused.
        assertEquals("积分不足，再接再厉呦~", toast());

        // The record opens inside the sign-in activity, so the back press returns to the sign-in
        // page before the rules are opened.
        click(root, "兑换记录");
        waitShown(signIn, "鹰眼通5天会员");
        signIn.onBackPressed();
        // A condition that is already true lets idleUntil return after one pass, which runs the
        // queued work.
        StandIn.idleUntil(() -> true);
        signIn.findViewById(R.id.tv_integralRule).performClick();
        StandIn.idleUntil(() -> true);
        // The rules page is a fragment shown on top inside the same activity.
        assertTrue(Screens.top(signIn) instanceof com.sellalix.zhaobiao.user.fragment.signin.IntegralruleFragment);
    }

    @Test
    public void aSeventhDayInARowIsSigned() {
        // signed the six days before today
        for (int d = 1; d <= 6; d++) Screens.collection(standIn.server, "signins")
                .add(new JSONObject().fluentPut("userId", "5001").fluentPut("day", LocalDate.now().minusDays(d).toString()));
        home.findViewById(R.id.qiandao).performClick();
        Activity signIn = next(home);
        // With the six prior days seeded, today is the seventh in a row: its reward of 40 takes
        // 120 to 160, and the next day's promised reward is also 40.
        StandIn.idleUntil(() -> "120".equals(((TextView) signIn.findViewById(R.id.my_integral)).getText().toString()));
        signIn.findViewById(R.id.tv_signin).performClick();
        StandIn.idleUntil(() -> "160".equals(((TextView) signIn.findViewById(R.id.my_integral)).getText().toString()));
        assertEquals("明天签到可获得40积分", ((TextView) signIn.findViewById(R.id.receive)).getText().toString());
    }

    @Test
    public void aNoticeOpensItsPageAndIsMarkedRead() {
        Activity notices = fromMenu("消息通知");
        waitShown(notices, "您订阅的“道路”有新的招标信息");
        click(notices.getWindow().getDecorView(), "您订阅的“道路”有新的招标信息");
        // Clicking a notice starts another page.
        assertNotNull(shadowOf(notices).getNextStartedActivity());
        // The read mark is checked on the server's copy, so the click must have sent the update.
        StandIn.idleUntil(() -> readFlag() == 1);
    }

    @Test
    public void anInteractionsReplyIsAnsweredAndDeletedAndAnOpenCommentBoxOutlivesARotation() {
        // the interaction of 5002's comment on the user's 采购办公家具一批
        ActivityController<UserActivity> page = Robolectric.buildActivity(UserActivity.class,
                UserActivity.Companion.newInstance(home, UserType.INTERACTIONDEATIL, "5401")).setup();
        // The controller is kept so the activity can be re-created at the end.
        UserActivity detail = page.get();
        // the reply under the comment is the user's own: its row answers it, its 删除 deletes it
        waitShown(detail, "13800000000");
        RecyclerView replies = detail.findViewById(R.id.rv_list);
        // Tapping the first reply's row opens the reply box, and its hint names the user being
        // answered.
        tap(replies, 0);
        View box = popup(detail.getSupportFragmentManager(), R.layout.dialog_pinglun);
        assertEquals("回复：13800000000", ((EditText) box.findViewById(R.id.content)).getHint().toString());
        type(box, R.id.content, "好的");
        box.findViewById(R.id.submit).performClick();
        waitToast("评论成功");
        // Taps the delete control inside the same first row.
        tap(replies, 0, R.id.delete);
        waitToast("删除成功");

        // the comment box keeps its layout when the screen is re-created after another screen's popup
        detail.findViewById(R.id.ll_pinglun).performClick();
        // Opens the comment box on the detail page before another screen is opened.
        popup(detail.getSupportFragmentManager(), R.layout.dialog_pinglun);
        // Feedback's add-image opens a popup on a different activity while the comment box is
        // still shown.
        fromMenu("意见反馈").findViewById(R.id.add_image).performClick();
        StandIn.idleUntil(() -> true);
        // Re-creating the activity rebuilds the dialog fragment, and page.get() then returns the
        // new instance, whose restored box must still have its content view.
        page.recreate();
        assertNotNull(popup(page.get().getSupportFragmentManager(), R.layout.dialog_pinglun).findViewById(R.id.content));
    }

    /** The read mark of the first seeded notice, as the stand-in keeps it. */
    private int readFlag() {
        // fastjson's getIntValue gives 0 when the field is missing, so a notice without the field
        // counts as unread.
        return Screens.collection(standIn.server, "messages").getJSONObject(0).getIntValue("isread");
    }

    @Test
    public void feedbackWithAPictureIsSentAndShownInItsHistory() throws Exception {
        Activity feedback = fromMenu("意见反馈");
        View root = feedback.getWindow().getDecorView();
        feedback.findViewById(R.id.confirm).performClick();
        // Submitting without a chosen issue is rejected before any other check.
        assertEquals("请选择反馈问题", toast());
        // This choice is listed as 产品建议 in the history later.
        feedback.findViewById(R.id.rlly_2).performClick();
        type(root, R.id.edittext_content, "希望增加按金额排序");
        type(root, R.id.phone, "13800000000");

        // the picture: the system picker that the PictureSelector stand-in opens answers with a file
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Adding a picture first shows a permission-notice dialog, and its clean button goes on to
        // the system picker.
        feedback.findViewById(R.id.add_image).performClick();
        popup(((FragmentActivity) feedback).getSupportFragmentManager(), R.layout.dialog_location_rermissions)
                .findViewById(R.id.clean).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(app.getCacheDir(), "shot.png");
        // The file starts with the PNG signature bytes, and its bytes are later compared with what
        // the server stores.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // One picked file makes the counter show one of three.
        StandIn.idleUntil(() -> "1/3".equals(((TextView) feedback.findViewById(R.id.image_size)).getText().toString()));
        // a second pick of three adds only the two still allowed
        feedback.findViewById(R.id.add_image).performClick();
        Intent again = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Intent three = new Intent();
        // All three items point to the same file, but only two slots remain.
        three.setClipData(ClipData.newRawUri("", Uri.fromFile(picture)));
        three.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture)));
        three.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture)));
        shadowOf(feedback).receiveResult(again, Activity.RESULT_OK, three);
        // Waits for the counter to change, then checks that it stopped at the limit of three.
        StandIn.idleUntil(() -> !"1/3".equals(((TextView) feedback.findViewById(R.id.image_size)).getText().toString()));
        assertEquals("3/3", ((TextView) feedback.findViewById(R.id.image_size)).getText().toString());

        feedback.findViewById(R.id.confirm).performClick();
        waitToast("提交成功，感谢您的反馈");
        // A successful submit closes the feedback page.
        assertTrue(feedback.isFinishing());

        // The history is opened directly as a UserActivity page, not through the menu.
        Activity history = open(UserActivity.class, UserActivity.Companion.newInstance(home, UserType.HISTORICAL_FEEDBACK));
        waitShown(history, "希望增加按金额排序");
        assertShown(history.getWindow().getDecorView(), "产品建议");
        // the picture it shows is the one sent
        HistoricalFeedbackFragment shown = Screens.find(((FragmentActivity) history).getSupportFragmentManager(), HistoricalFeedbackFragment.class);
        HistoricalEntity sent = null;
        // Scans the adapter's data for the row with the sent content to reach its image list.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) shown.getView().findViewById(R.id.rv_enterprise_list)).getAdapter()).getData()) {
            if (((HistoricalEntity) row).getContent().equals("希望增加按金额排序")) sent = (HistoricalEntity) row;
        }
        // The image URL is the server's domain plus the path of the row's first image, and the
        // fetched content type and bytes must match the picked file.
        HttpURLConnection image = Screens.fetch("http://" + sent.getImages().get(0).getDomain() + sent.getImages().get(0).getPath());
        assertEquals("image/png", image.getContentType());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), image.getInputStream().readAllBytes());
    }

    @Test
    public void settingsOpenAboutUsWithTheServersCompanyName() {
        Activity setup = fromMenu("设置");
        setup.findViewById(R.id.rl_about_user).performClick();
        Activity about = next(setup);
        // The company name on the about page comes from the server's response.
        StandIn.idleUntil(() -> "示例网络有限责任公司".equals(((TextView) about.findViewById(R.id.name)).getText().toString()));
        // Opening the about page starts no further page.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}

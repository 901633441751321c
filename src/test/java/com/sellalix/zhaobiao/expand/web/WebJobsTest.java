/*
 * Robolectric tests of the app's web screens. One test fetches every page address that the
 * signed-in InitEntity names, plus a tender's content page and the relation map, and checks each
 * page for what the app's WebView code relies on. The others open WebActivity, WebViewActivity1
 * and FirmRelationWebActivity, check the URL each WebView loaded, and call the WebViewClient and
 * the jump JavaScript interface objects directly, as the page would. page requires an HTML content
 * type in UTF-8 before reading the body, and PayTask.resultStatus is set directly to change the
 * Alipay result the shop sees.
 */
package com.sellalix.zhaobiao.expand.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.alipay.sdk.app.PayTask;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.InitEntity;
import com.sellalix.zhaobiao.enterprise.RelationalMapFragment;
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseActivity;
import com.sellalix.zhaobiao.enterprise.activity.FirmRelationWebActivity;
import com.sellalix.zhaobiao.expand.WebActivity;
import com.sellalix.zhaobiao.expand.WebViewActivity1;
import com.sellalix.zhaobiao.expand.fragment.WebDataShoppFragment;
import com.sellalix.zhaobiao.user.PayActivity;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages: the URL each asks for, the page it gets and what their JavaScript interfaces reach. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Rule
    public StandIn standIn = Screens.standInWithReset();

    /** The page an address answers, as text. */
    private static String page(String url) throws Exception {
        HttpURLConnection page = Screens.fetch(url);
        // The URL doubles as the assertion message, so a failing page names its address.
        assertEquals(url, "text/html; charset=utf-8", page.getContentType());
        // The whole body is read at once and decoded as UTF-8, matching the charset that was just
        // checked.
        return new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void everyPageTheAppNamesIsAWebPageForItsInterface() throws Exception {
        Screens.signIn();
        InitEntity init = AccountModel.getInstance().getInitEntity();
        // each page, and what the app's WebView code expects of it (its JavaScript interface, the links it handles)
        String[][] pages = {
                {init.getProtocol(), "tel:"}, {"http://www.app.example/privacy", "隐私政策"}, {"http://www.bids.example/privacy", "tel:"}, {"http://support.example/", "客服电话"},
                {init.getVerifyUrl() + "?platform=android&captchaid=0", "jsBridge.getData"},
                {init.getNewPayUrl() + "?token=test-token&member=1", "jump.webGoback()"}, {init.getNewPayUrl(), "alipays:"},
                {init.getShareUrl(), "鹰眼通"}, {init.getHbCounter(), "计算器"}, {init.getWapUrl(), "数据商城"},
                {init.getWapUrl() + "shopping?token=test-token&source=android", "jump.back()"},
                {standIn.server.baseUrl() + "tender/content?id=ZB202406001", "北京市朝阳区望京街道老旧小区综合整治工程施工招标公告"}};
        // Each address must answer with HTML that contains its marker, such as a JavaScript bridge
        // call or a tel: link; the address is the failure message.
        for (String[] p : pages) assertTrue(p[0], page(p[0]).contains(p[1]));

        // the relation map: the company's shareholders, investments and branches, the companies opening through jump
        String map = page("http://wap.bidsearch.example/tool/companycharts?company_md5=5f3c2a9e0b7d4e61a8c2f0d9b1e7a341&origin=android");
        for (String part : new String[]{"北京建工控股有限公司", "测试建设集团北京路桥有限公司", "测试建设集团有限公司上海分公司", "jump.companyInfo"}) {
            assertTrue(part, map.contains(part));
        }
    }

    @Test
    public void webPageLoadsItsUrlUnderItsTitleAndDialsTelLinks() {
        String url = standIn.server.baseUrl() + "h5/calculator";
        // The WebView's URL is loaded when the screen is created, before any page event.
        Activity page = Screens.open(WebActivity.class, WebActivity.Companion.newInstance(ApplicationProvider.getApplicationContext(), "计算器", url));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand because Robolectric's WebView loads nothing; after it
        // the title must be shown in the window.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(StandIn.texts(page.getWindow().getDecorView()).toString(), StandIn.texts(page.getWindow().getDecorView()).contains("计算器"));

        // A tel: link is not loaded in the page; it becomes an ACTION_DIAL intent with the same
        // data string.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void dataShopPaysThroughTheStandInsUnpaidAndBackWalksItsHistory() throws Exception {
        Screens.signIn();
        String url = AccountModel.getInstance().getInitEntity().getWapUrl() + "shopping?token=test-token&source=android";
        // A plain set-up Activity serves as the caller context for newInstance.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity1 shop = Screens.open(WebViewActivity1.class, WebViewActivity1.newInstance(home, "数据商城", url));
        WebView web = shop.findViewById(R.id.wv_url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The object registered under "jump" is taken from the shadow and called directly, the way
        // the page's JavaScript would call it.
        WebDataShoppFragment.JSInterface jump = (WebDataShoppFragment.JSInterface) shadowOf(web).getJavascriptInterface("jump");
        // onPageStarted with the shop's own URL makes it the current page, and the jump calls
        // below are answered against that page.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);

        // the page pays its order with Alipay: the stand-in answers unpaid
        jump.aliPay("202406101020458003");
        Screens.waitToast(Screens.text(R.string.pay_cancel_fial));
        // switched to paid: the app asks the server, which still has the order unpaid
        PayTask.resultStatus = "9000";
        // The second payment goes through the server's order check, which still has the order
        // unpaid and so answers with failure.
        jump.aliPay("202406101020458003");
        Screens.waitToast("支付失败");
        // a page of another site, followed from the shop, gets no answer from the bridge
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://news.example/", null);
        jump.back();
        // With another site's page current, jump.back is ignored and the screen stays open.
        assertFalse(shop.isFinishing());

        // back: first a step back in the page's history, then the screen closes
        String detail = standIn.server.baseUrl() + "h5/shopping/detail?id=1";
        // shouldOverrideUrlLoading returns true for a page of the server and loads that page into
        // the same WebView itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, detail));
        assertEquals(detail, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(url);
        // Two history entries are pushed by hand: the first back steps from the detail to the shop
        // page with one goBack call, leaving nothing behind it, so the second back finishes the
        // screen.
        shadowOf(web).pushEntryToHistory(detail);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(shop.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void relationMapAsksForTheCompanysChartAndItsLinksOpenTheCompanyOrThePayPage() {
        Screens.signIn();
        Activity info = Robolectric.buildActivity(Activity.class).setup().get();
        FirmRelationWebActivity page = Screens.open(FirmRelationWebActivity.class,
                FirmRelationWebActivity.newInstance(info, "5f3c2a9e0b7d4e61a8c2f0d9b1e7a341", "测试建设集团有限公司"));
        RelationalMapFragment map = Screens.find(page.getSupportFragmentManager(), RelationalMapFragment.class);
        WebView web = map.getView().findViewById(R.id.wv_relation_url);
        // The loaded chart URL is the company md5 and origin, followed by the user's token and
        // come_from.
        assertEquals("http://wap.bidsearch.example/tool/companycharts?company_md5=5f3c2a9e0b7d4e61a8c2f0d9b1e7a341"
                + "&origin=android&user_token=test-token&come_from=yingyantong", shadowOf(web).getLastLoadedUrl());
        RelationalMapFragment.JSInterface jump = (RelationalMapFragment.JSInterface) shadowOf(web).getJavascriptInterface("jump");

        // buy 0 starts EnterpriseActivity at once, so the started intent can be read without
        // waiting.
        jump.companyInfo("{\"id\":\"5f3c2a9e0b7d4e61a8c2f0d9b1e7a341\",\"company\":\"测试建设集团有限公司\",\"buy\":0}");
        assertEquals(EnterpriseActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // a company behind the paywall: the pay page
        jump.companyInfo("{\"id\":\"x\",\"company\":\"测试公司\",\"buy\":1}");
        // With buy 1 the pay page is started only after an asynchronous step, so the wait uses
        // peekNextStartedActivity, which leaves the intent queued for the assertion below.
        StandIn.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

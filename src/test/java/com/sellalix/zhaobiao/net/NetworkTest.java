/*
 * Tests the app's HTTP layer under Robolectric: update checks against the rule's server, how
 * ObservableDecorator turns a JSON envelope into a BaseResponse (object, list or page), how
 * failures reach onFailed, the cache-first path, and the server-address lookup. Each test
 * subscribes a callback and then calls StandIn.idleUntil on a flag or a count, so every assertion
 * runs only after delivery has finished. Tests also change process-wide state: the logged-in user
 * in UserDataFactory, RetrofitUtil's base URL, a shared cache key and the http.proxyPort system
 * property.
 */
package com.sellalix.zhaobiao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.UpdateEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.launch.BaseUrlCheckListener;
import com.sellalix.zhaobiao.launch.BaseUrlHelper;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.ObservableDecorator;
import com.sellalix.zhaobiao.net.core.RetrofitUtil;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * The rule owns the server whose baseUrl() the update check is compared against.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** What a callback saw: the response, or the failure, and on which thread. */
    static class Seen<T> extends HttpCallback<T> {
        BaseResponse<T> response;
        Integer failedCode;
        String failedMsg;
        boolean onMain;
        boolean finished;

        @Override
        public void onSuccess(BaseResponse<T> result) {
            response = result;
            // The looper comparison is made inside onSuccess, so it records the thread that
            // delivered the result.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailed(int code, String msg) {
            failedCode = code;
            failedMsg = msg;
        }

        @Override
        public void onFinish() {
            // Every wait in this class polls finished, so onFinish has to run after failures as
            // well as successes, or those waits cannot end on the flag.
            finished = true;
        }
    }

    /**
     * The decorator maps each JSON object's name field onto this class, which makes the parsed
     * data checkable through getName().
     */
    public static class Item {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Observable.just feeds the literal body to the decorator as if it were a network reply; a
     * fresh Seen per call keeps results apart.
     */
    private static Seen<Item> decorate(String text) {
        Seen<Item> seen = new Seen<>();
        ObservableDecorator.decorateHttp(Observable.just(text), Item.class).subscribe(seen);
        StandIn.idleUntil(() -> seen.finished);
        return seen;
    }

    @Test
    public void versionCheckComesBackParsedOnTheMainThread() {
        // Version code 0 is behind the server's version, so an update comes back ("1.0"); code 1
        // below gets no update and ends in onFailed with code 0.
        Map<String, String> map = new HashMap<>();
        map.put("versionCode", "0");
        Seen<UpdateEntity> seen = new Seen<>();
        HttpRequest.checkUpdate(map, seen);
        StandIn.idleUntil(() -> seen.finished);

        assertTrue(seen.onMain);
        assertEquals("1.0", seen.response.getObject().getVersion());
        assertTrue(seen.response.getObject().getUrl().startsWith(standIn.server.baseUrl()));
        // checkUpdate writes the signature into the caller's own map, so the map has to be cleared
        // before it is reused.
        assertTrue("the request was signed", map.containsKey("sign"));

        map.clear();
        map.put("versionCode", "1");
        Seen<UpdateEntity> current = new Seen<>();
        HttpRequest.checkUpdate(map, current);
        StandIn.idleUntil(() -> current.finished);
        assertNull(current.response);
        assertEquals(Integer.valueOf(0), current.failedCode);
    }

    @Test
    public void envelopeFillsObjectListOrPage() {
        // An envelope with code 1 and an object under data fills getObject().
        assertEquals("a", decorate("{\"code\":1,\"msg\":\"\",\"data\":{\"name\":\"a\"}}").response.getObject().getName());

        // An array under data fills getList() and leaves getObject() null.
        BaseResponse<Item> list = decorate("{\"code\":1,\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}]}").response;
        assertEquals("b", list.getList().get(1).getName());
        assertNull(list.getObject());

        Seen<Item> page = new Seen<>();
        // decorateHttpList reads data.list, totalCount and currPage into the PagerEntity, so this
        // body gives one item "c", a total of 11 and page 2.
        ObservableDecorator.decorateHttpList(Observable.just(
                "{\"code\":1,\"data\":{\"list\":[{\"name\":\"c\"}],\"totalCount\":11,\"currPage\":2}}"), Item.class).subscribe(page);
        StandIn.idleUntil(() -> page.finished);
        assertEquals("c", page.response.getPagerEntity().getPagerList().get(0).getName());
        assertEquals(11, page.response.getPagerEntity().getTotalCount());
        assertEquals(2, page.response.getPagerEntity().getCurrPage());
    }

    @Test
    public void failuresReachOnFailed() {
        // Code 0 passes the server's code and message on to onFailed unchanged, and no response is
        // set.
        Seen<Item> failed = decorate("{\"code\":0,\"msg\":\"没有找到记录\",\"data\":null}");
        assertNull(failed.response);
        assertEquals(Integer.valueOf(0), failed.failedCode);
        assertEquals("没有找到记录", failed.failedMsg);

        // A user is set first so the -2 reply can be seen to clear the login.
        UserDataFactory.setUserEntity(new UserEntity());
        Seen<Item> loggedOut = decorate("{\"code\":-2,\"msg\":\"请先登录\"}");
        assertEquals(Integer.valueOf(-2), loggedOut.failedCode);
        assertFalse("code -2 drops the user", UserDataFactory.isLogin());

        // An empty body and a non-JSON body both end in onFailed with code 404.
        assertEquals(Integer.valueOf(404), decorate("").failedCode);
        assertEquals(Integer.valueOf(404), decorate("<html>").failedCode);
    }

    /**
     * A cache-first observable can call onSuccess twice, so the wait stops once exactly the
     * expected number of names has arrived.
     */
    private static java.util.List<String> names(Observable<BaseResponse<Item>> observable, int expected) {
        java.util.List<String> names = new java.util.ArrayList<>();
        observable.subscribe(new HttpCallback<Item>() {
            @Override
            public void onSuccess(BaseResponse<Item> result) {
                names.add(result.getObject().getName());
            }
        });
        StandIn.idleUntil(() -> names.size() == expected);
        return names;
    }

    @Test
    public void savedResponseComesOnlyOffline() {
        String key = "test-cache";
        // Saves "old" under the key so a cached answer exists before the cache-first calls.
        names(ObservableDecorator.decorateHttpWithCache(Observable.just("{\"code\":1,\"data\":{\"name\":\"old\"}}"), Item.class, key), 1);

        // online the network's answer is the only one: a filter panel appends no group twice
        assertEquals(java.util.Arrays.asList("new"),
                names(ObservableDecorator.decorateHttpFirstCache(Observable.just("{\"code\":1,\"data\":{\"name\":\"new\"}}"), Item.class, key), 1));

        // A null active network makes the device look offline. The offline call then emits the
        // saved "new", stored by the online call above in place of "old", and after it the
        // network's "newer".
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(java.util.Arrays.asList("new", "newer"),
                names(ObservableDecorator.decorateHttpFirstCache(Observable.just("{\"code\":1,\"data\":{\"name\":\"newer\"}}"), Item.class, key), 2));
    }

    /**
     * ok stays null until one of the callbacks fires, which is what the wait checks.
     */
    static class Lookup implements BaseUrlCheckListener {
        Boolean ok;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onFail() {
            ok = false;
        }
    }

    @Test
    public void serverAddressLookupReadsTheConfigFile() {
        // The checkUpdate that follows can succeed only if the lookup replaced this address with
        // the one from the config file.
        RetrofitUtil.changeBaseUrl("http://127.0.0.1:9/");
        Lookup lookup = new Lookup();
        new BaseUrlHelper(lookup).getBaseURL();
        StandIn.idleUntil(() -> lookup.ok != null);
        assertTrue(lookup.ok);

        // the app now talks to the address the config file listed
        Seen<UpdateEntity> seen = new Seen<>();
        Map<String, String> map = new HashMap<>();
        map.put("versionCode", "0");
        HttpRequest.checkUpdate(map, seen);
        StandIn.idleUntil(() -> seen.finished);
        assertNotNull(seen.response);
    }

    @Test
    public void configWithoutMarkersFails() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress().
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        bare.createContext("/", exchange -> {
            // The body carries none of the markers the lookup searches for, so the lookup has to
            // report failure.
            byte[] body = "GIF89a no markers".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        try {
            // Points the http.proxyPort property at this server, so the lookup's config request is
            // expected to receive the marker-less body.
            System.setProperty("http.proxyPort", String.valueOf(bare.getAddress().getPort()));
            Lookup lookup = new Lookup();
            new BaseUrlHelper(lookup).getBaseURLJustOnce();
            StandIn.idleUntil(() -> lookup.ok != null);
            assertFalse(lookup.ok);
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            bare.stop(0);
        }
    }
}

/*
 * Downloads a text file from a fixed configuration address and takes a hex-encoded block from
 * between two markers. It decodes that block into a '|'-separated list of server base URLs, then
 * points the Retrofit client at one of them. getBaseURL falls back through three addresses in
 * order, while getBaseURLJustOnce tries only the first. The result goes to the
 * BaseUrlCheckListener passed to the constructor.
 */
package com.sellalix.zhaobiao.launch;

import com.sellalix.zhaobiao.bean.VersionEntity;
import com.sellalix.zhaobiao.net.HttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.EntityCallback;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.core.RetrofitUtil;
import com.sellalix.zhaobiao.utils.MDUtil;
import com.sellalix.zhaobiao.utils.StringToAscii;
import com.sellalix.zhaobiao.utils.URLManager;

import java.util.Arrays;
import java.util.List;

public class BaseUrlHelper {

    private static final String DOMAIN_ONE_TEST =
            "https://config-test.example/config/api.gif";
    //1.主域名
    private static final String DOMAIN_ONE =
            "http://config-one.example/config/bgi.txt";
    //2.备用域名
    private static final String DOMAIN_TWO =
            "http://config-two.example/config/bgi.txt";
    //3.第三域名
    private static final String DOMAIN_THREE =
            "http://config-three.example/config/bgi.txt";
    private BaseUrlCheckListener baseUrlCheckListener;
    private List<String> mStringList;

    public BaseUrlHelper(BaseUrlCheckListener baseUrlCheckListener) {
        this.baseUrlCheckListener = baseUrlCheckListener;
    }

    /**
     * Tries the primary address; a failed request moves on to getBaseURL2 and then getBaseURL3,
     * and only the third failure reaches onFail. The ?t= millisecond timestamp makes each request
     * URL unique, so a cache keyed on the URL cannot answer with an older file.
     */
    public void getBaseURL() {
        HttpRequest.getBaseUrl(getDomain() + "?t=" + System.currentTimeMillis(), new EntityCallback<String>() {
            @Override
            public void onSuccess(String s) {
                decodeAndInit(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                //请求备用域名
                getBaseURL2();
            }
        });
    }

    private String getDomain() {
        return DOMAIN_ONE;
    }

    /**
     * Sends the same request as getBaseURL but has no fallback: a failed request reports onFail at
     * once.
     */
    public void getBaseURLJustOnce() {
        HttpRequest.getBaseUrl(getDomain() + "?t=" + System.currentTimeMillis(), new EntityCallback<String>() {
            @Override
            public void onSuccess(String s) {
                decodeAndInit(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                baseUrlCheckListener.onFail();
            }
        });
    }

    private void getBaseURL2() {
        HttpRequest.getBaseUrl(DOMAIN_TWO + "?t=" + System.currentTimeMillis(), new EntityCallback<String>() {
            @Override
            public void onSuccess(String s) {
                decodeAndInit(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                //请求第三域名
                getBaseURL3();
            }
        });
    }

    private void getBaseURL3() {
        HttpRequest.getBaseUrl(DOMAIN_THREE + "?t=" + System.currentTimeMillis(), new EntityCallback<String>() {
            @Override
            public void onSuccess(String s) {
                decodeAndInit(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                baseUrlCheckListener.onFail();
            }
        });
    }

    /**
     * A response that arrives but lacks the markers reports onFail directly; it does not fall
     * through to the next address.
     */
    private void decodeAndInit(String s) {
        // The payload sits between the two hex markers; the 6-char start marker is skipped
        int startIndex = s.indexOf("5B2D3E");
        int lastIndex = s.indexOf("3C2D5D");
        // A missing end marker makes lastIndex -1, so lastIndex - startIndex is negative and the
        // input goes to the failure branch. Example: for "ab5B2D3EC0FF3C2D5D", startIndex is 2 and
        // lastIndex is 12. substring then gives the start marker plus "C0FF", and the next step
        // keeps "C0FF".
        if (startIndex >= 0 && lastIndex <= s.length() && lastIndex - startIndex >= 0) {
            String substring = s.substring(startIndex, lastIndex);
            substring = substring.substring(6);
            String hex = StringToAscii.convertHexToString(substring);
            String md5Decrypt = MDUtil.mdDecrypt(hex);
            // '|' must be escaped because on its own it means alternation in a regex; each piece
            // becomes one entry of the base URL list.
            String[] split = md5Decrypt.split("\\|");
            mStringList = Arrays.asList(split);
            URLManager.setBaseUrlList(mStringList);
            // URLManager receives the list before getBaseUrlRandom is called, and the chosen
            // address becomes the Retrofit base URL before the listener is told of success.
            RetrofitUtil.changeBaseUrl(URLManager.getBaseUrlRandom());
            onSuccess();
        } else {
            baseUrlCheckListener.onFail();
        }
    }

    private void getInitInfo() {
        HttpRequest.getInitInfo(new HttpCallback<VersionEntity>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(BaseResponse<VersionEntity> result) {
                BaseUrlHelper.this.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                BaseUrlHelper.this.onError();
            }
        });
    }

    private int size = 1;

    private void onError() {
        if (mStringList != null && size != mStringList.size()) {
            URLManager.updateBaseUrl(size);
            size++;
        } else {
            baseUrlCheckListener.onFail();
        }
    }

    /**
     * Both decodeAndInit and getInitInfo's success handler use this to report success to the
     * listener.
     */
    private void onSuccess() {
        baseUrlCheckListener.onSuccess();
    }
}

/*
 * Starts a base-URL lookup through BaseUrlHelper unless baseURL is non-empty or
 * RetrofitUtil.ISTEXT is true. A successful lookup posts a BaseUrlEvent so subscribers can pick up
 * the address.
 */
package com.sellalix.zhaobiao.rxjava;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.event.BaseUrlEvent;
import com.sellalix.zhaobiao.launch.BaseUrlCheckListener;
import com.sellalix.zhaobiao.launch.BaseUrlHelper;
import com.sellalix.zhaobiao.net.core.RetrofitUtil;

import org.greenrobot.eventbus.EventBus;

public class PlanB {
    private static String baseURL = "";

    private static void getUrl(){
        BaseUrlHelper baseUrlHelper = new BaseUrlHelper(new BaseUrlCheckListener() {
            @Override
            public void onSuccess() {
                //获取有效地址后，通知更新地址信息
                EventBus.getDefault().post(new BaseUrlEvent());
            }

            // A failed lookup posts nothing.
            @Override
            public void onFail() {

            }
        });
        baseUrlHelper.getBaseURL();
    }

    public static void isPlanB(){
        if (!ObjectUtils.isEmpty(baseURL) || RetrofitUtil.ISTEXT){
            return;
        }
        getUrl();
    }
}

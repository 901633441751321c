/*
 * Turns a route description from a push payload into the screens to open. goPage converts the JSON
 * to a RouteEntity and picks a target screen from its route string. The home screen is always
 * started, and when there is a separate target it is pushed above home in one startActivities
 * call, so Back from the target lands on home. The "vip" route is the exception: its pay screen is
 * chosen from a network reply and launched later from the callback, while home starts at once.
 * Every intent carries FLAG_ACTIVITY_NEW_TASK because callers may pass a non-activity context,
 * such as the application context.
 */
package com.sellalix.zhaobiao.service;

import android.content.Context;
import android.content.Intent;

import com.sellalix.zhaobiao.bean.PayModel;
import com.sellalix.zhaobiao.bean.RouteEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.bean.consts.SearchType;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseActivity;
import com.sellalix.zhaobiao.enterprise.activity.EnterpriseModuleActivity;
import com.sellalix.zhaobiao.expand.ExpandSearchActivity;
import com.sellalix.zhaobiao.expand.WebActivity;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.home.activity.HomeMoreActivity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.JsonUtil;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.user.PayActivity;
import com.sellalix.zhaobiao.user.PayWapActivity;
import com.sellalix.zhaobiao.user.UserActivity;

import org.json.JSONObject;

public class ExtraIntentRoute {
    /**
     * Returns nothing; its effect is one or two started activities, chosen by the route string.
     * Example: route "news_detail" with detail id 42 starts home, then HomeMoreActivity in
     * INFONEWS_DETAIL mode for 42 on top of it.
     */
    public static void goPage(JSONObject jsonObject, Context context) {
        // Parsing goes through JsonUtil by turning the object back into a string. A null result
        // opens home alone.
        RouteEntity routeEntity = JsonUtil.jsonToBean(jsonObject.toString(), RouteEntity.class);

        // Built before the switch because every path starts it, either alone or as the bottom of
        // the stack. The "uc" and "custom" routes also add an extra to this same object.
        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (routeEntity == null) {
            context.startActivity(homeIntent);
            return;
        }
        // Stays null for an unmatched route and for "vip", so the code after the switch starts
        // home alone.
        Intent intent = null;
        // Route strings are matched exactly and case-sensitively, so "VIP项目" and "vip" are
        // separate routes with different screens.
        switch (routeEntity.getRoute()) {
            case "web":
                intent = WebActivity.Companion.newInstance(context, routeEntity.getUrl());
                break;
            case "ppp":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.PPP);
                break;
            case "news":
                intent = HomeMoreActivity.Companion.newInstance(context, HomeType.INFORMATION);
                break;
            case "news_detail":
                intent = HomeMoreActivity.Companion.newInstance(context, HomeType.INFONEWS_DETAIL, routeEntity.getDetailId());
                break;
            case "zizhi":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_INTELLIGENCE);
                break;
            case "zhengqi":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_PURCHASE);
                break;
            case "zhongbiao":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_WIN);
                break;
            case "gongxu":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_SUPPLY);
                break;
            case "renyuan":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_BUILT_ENQUIRY);
                break;
            case "yeji":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_ACHIEVEMENT);
                break;
            case "search":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_SEARCH);
                break;
            case "VIP项目":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_VIP);
                break;
            case "duishou":
                intent = EnterpriseModuleActivity.Companion.newInstance(context,
                        EnterpriseType.BID_OPPONENT, "");
                break;
            case "qiye":
                intent = ExpandSearchActivity.Companion.newInstance(context,
                        SearchType.ENTERPRISE_SEARCH, "");
                break;
            case "zb_detail":
                intent = HomeMoreActivity.Companion.newInstance(context, HomeType.BID_DETAIL,
                        routeEntity.getDetailId());
                break;
            case "yichang":
                intent = ExpandSearchActivity.Companion.newInstance(context, SearchType.BID_ABNORMAL);
                break;
            case "cp_detail":
                intent = EnterpriseActivity.Companion.newInstance(context, "", routeEntity.getCompanyName());
                break;
            case "pub":
                intent = EnterpriseModuleActivity.Companion.newInstance(context,
                        EnterpriseType.IMMEDIATE, "", "");
                break;
            case "nizaijian":
                intent = ExpandSearchActivity.Companion.newInstance(context,
                        SearchType.BID_BUILT);
                break;
            case "sign":
                intent = UserActivity.Companion.newInstance(context, UserType.SIGNIN);
                break;
            case "reg":
                intent = UserActivity.Companion.newInstance(context, UserType.USER_REGISTER);
                break;
            case "login":
                intent = UserActivity.Companion.newInstance(context, UserType.USER_LOGIN);
                break;
            case "ticket":
                intent = UserActivity.Companion.newInstance(context, UserType.AVAILABLEINVALID);
                break;
            case "feedback":
                intent = UserActivity.Companion.newInstance(context, UserType.FEEDBACK);
                break;
            case "vip":
                // The reply arrives after goPage has returned and home has started. A data value
                // of "0" selects PayWapActivity and any other value selects PayActivity, both
                // given PayModel(0).
                JavaHttpRequest.getAppInfo(new SimpleCallback() {
                    public Intent launchIntent;

                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        if (simpleEntity.getData().equals("0")) {
                            launchIntent = PayWapActivity.newInstance(context, new PayModel(0));
                        } else {
                            launchIntent = PayActivity.newInstance(context, new PayModel(0));
                        }
                        // The home screen is already open, so only the pay screen is launched.
                        // FLAG_ACTIVITY_NEW_TASK lets this launch work when context is not an activity.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                });
                break;
            case "uc":
                // putExtra returns homeIntent itself, so the home screen opens alone below with
                // the "num" extra.
                intent = homeIntent.putExtra("num", 3);
                break;
            case "dingyue":
                intent = HomeMoreActivity.Companion.newInstance(context, HomeType.ADD_SUBSCRIBE);
                break;
            case "custom":
                intent = homeIntent.putExtra("num", 2);
                break;
            case "gongying":
                intent = HomeMoreActivity.Companion.newInstance(context, HomeType.JOIN_SUPPILE, "");
                break;
            // An unknown route leaves intent null, so only home opens.
            default:
                break;
        }
        // Compares identity. For "uc" and "custom", intent is homeIntent itself, and passing it
        // twice to startActivities would ask for home twice.
        if (intent == null || intent == homeIntent) {
            context.startActivity(homeIntent);
        } else {
            // Array order is stack order: home at the bottom, the target on top, so Back from the
            // target returns to home.
            context.startActivities(new Intent[]{homeIntent, intent});
        }
    }
}

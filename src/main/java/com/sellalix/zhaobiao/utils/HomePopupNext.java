package com.sellalix.zhaobiao.utils;

import android.app.Activity;

import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.ADEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.rxjava.InsertADUtils;

/**
 * Opens the page a popup, banner or notice points at. The detail labels open the record given
 * by id; every other label is a page of the ad labels (InsertADUtils.showNoticePage), with url for
 * "跳转外部链接".
 */
public class HomePopupNext {

    public static void getNextPage(Activity activity, String appGo, String id, String url, String title) {
        if (appGo == null) {
            return;
        }
        switch (appGo) {
            case "资讯详情":
                UIHelperKt.goHomeMorePage(activity, HomeType.INFONEWS_DETAIL, id);
                break;
            case "标详情":
                UIHelperKt.goHomeMorePage(activity, HomeType.BID_DETAIL, id);
                break;
            case "企业详情":
                UIHelperKt.goEnterprisePageByName(activity, id);
                break;
            default:
                ADEntity adEntity = new ADEntity();
                adEntity.setImgJumpLocation(appGo);
                adEntity.setUrl(url);
                InsertADUtils.showNoticePage(activity, adEntity);
                break;
        }
    }
}

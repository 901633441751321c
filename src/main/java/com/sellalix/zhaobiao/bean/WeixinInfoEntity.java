/*
 * Holds one account record with four string fields. Gson binds the keys wchar_id and wchar_name to
 * wcharId and wcharName; company and recommend bind by their own names.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description:   微信信息
 */

public class WeixinInfoEntity {

    private String company;
    /**
     * Free text; nothing checks its length or content.
     */
    private String recommend;
    @SerializedName("wchar_id")
    private String wcharId;
    @SerializedName("wchar_name")
    private String wcharName;

    public String getCompany() {
        return company;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getWcharId() {
        return wcharId;
    }

    public String getWcharName() {
        return wcharName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setWcharId(String wcharId) {
        this.wcharId = wcharId;
    }

    public void setWcharName(String wcharName) {
        this.wcharName = wcharName;
    }
}

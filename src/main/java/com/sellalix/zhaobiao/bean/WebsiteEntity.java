/*
 * Holds one website registration record as text fields with plain getters and setters. Gson
 * annotations bind the snake_case keys unit_property, web_head and web_name to camelCase fields;
 * company, date, domain, record and state bind under their own names.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description:   网站
 */

public class WebsiteEntity {

    private String company;
    /**
     * The date stays a string; nothing here parses or checks it.
     */
    private String date;
    private String domain;
    private String record;
    /**
     * State is free text, not an enum, so any value is accepted.
     */
    private String state;
    @SerializedName("unit_property")
    private String unitProperty;
    /**
     * Stored as received; no fallback is applied when it is null.
     */
    @SerializedName("web_head")
    private String webHead;
    @SerializedName("web_name")
    private String webName;

    public String getCompany() {
        return company;
    }

    public String getDate() {
        return date;
    }

    public String getDomain() {
        return domain;
    }

    public String getRecord() {
        return record;
    }

    public String getState() {
        return state;
    }

    public String getUnitProperty() {
        return unitProperty;
    }

    public String getWebHead() {
        return webHead;
    }

    public String getWebName() {
        return webName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUnitProperty(String unitProperty) {
        this.unitProperty = unitProperty;
    }

    public void setWebHead(String webHead) {
        this.webHead = webHead;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }
}

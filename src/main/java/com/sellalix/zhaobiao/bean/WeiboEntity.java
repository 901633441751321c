/*
 * Holds one Weibo account profile as mutable fields with plain getters and setters. No annotations
 * are present, so a binder keyed by field or property name uses the names as written, including
 * the lowercase companyname and bolgs. Counts such as attention and fans are strings rather than
 * numbers.
 */
package com.sellalix.zhaobiao.bean;

/**
 * Description:   微博
 */

public class WeiboEntity {

    /**
     * Counts are kept as text; summing or sorting them needs parsing, and a non-numeric value is
     * stored as is.
     */
    private String attention;
    private String bolgs;
    private String companyname;
    private String fans;
    private String homePage;
    private String icon;
    /**
     * The numeric id is an int defaulting to 0, separate from the string uid below.
     */
    private int id;
    private String introduce;
    /**
     * A string uid, independent of id; neither is derived from the other.
     */
    private String uid;
    private String username;
    private String weibo;

    public String getAttention() {
        return attention;
    }

    public String getBolgs() {
        return bolgs;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getFans() {
        return fans;
    }

    public String getHomePage() {
        return homePage;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBolgs(String bolgs) {
        this.bolgs = bolgs;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }
}

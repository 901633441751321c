/*
 * A plain holder for nine app fields, each with a getter and setter and no logic between them.
 * Every value except id is kept as text, so createDate is not parsed as a date, and appversion
 * cannot be compared numerically without parsing it first.
 */
package com.sellalix.zhaobiao.bean;

public class AppEntity {

    private String apkurl;
    private String appinfo;
    private String appname;
    private String appversion;
    private String company;
    private String createDate;
    /**
     * A primitive int, so an unset id reads as 0 rather than null, while each String field reads
     * as null until it is set.
     */
    private int id;
    private String logo;
    private String status;

    public String getApkurl() {
        return apkurl;
    }

    public String getAppinfo() {
        return appinfo;
    }

    public String getAppname() {
        return appname;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getCompany() {
        return company;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public void setAppinfo(String appinfo) {
        this.appinfo = appinfo;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Describes a navigation target parsed with fastjson. Its @JSONField names map app_go onto route
 * and map detail_id, detail_content and company_name onto camel-case fields, while url binds by
 * its own name. toString lists all five fields in quotes.
 */
package com.sellalix.zhaobiao.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RouteEntity {

    /**
     * The JSON key app_go fills a field named route, so a search for app_go by name finds it only
     * in this annotation.
     */
    @JSONField(name = "app_go")
    private String route;
    private String url;
    @JSONField(name = "detail_id")
    private String detailId;
    @JSONField(name = "detail_content")
    private String detailContent;
    @JSONField(name = "company_name")
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getRoute() {
        return route;
    }

    public String getUrl() {
        return url;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "RouteEntity{" +
                "route='" + route + '\'' +
                ", url='" + url + '\'' +
                ", detailId='" + detailId + '\'' +
                ", detailContent='" + detailContent + '\'' +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}

/*
 * Holds one competitor-activity item: company name, logo, creation time, notice type and content,
 * all kept as text with no defaults, so each stays null until its setter fills it.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 对手动态的一条.
 */
public class OpponentDetailEntity implements Serializable {

    private String companyName;
    private String logo;
    private String createTime;
    /**
     * The notice type is text, not a number, so callers compare it as a string.
     */
    private String noticeType;
    private String content;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds one tender of a company: id, title, type and winning company as Strings and the creation
 * time as a long, with plain get/set pairs. Like the other list rows, it extends BaseADEntity.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 企业的招标 (getTendByCompany). create_time is in seconds.
 */
public class EnterpriseBidEntity1 extends BaseADEntity implements Serializable {

    private String id;
    private String title;
    private String type;
    private String win_company;
    /**
     * Multiply by 1000 for Date or any millisecond formatter, so 1600000000 becomes 1600000000000
     * ms. Because the field is a long, that product does not overflow, as it would in an int.
     */
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWin_company() {
        return win_company;
    }

    public void setWin_company(String win_company) {
        this.win_company = win_company;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}

/*
 * Carries one list entry as seven String properties and an int id, exposed through getters and
 * setters with no checks. Unlike the detail class, its String fields have no initializer, so each
 * reads as null until it is set, while id reads as 0.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class BlacklistEntity implements Serializable {
    private String ah;
    private String company;
    private String gsid;
    /**
     * id is a primitive int, so it can never be null; an unset id reads 0 and cannot be told apart
     * from a real id of 0.
     */
    private int id;
    private String info;
    private String infoHtml;
    private String uuid;
    private String xxtype;

    public String getAh() {
        return ah;
    }

    public String getCompany() {
        return company;
    }

    public String getGsid() {
        return gsid;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getInfoHtml() {
        return infoHtml;
    }

    public String getUuid() {
        return uuid;
    }

    public String getXxtype() {
        return xxtype;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoHtml(String infoHtml) {
        this.infoHtml = infoHtml;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setXxtype(String xxtype) {
        this.xxtype = xxtype;
    }
}

/*
 * Carries one address-book entry as two text fields, name and company, both set by the single
 * constructor and replaceable through the setters afterwards; neither field is checked for null.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 通讯录的一条.
 */
public class MaillistEntity implements Serializable {

    private String name;
    private String company;

    public MaillistEntity(String name, String company) {
        this.name = name;
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}

/*
 * Holds twelve snake_case String properties, each with a getter and setter that pass the value
 * through and each null until set. The class is Serializable with no declared serialVersionUID, so
 * its serialized identity is derived from the class's shape. Adding, dropping or retyping a field
 * invalidates copies serialized before the change.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 企业标准实体类
 */

public class BranchNormEntity implements Serializable{

    /**
     * A mapper keyed on field names would need input keys spelled with these same underscores, so
     * renaming a field changes which key can fill it.
     */
    private String address;
    private String com_legal;
    private String company_name;
    private String credit_code;
    private String id;
    private String inner_code;
    /**
     * instructions_url is a plain String; nothing here checks that it is well formed, so code that
     * opens it must handle malformed or null values.
     */
    private String instructions_url;
    private String introduce;
    /**
     * open_time is text, not a date type. No parsing happens, so any format the caller sets is
     * kept, and sorting by this value compares characters, not times.
     */
    private String open_time;
    private String standard_name;
    private String standard_num;
    private String xz_area;



    public String getAddress() {
        return address;
    }

    public String getCom_legal() {
        return com_legal;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public String getId() {
        return id;
    }

    public String getInner_code() {
        return inner_code;
    }

    public String getInstructions_url() {
        return instructions_url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public String getStandard_num() {
        return standard_num;
    }

    public String getXz_area() {
        return xz_area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCom_legal(String com_legal) {
        this.com_legal = com_legal;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInner_code(String inner_code) {
        this.inner_code = inner_code;
    }

    public void setInstructions_url(String instructions_url) {
        this.instructions_url = instructions_url;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public void setStandard_num(String standard_num) {
        this.standard_num = standard_num;
    }

    public void setXz_area(String xz_area) {
        this.xz_area = xz_area;
    }
}

/*
 * Holds one credit record whose field names are written in snake_case, so Gson matches JSON keys
 * such as business_cat and key_id directly without annotations. The accessors keep the
 * underscores, as in getBusiness_cat and setKey_id. Every field is a String, and the class adds no
 * defaults, checks or derived values. It is Serializable without a declared serialVersionUID, so
 * renaming or adding a field changes its serialized form.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class CreditEntity implements Serializable {
    private String business_cat;

    private String company;

    private String contact;

    private String credit_info;

    private String customs_code;

    /**
     * expire_time and reg_date are kept as raw text, and no date parsing happens here.
     */
    private String expire_time;

    private String jj_area;

    /**
     * key_id is a String, so a numeric id such as 42 arrives as "42".
     */
    private String key_id;

    private String law_man;

    private String pro_kind;

    private String reg_address;

    private String reg_customs;

    private String reg_date;

    /**
     * revoke_flag is text. A JSON true is stored as "true" and a JSON 1 as "1", so callers must
     * compare against the exact form the server sends.
     */
    private String revoke_flag;

    private String social_code;

    private String special_zone;

    private String trade_type;

    private String xz_area;

    /**
     * year_info and credit_info are plain strings, so any structure inside them is left for
     * callers to parse.
     */
    private String year_info;

    public String getBusiness_cat() {
        return business_cat;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public String getCredit_info() {
        return credit_info;
    }

    public String getCustoms_code() {
        return customs_code;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getJj_area() {
        return jj_area;
    }

    public String getKey_id() {
        return key_id;
    }

    public String getLaw_man() {
        return law_man;
    }

    public String getPro_kind() {
        return pro_kind;
    }

    public String getReg_address() {
        return reg_address;
    }

    public String getReg_customs() {
        return reg_customs;
    }

    public String getReg_date() {
        return reg_date;
    }

    public String getRevoke_flag() {
        return revoke_flag;
    }

    public String getSocial_code() {
        return social_code;
    }

    public String getSpecial_zone() {
        return special_zone;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getXz_area() {
        return xz_area;
    }

    public String getYear_info() {
        return year_info;
    }

    public void setBusiness_cat(String business_cat) {
        this.business_cat = business_cat;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCredit_info(String credit_info) {
        this.credit_info = credit_info;
    }

    public void setCustoms_code(String customs_code) {
        this.customs_code = customs_code;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setJj_area(String jj_area) {
        this.jj_area = jj_area;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public void setLaw_man(String law_man) {
        this.law_man = law_man;
    }

    public void setPro_kind(String pro_kind) {
        this.pro_kind = pro_kind;
    }

    public void setReg_address(String reg_address) {
        this.reg_address = reg_address;
    }

    public void setReg_customs(String reg_customs) {
        this.reg_customs = reg_customs;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public void setRevoke_flag(String revoke_flag) {
        this.revoke_flag = revoke_flag;
    }

    public void setSocial_code(String social_code) {
        this.social_code = social_code;
    }

    public void setSpecial_zone(String special_zone) {
        this.special_zone = special_zone;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setXz_area(String xz_area) {
        this.xz_area = xz_area;
    }

    public void setYear_info(String year_info) {
        this.year_info = year_info;
    }
}

/*
 * Holds one flat record of fifty-five fields, fifty-two of them strings, and exposes each through
 * a plain getter and setter pair with no other logic. A caller fills an instance by calling
 * setters in any order and reads it back through the getters. No method depends on another, so no
 * call order is required. Fields never set keep Java defaults: null for the String and Object
 * fields, and 0 for the two int fields.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes the version
 * from the class structure; adding, removing or retyping a field changes that value, and streams
 * written before the change no longer deserialize into the new class.
 */
public class AllTypeEntity implements Serializable {

    /**
     * No constructor is declared, so only the implicit no-argument one exists and every field
     * starts at its default; callers cannot tell an unset String field from one explicitly set to
     * null.
     */
    private String address_home;
    private String address_product;
    private String case_type;
    private String tax_number;
    private String zhengjianType;
    private String zhengjianNum;
    private String url;
    private String company;
    private String reason;
    private String expire_date;
    private String case_no;
    private String desc_content;
    private String contact;
    private String phone;
    private String trial_procedure;
    private String punishments;
    private String tax_name;
    private String intermediary_personnel;
    private String license_no;
    private String court;
    private String file_info;
    private String open_date;
    /**
     * Kept as an int, separate from the String expire_date above, and the class never derives one
     * from the other, so setting one leaves the other unchanged; an unset value reads as 0, the
     * same as an explicit 0.
     */
    private int expire_time;
    private String open_time;
    private String email;
    private String type_one;
    private String position;
    private String publish_date;
    private String check_depart;
    private String open_human;
    private String key_id;
    private String party_person;
    private String sex;
    private String id_financial_staff;
    private String id_legal_person;
    private String mobile;
    private String office_no;
    /**
     * Typed as Object, so any value, such as a boxed number, a string or a collection, can be
     * stored here, and readers must check or cast the type themselves.
     */
    private Object status;
    private String product_type;
    private String decide_date;
    private String organization_code;
    private String province;
    private String nature;
    private String registered_address;
    private String name;
    private String company_name;
    /**
     * Numeric id distinct from the String key_id; the two are not linked, and a fresh instance
     * reports 0 here until setId is called.
     */
    private int id;
    private String cat;
    private String notice_type;
    /**
     * Exists alongside publish_date as an independent field, so a value set through one accessor
     * pair is not visible through the other.
     */
    private String pubdate;
    private String document_no;
    private String title;
    private String smallTitle;
    private String detail;
    private String content;


    /**
     * Accessor names repeat the field names exactly, underscores included, so bean introspection
     * maps getAddress_home and setAddress_home to a property named address_home rather than a
     * camel-case name.
     */
    public String getAddress_home() {
        return address_home;
    }

    public void setAddress_home(String address_home) {
        this.address_home = address_home;
    }

    public String getAddress_product() {
        return address_product;
    }

    public void setAddress_product(String address_product) {
        this.address_product = address_product;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    /**
     * Unlike most fields this one is camel case, and its accessors follow the same pattern, so
     * introspection yields the property zhengjianType; renaming a field together with its
     * accessors changes the external property name.
     */
    public String getZhengjianType() {
        return zhengjianType;
    }

    public void setZhengjianType(String zhengjianType) {
        this.zhengjianType = zhengjianType;
    }

    public String getZhengjianNum() {
        return zhengjianNum;
    }

    public void setZhengjianNum(String zhengjianNum) {
        this.zhengjianNum = zhengjianNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExpire_date() {
        return expire_date;
    }

    /**
     * Date fields such as this are plain strings with no parsing or validation, so the stored text
     * keeps whatever format the caller passed, and comparing two of them compares characters, not
     * dates.
     */
    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getCase_no() {
        return case_no;
    }

    public void setCase_no(String case_no) {
        this.case_no = case_no;
    }


    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTrial_procedure() {
        return trial_procedure;
    }

    public void setTrial_procedure(String trial_procedure) {
        this.trial_procedure = trial_procedure;
    }

    public String getPunishments() {
        return punishments;
    }

    public void setPunishments(String punishments) {
        this.punishments = punishments;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }


    public String getIntermediary_personnel() {
        return intermediary_personnel;
    }

    public void setIntermediary_personnel(String intermediary_personnel) {
        this.intermediary_personnel = intermediary_personnel;
    }

    public String getLicense_no() {
        return license_no;
    }

    public void setLicense_no(String license_no) {
        this.license_no = license_no;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getFile_info() {
        return file_info;
    }

    public void setFile_info(String file_info) {
        this.file_info = file_info;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public int getExpire_time() {
        return expire_time;
    }

    /**
     * Accepts any int, including negative values; nothing checks the range or ties it to
     * expire_date.
     */
    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType_one() {
        return type_one;
    }

    public void setType_one(String type_one) {
        this.type_one = type_one;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getCheck_depart() {
        return check_depart;
    }

    public void setCheck_depart(String check_depart) {
        this.check_depart = check_depart;
    }

    public String getOpen_human() {
        return open_human;
    }

    public void setOpen_human(String open_human) {
        this.open_human = open_human;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getParty_person() {
        return party_person;
    }

    public void setParty_person(String party_person) {
        this.party_person = party_person;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId_financial_staff() {
        return id_financial_staff;
    }

    public void setId_financial_staff(String id_financial_staff) {
        this.id_financial_staff = id_financial_staff;
    }

    public String getId_legal_person() {
        return id_legal_person;
    }

    public void setId_legal_person(String id_legal_person) {
        this.id_legal_person = id_legal_person;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOffice_no() {
        return office_no;
    }

    public void setOffice_no(String office_no) {
        this.office_no = office_no;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes to a mutable
     * status object are seen by every later reader of this instance.
     */
    public Object getStatus() {
        return status;
    }

    /**
     * Stores the reference as given, null included, with no type check.
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getDecide_date() {
        return decide_date;
    }

    public void setDecide_date(String decide_date) {
        this.decide_date = decide_date;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getRegistered_address() {
        return registered_address;
    }

    public void setRegistered_address(String registered_address) {
        this.registered_address = registered_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getId() {
        return id;
    }

    /**
     * Overwrites the id with no uniqueness or range check, so duplicates across instances are not
     * detected here.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    /**
     * Reads pubdate only, so a value stored through setPublish_date is not returned here.
     */
    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getDocument_no() {
        return document_no;
    }

    public void setDocument_no(String document_no) {
        this.document_no = document_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContent() {
        return content;
    }

    /**
     * Like every setter here, replaces the previous value outright with no length limit or
     * trimming, so a long content string is held in full.
     */
    public void setContent(String content) {
        this.content = content;
    }
}

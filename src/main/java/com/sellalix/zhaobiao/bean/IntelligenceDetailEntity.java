/*
 * Holds one intelligence detail record (情报详情) on top of whatever BaseADEntity carries. Most fields
 * keep snake_case names, which under Gson's default naming are also the JSON keys they read, while
 * the accessors use camelCase; renaming such a field changes its key, whereas
 * typesOfQualifications is bound to its key by @SerializedName. All values are stored as received,
 * with no parsing or checks.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描    述：情报详情
 */
public class IntelligenceDetailEntity extends BaseADEntity{

    private String name_id;
    private String name;
    private String level;
    private String licence_issuing_authority;
    private String code;
    /**
     * effective_at, opening_date and opening_time are all plain strings; opening date and time are
     * kept apart, so any combined value must be built by the caller.
     */
    private String effective_at;
    private String opening_date;
    private String company;
    private String region;
    private String opening_time;
    private String content;
    /**
     * The only int field: an absent key leaves 0, which cannot be told apart from an explicit 0.
     */
    private int popupType;

    private String book_name;
    /**
     * keyWords is camelCase with no annotation, so it reads a key spelled keyWords, unlike its
     * snake_case neighbours.
     */
    private String keyWords;
    private String remark;
    @SerializedName("types_of_qualifications")
    private String typesOfQualifications;

    public String getBookName() {
        return book_name;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getEffectiveAt() {
        return effective_at;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getLevel() {
        return level;
    }

    public String getLicenceIssuingAuthority() {
        return licence_issuing_authority;
    }

    public String getName() {
        return name;
    }

    public String getNameId() {
        return name_id;
    }

    public String getOpeningDate() {
        return opening_date;
    }

    public String getOpeningTime() {
        return opening_time;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public String getTypesOfQualifications() {
        return typesOfQualifications;
    }

    public void setBookName(String book_name) {
        this.book_name = book_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEffectiveAt(String effective_at) {
        this.effective_at = effective_at;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLicenceIssuingAuthority(String licence_issuing_authority) {
        this.licence_issuing_authority = licence_issuing_authority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(String name_id) {
        this.name_id = name_id;
    }

    public void setOpeningDate(String opening_date) {
        this.opening_date = opening_date;
    }

    public void setOpeningTime(String opening_time) {
        this.opening_time = opening_time;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypesOfQualifications(String typesOfQualifications) {
        this.typesOfQualifications = typesOfQualifications;
    }
}

/*
 * Holds one court-hearing announcement as a Serializable record. Five snake_case JSON keys map
 * through Gson @SerializedName, and the other fields bind by name. Getters return values
 * untouched, so fields shown as null in the sample above stay null after parsing. Dates are kept
 * as strings with no parsing or validation. No serialVersionUID is declared, so changing the field
 * set alters the computed one and breaks reading older serialized copies.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 开庭公告
 */
public class OpeningNotionEntity implements Serializable {
    /**
     * id : 1
     * case_number : 无锡仲裁委（2018）锡仲锡滨字第02801号
     * opening_at : 2019-03-14
     * court : 无锡仲裁委
     * court_court_numb : null
     * plaintiff : null
     * defendant : 上海绿地键桥房地产有限公司
     * jurisdiction : 经济纠纷
     * case_type : null
     * province : 安徽
     * content : null
     * publish_at : 2018-12-10
     * company : 安徽银行公司
     */

    private int id;
    /**
     * Binding follows the annotation value, so renaming caseNumber in Java is harmless, but
     * changing "case_number" detaches it from the JSON.
     */
    @SerializedName("case_number")
    private String caseNumber;
    @SerializedName("opening_at")
    private String openingAt;
    private String court;
    @SerializedName("court_court_numb")
    private String courtCourtNumb;
    private String plaintiff;
    private String defendant;
    private String jurisdiction;
    @SerializedName("case_type")
    private String caseType;
    private String province;
    private String content;
    @SerializedName("publish_at")
    private String publishAt;
    private String company;

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getCourt() {
        return court;
    }

    public String getCourtCourtNumb() {
        return courtCourtNumb;
    }

    public String getDefendant() {
        return defendant;
    }

    public int getId() {
        return id;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }

    /**
     * Returns the date string as stored. Compare or sort through a date parser, since plain string
     * order matches date order only while every value shares one zero-padded year-month-day
     * layout.
     */
    public String getOpeningAt() {
        return openingAt;
    }

    public String getPlaintiff() {
        return plaintiff;
    }

    public String getProvince() {
        return province;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public void setCourtCourtNumb(String courtCourtNumb) {
        this.courtCourtNumb = courtCourtNumb;
    }

    public void setDefendant(String defendant) {
        this.defendant = defendant;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public void setOpeningAt(String openingAt) {
        this.openingAt = openingAt;
    }

    public void setPlaintiff(String plaintiff) {
        this.plaintiff = plaintiff;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }
}

/*
 * Holds one company's registration details as parsed from JSON, with almost every key renamed from
 * snake_case through @SerializedName. Every field is a String, so numbers and codes are kept
 * exactly as sent. The class is Serializable but declares no serialVersionUID, so the JVM derives
 * one from the class shape, and adding or removing fields changes it. Only the registered-capital
 * getter guards against null; every other getter returns whatever Gson or a setter stored.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessInfoEntity implements Serializable {
    private String area;
    private String business;
    /**
     * canbao_num and staff_num are Strings. Gson stores a JSON number here as its text, for
     * example 120 becomes "120", so callers must parse it themselves if they need arithmetic.
     */
    @SerializedName("canbao_num")
    private String canbaoNum;
    @SerializedName("com_state")
    private String comState;
    @SerializedName("com_type")
    private String comType;
    @SerializedName("credit_code")
    private String creditCode;
    /**
     * end_date and regist_date stay as raw text, and no date parsing happens in this class.
     */
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("english_name")
    private String englishName;
    private String industry;
    @SerializedName("nashui_zizhi")
    private String nashuiZizhi;
    @SerializedName("org_code")
    private String orgCode;
    @SerializedName("regist_authority")
    private String registAuthority;
    /**
     * The "" initializer only applies when the key is absent, because Gson runs the no-arg
     * constructor first. An explicit JSON null, or setRegistCapitalSourceInt(null), still
     * overwrites it with null.
     */
    @SerializedName("regist_capital_source_int")
    private String registCapitalSourceInt = "";
    @SerializedName("regist_code")
    private String registCode;
    @SerializedName("regist_date")
    private String registDate;
    private String shijiao;
    @SerializedName("staff_num")
    private String staffNum;
    /**
     * The accessors for this field are spelled gettINumber and settINumber, keeping the field's
     * own casing.
     */
    @SerializedName("t_i_number")
    private String tINumber;

    public String getArea() {
        return area;
    }

    public String getBusiness() {
        return business;
    }

    public String getCanbaoNum() {
        return canbaoNum;
    }

    public String getComState() {
        return comState;
    }

    public String getComType() {
        return comType;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getNashuiZizhi() {
        return nashuiZizhi;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getRegistAuthority() {
        return registAuthority;
    }

    /**
     * Returns "" instead of null, so callers can display or concatenate it without a check. This
     * covers the cases where the key was sent as null or the setter stored null.
     */
    public String getRegistCapitalSourceInt() {
        return registCapitalSourceInt == null ? "" : registCapitalSourceInt;
    }

    public String getRegistCode() {
        return registCode;
    }

    public String getRegistDate() {
        return registDate;
    }

    public String getShijiao() {
        return shijiao;
    }

    public String getStaffNum() {
        return staffNum;
    }

    public String gettINumber() {
        return tINumber;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCanbaoNum(String canbaoNum) {
        this.canbaoNum = canbaoNum;
    }

    public void setComState(String comState) {
        this.comState = comState;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setNashuiZizhi(String nashuiZizhi) {
        this.nashuiZizhi = nashuiZizhi;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setRegistAuthority(String registAuthority) {
        this.registAuthority = registAuthority;
    }

    public void setRegistCapitalSourceInt(String registCapitalSourceInt) {
        this.registCapitalSourceInt = registCapitalSourceInt;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public void setShijiao(String shijiao) {
        this.shijiao = shijiao;
    }

    public void setStaffNum(String staffNum) {
        this.staffNum = staffNum;
    }

    public void settINumber(String tINumber) {
        this.tINumber = tINumber;
    }
}

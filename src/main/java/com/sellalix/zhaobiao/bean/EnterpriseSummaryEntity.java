/*
 * Holds one company's summary record as flat fields that Gson fills from JSON and that callers
 * read back through plain getters and setters. Fields tagged with @SerializedName use the
 * snake_case key in the annotation. Under Gson's default naming, untagged fields match keys by
 * their own Java names, so names such as company_update_time or winning_amount_new must stay
 * spelled exactly as the keys. Nearly every value, including counts and money, is kept as a String
 * and stays null when its key is missing, so callers must parse and null-check it themselves.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change can
 * then no longer be read back.
 */
public class EnterpriseSummaryEntity implements Serializable {

    @SerializedName("com_telephone")
    private String comTelephone;
    @SerializedName("regist_date")
    private String registDate;
    /**
     * The key equals the field name, so this annotation only pins the name against any
     * FieldNamingPolicy set on the Gson instance.
     */
    @SerializedName("comLegal")
    private String comLegal;
    @SerializedName("com_type")
    private String comType;
    /**
     * Stored as a String despite the numeric-looking key, so a caller that needs a number must
     * parse it and handle null or non-numeric text itself.
     */
    @SerializedName("regist_capital_source_int")
    private String registCapitalSourceInt;
    @SerializedName("com_email")
    private String comEmail;
    @SerializedName("com_state")
    private String comState;
    @SerializedName("area_info")
    private String areaInfo;
    /**
     * From here down to popupType no annotation is present, so each key is tied to the Java field
     * name. Renaming any of these fields silently stops it from being filled.
     */
    private String company_update_time;
    private String company;
    private String isMonitor;
    private String isAttention;
    private String md5;
    private String yjNum;
    private String ryNum;
    private String tender;
    private String architect;
    /**
     * Two fields share one declaration, and their underscore names double as the JSON keys. Their
     * getters keep the underscores too, so name-based property lookup sees winning_amount_new and
     * winning_num_new.
     */
    private String winning_amount_new,winning_num_new;
    /**
     * A primitive int, so it reads 0 rather than null when the key is absent. An unset value
     * therefore cannot be told apart from a zero that was actually sent.
     */
    private int popupType;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public String getTender() {
        return tender;
    }

    public void setTender(String tender) {
        this.tender = tender;
    }

    public String getArchitect() {
        return architect;
    }

    public void setArchitect(String architect) {
        this.architect = architect;
    }

    public String getRyNum() {
        return ryNum;
    }

    public void setRyNum(String ryNum) {
        this.ryNum = ryNum;
    }

    public String getYjNum() {
        return yjNum;
    }

    public void setYjNum(String yjNum) {
        this.yjNum = yjNum;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(String isMonitor) {
        this.isMonitor = isMonitor;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_update_time() {
        return company_update_time;
    }

    public void setCompany_update_time(String company_update_time) {
        this.company_update_time = company_update_time;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getComState() {
        return comState;
    }

    public void setComState(String comState) {
        this.comState = comState;
    }

    public String getComEmail() {
        return comEmail;
    }

    public void setComEmail(String comEmail) {
        this.comEmail = comEmail;
    }

    public String getRegistCapitalSourceInt() {
        return registCapitalSourceInt;
    }

    public void setRegistCapitalSourceInt(String registCapitalSourceInt) {
        this.registCapitalSourceInt = registCapitalSourceInt;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getComTelephone() {
        return comTelephone;
    }

    public void setComTelephone(String comTelephone) {
        this.comTelephone = comTelephone;
    }

    public String getComLegal() {
        return comLegal;
    }

    public void setComLegal(String comLegal) {
        this.comLegal = comLegal;
    }


    /** 浏览量 */
    @SerializedName("view_num")
    private String viewNum;
    /** 中标数量 */
    @SerializedName("winning_num")
    private String winningNum;
    /** 中标金额 */
    @SerializedName("winning_amount")
    private String winningAmount;
    /**
     * The count fields below hold numbers as Strings. An absent key gives null, not "0", so
     * display code must supply its own fallback before showing or parsing them.
     */
    @SerializedName("company_gudong_info_count")
    private String companyGudongInfoCount;
    @SerializedName("abnormal_operation_info_table_count")
    private String abnormalOperationInfoTableCount;
    @SerializedName("administrative_penalize_count")
    private String administrativePenalizeCount;
    @SerializedName("company_duiwai_info_count")
    private String companyDuiwaiInfoCount;
    @SerializedName("company_tax_revenue_violation_count")
    private String companyTaxRevenueViolationCount;
    @SerializedName("company_judicial_doc_count")
    private String companyJudicialDocCount;
    @SerializedName("company_people_count")
    private String companyPeopleCount;
    @SerializedName("various_certificates_info_table_count")
    private String variousCertificatesInfoTableCount;
    @SerializedName("broke_notice_count")
    private String brokeNoticeCount;
    @SerializedName("court_notice_count")
    private String courtNoticeCount;
    @SerializedName("notice_of_court_hearing_info_table_count")
    private String noticeOfCourtHearingInfoTableCount;
    @SerializedName("company_honor_count")
    private String companyHonorCount;

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * winningNum and winning_num_new come from different keys and are stored independently.
     * Nothing in this class copies one into the other or prefers one over the other.
     */
    public String getWinningNum() {
        return winningNum;
    }

    public void setWinningNum(String winningNum) {
        this.winningNum = winningNum;
    }

    public String getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(String winningAmount) {
        this.winningAmount = winningAmount;
    }

    public String getWinning_amount_new() {
        return winning_amount_new;
    }

    public void setWinning_amount_new(String winning_amount_new) {
        this.winning_amount_new = winning_amount_new;
    }

    public String getWinning_num_new() {
        return winning_num_new;
    }

    public void setWinning_num_new(String winning_num_new) {
        this.winning_num_new = winning_num_new;
    }

    public String getCompanyGudongInfoCount() {
        return companyGudongInfoCount;
    }

    public void setCompanyGudongInfoCount(String companyGudongInfoCount) {
        this.companyGudongInfoCount = companyGudongInfoCount;
    }

    public String getAbnormalOperationInfoTableCount() {
        return abnormalOperationInfoTableCount;
    }

    public void setAbnormalOperationInfoTableCount(String abnormalOperationInfoTableCount) {
        this.abnormalOperationInfoTableCount = abnormalOperationInfoTableCount;
    }

    public String getAdministrativePenalizeCount() {
        return administrativePenalizeCount;
    }

    public void setAdministrativePenalizeCount(String administrativePenalizeCount) {
        this.administrativePenalizeCount = administrativePenalizeCount;
    }

    public String getCompanyDuiwaiInfoCount() {
        return companyDuiwaiInfoCount;
    }

    public void setCompanyDuiwaiInfoCount(String companyDuiwaiInfoCount) {
        this.companyDuiwaiInfoCount = companyDuiwaiInfoCount;
    }

    public String getCompanyTaxRevenueViolationCount() {
        return companyTaxRevenueViolationCount;
    }

    public void setCompanyTaxRevenueViolationCount(String companyTaxRevenueViolationCount) {
        this.companyTaxRevenueViolationCount = companyTaxRevenueViolationCount;
    }

    public String getCompanyJudicialDocCount() {
        return companyJudicialDocCount;
    }

    public void setCompanyJudicialDocCount(String companyJudicialDocCount) {
        this.companyJudicialDocCount = companyJudicialDocCount;
    }

    public String getCompanyPeopleCount() {
        return companyPeopleCount;
    }

    public void setCompanyPeopleCount(String companyPeopleCount) {
        this.companyPeopleCount = companyPeopleCount;
    }

    public String getVariousCertificatesInfoTableCount() {
        return variousCertificatesInfoTableCount;
    }

    public void setVariousCertificatesInfoTableCount(String variousCertificatesInfoTableCount) {
        this.variousCertificatesInfoTableCount = variousCertificatesInfoTableCount;
    }

    public String getBrokeNoticeCount() {
        return brokeNoticeCount;
    }

    public void setBrokeNoticeCount(String brokeNoticeCount) {
        this.brokeNoticeCount = brokeNoticeCount;
    }

    public String getCourtNoticeCount() {
        return courtNoticeCount;
    }

    public void setCourtNoticeCount(String courtNoticeCount) {
        this.courtNoticeCount = courtNoticeCount;
    }

    public String getNoticeOfCourtHearingInfoTableCount() {
        return noticeOfCourtHearingInfoTableCount;
    }

    public void setNoticeOfCourtHearingInfoTableCount(String noticeOfCourtHearingInfoTableCount) {
        this.noticeOfCourtHearingInfoTableCount = noticeOfCourtHearingInfoTableCount;
    }

    public String getCompanyHonorCount() {
        return companyHonorCount;
    }

    public void setCompanyHonorCount(String companyHonorCount) {
        this.companyHonorCount = companyHonorCount;
    }
}

/*
 * Holds one enterprise's summary: its name, phone, area text, keyword list and an md5 string. It
 * also carries many integer counters for record types such as penalties, abnormal operations and
 * court notices, plus a few counters kept as strings. Getters return stored values unchanged,
 * except getPhone and getIkWord, which replace null with an empty string or a new empty list so
 * callers can use the result without a null check.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseEntity extends BaseADEntity implements Serializable {

    /**
     * 电话
     */
    private String phone = "";
    /**
     * 行政处罚
     */
    private int administrativePenalizeCount;
    /**
     * 经营异常信息
     */
    private int abnormalOperationInfoTableCount;
    /**
     * 各类证书信息
     */
    private int variousCertificatesInfoTableCount;
    private String areaInfo;
    /**
     * 失信，终结
     */
    private int brokeNoticeCount;
    /**
     * 企业名字
     */
    private String company;
    /**
     * 对外投资信息
     */
    private int companyDuiwaiInfoCount;
    /**
     * 股东信息
     */
    private int companyGudongInfoCount;
    /**
     * 企业荣誉
     */
    private int companyHonorCount;
    /**
     * 裁判文书
     */
    private int companyJudicialDocCount;
    /**
     * 主要人员
     */
    private int companyPeopleCount;
    /**
     * 税务违法信息
     */
    private int companyTaxRevenueViolationCount;
    /**
     * 法庭公告
     */
    private int courtNoticeCount;
    /**
     * fxNum, ryNum, ziNum and winning_bid_num_new are strings, unlike the int counters. They hold
     * text exactly as set and stay null when unset.
     */
    private String fxNum;
    /**
     * May be null inside the object; read it through getIkWord to always get a list.
     */
    private List<String> ikWord;
    /**
     * Kept as given; nothing here computes it or checks it against the other fields.
     */
    private String md5;
    /**
     * 法庭开庭信息
     */
    private int noticeOfCourtHearingInfoTableCount;
    private String ryNum;
    /**
     * An int rather than a string, with no range enforced, so any value set comes back unchanged.
     */
    private int tender;
    private String winning_bid_num_new;
    private String ziNum;

    public int getAbnormalOperationInfoTableCount() {
        return abnormalOperationInfoTableCount;
    }

    public int getAdministrativePenalizeCount() {
        return administrativePenalizeCount;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public int getBrokeNoticeCount() {
        return brokeNoticeCount;
    }

    public String getCompany() {
        return company;
    }

    public int getCompanyDuiwaiInfoCount() {
        return companyDuiwaiInfoCount;
    }

    public int getCompanyGudongInfoCount() {
        return companyGudongInfoCount;
    }

    public int getCompanyHonorCount() {
        return companyHonorCount;
    }

    public int getCompanyJudicialDocCount() {
        return companyJudicialDocCount;
    }

    public int getCompanyPeopleCount() {
        return companyPeopleCount;
    }

    public int getCompanyTaxRevenueViolationCount() {
        return companyTaxRevenueViolationCount;
    }

    public int getCourtNoticeCount() {
        return courtNoticeCount;
    }

    public String getFxNum() {
        return fxNum;
    }

    public List<String> getIkWord() {
        // When the field is null, each call builds a fresh ArrayList, so items added to that
        // result are never stored. Changes to the returned list reach this entity only when a list
        // was actually set.
        return ikWord == null ? new ArrayList<>() : ikWord;
    }

    public String getMd5() {
        return md5;
    }

    public int getNoticeOfCourtHearingInfoTableCount() {
        return noticeOfCourtHearingInfoTableCount;
    }

    public String getPhone() {
        // Returns "" when phone is null and the stored string otherwise, so callers can call
        // length or isEmpty directly.
        return phone == null ? "" : phone;
    }

    public String getRyNum() {
        return ryNum;
    }

    public int getTender() {
        return tender;
    }

    public int getVariousCertificatesInfoTableCount() {
        return variousCertificatesInfoTableCount;
    }

    public String getWinning_bid_num_new() {
        return winning_bid_num_new;
    }

    public String getZiNum() {
        return ziNum;
    }

    public void setAbnormalOperationInfoTableCount(int abnormalOperationInfoTableCount) {
        this.abnormalOperationInfoTableCount = abnormalOperationInfoTableCount;
    }

    public void setAdministrativePenalizeCount(int administrativePenalizeCount) {
        this.administrativePenalizeCount = administrativePenalizeCount;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setBrokeNoticeCount(int brokeNoticeCount) {
        this.brokeNoticeCount = brokeNoticeCount;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyDuiwaiInfoCount(int companyDuiwaiInfoCount) {
        this.companyDuiwaiInfoCount = companyDuiwaiInfoCount;
    }

    public void setCompanyGudongInfoCount(int companyGudongInfoCount) {
        this.companyGudongInfoCount = companyGudongInfoCount;
    }

    public void setCompanyHonorCount(int companyHonorCount) {
        this.companyHonorCount = companyHonorCount;
    }

    public void setCompanyJudicialDocCount(int companyJudicialDocCount) {
        this.companyJudicialDocCount = companyJudicialDocCount;
    }

    public void setCompanyPeopleCount(int companyPeopleCount) {
        this.companyPeopleCount = companyPeopleCount;
    }

    public void setCompanyTaxRevenueViolationCount(int companyTaxRevenueViolationCount) {
        this.companyTaxRevenueViolationCount = companyTaxRevenueViolationCount;
    }

    public void setCourtNoticeCount(int courtNoticeCount) {
        this.courtNoticeCount = courtNoticeCount;
    }

    public void setFxNum(String fxNum) {
        this.fxNum = fxNum;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getIkWord.
     */
    public void setIkWord(List<String> ikWord) {
        this.ikWord = ikWord;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNoticeOfCourtHearingInfoTableCount(int noticeOfCourtHearingInfoTableCount) {
        this.noticeOfCourtHearingInfoTableCount = noticeOfCourtHearingInfoTableCount;
    }

    /**
     * Accepts null, which getPhone hides by returning "".
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRyNum(String ryNum) {
        this.ryNum = ryNum;
    }

    public void setTender(int tender) {
        this.tender = tender;
    }

    public void setVariousCertificatesInfoTableCount(int variousCertificatesInfoTableCount) {
        this.variousCertificatesInfoTableCount = variousCertificatesInfoTableCount;
    }

    /**
     * The underscore name is kept in both accessors to match the field exactly.
     */
    public void setWinning_bid_num_new(String winning_bid_num_new) {
        this.winning_bid_num_new = winning_bid_num_new;
    }

    public void setZiNum(String ziNum) {
        this.ziNum = ziNum;
    }
}

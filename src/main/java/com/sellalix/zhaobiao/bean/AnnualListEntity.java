/*
 * Holds a company's yearly report summary as eleven String fields with plain get/set pairs. Every
 * value is text, so the year, the phone and the staff count are kept as given rather than parsed,
 * and any of them is null until set. The same class also serves as the basic section of
 * AnnualDetailEntity, so adding or renaming a field changes what both the report list and the
 * detail section carry.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 企业年报: one year's report in the list (getCompanyJiBenByList), and also the basic
 * section (companyJiBen) of AnnualDetailEntity.
 */
public class AnnualListEntity implements Serializable {

    private String yearYyyy;
    private String companyName;
    private String registrId;
    private String companyPhone;
    private String postalCode;
    private String businessStatus;
    /**
     * jobNumber is a String, so a staff count must be parsed before any arithmetic;
     * Integer.parseInt throws on null, empty or non-digit text.
     */
    private String jobNumber;
    private String email;
    private String companyAddress;
    /**
     * Both stock fields are Strings, not booleans, so their meaning depends on the text itself and
     * nothing here restricts which values they take.
     */
    private String purchaseStock;
    private String stockRightTransfer;

    public String getYearYyyy() {
        return yearYyyy;
    }

    public void setYearYyyy(String yearYyyy) {
        this.yearYyyy = yearYyyy;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRegistrId() {
        return registrId;
    }

    public void setRegistrId(String registrId) {
        this.registrId = registrId;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getPurchaseStock() {
        return purchaseStock;
    }

    public void setPurchaseStock(String purchaseStock) {
        this.purchaseStock = purchaseStock;
    }

    public String getStockRightTransfer() {
        return stockRightTransfer;
    }

    public void setStockRightTransfer(String stockRightTransfer) {
        this.stockRightTransfer = stockRightTransfer;
    }
}

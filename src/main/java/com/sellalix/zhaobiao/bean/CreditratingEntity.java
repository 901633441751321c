/*
 * Holds one credit-rating certificate parsed from JSON, with keys matched by field name. Only id
 * is numeric. count and every date are Strings kept as sent, and the getters return them
 * unchanged, including null.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class CreditratingEntity implements Serializable {

    private String certificateNo;
    /**
     * id is an int that reads as 0 when absent, while uuid carries a separate String identifier.
     */
    private int id;
    private String uuid;
    private String companyName;
    private String creditRating;
    private String certificateStatus;
    /**
     * issueDate and validUntil are raw text, so checking whether a certificate is still valid
     * would need parsing elsewhere.
     */
    private String issueDate;
    private String validUntil;
    /**
     * url is stored exactly as received, with no validation.
     */
    private String url;
    /**
     * count is a String, so a JSON number such as 3 arrives as "3" and must be parsed before any
     * arithmetic.
     */
    private String count;

    public String getCertificateNo() {
        return certificateNo;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreditRating() {
        return creditRating;
    }

    public String getCertificateStatus() {
        return certificateStatus;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getUrl() {
        return url;
    }

    public String getCount() {
        return count;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditRating(String creditRating) {
        this.creditRating = creditRating;
    }

    public void setCertificateStatus(String certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

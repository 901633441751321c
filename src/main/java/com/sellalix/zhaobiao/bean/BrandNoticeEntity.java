/*
 * Holds ten String properties behind getters and setters that neither validate nor convert. Every
 * value stays text, even ones that look like dates or numbers, and each is null until set. The
 * class is Serializable without a declared serialVersionUID, so changing its fields breaks reading
 * back copies serialized earlier.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class BrandNoticeEntity implements Serializable{

    private String applicant;
    private String bdStatus;
    private String brandName;
    private String dateVal;
    /**
     * id and keyId are separate Strings; nothing links them, so setting one leaves the other
     * unchanged.
     */
    private String id;
    private String issueVal;
    private String keyId;
    /**
     * pictureUrl is plain text; nothing checks it, so code that loads it must handle null or
     * malformed values.
     */
    private String pictureUrl;
    private String registerNum;
    private String typeVal;

    public String getApplicant() {
        return applicant;
    }

    public String getBdStatus() {
        return bdStatus;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDateVal() {
        return dateVal;
    }

    public String getId() {
        return id;
    }

    public String getIssueVal() {
        return issueVal;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setBdStatus(String bdStatus) {
        this.bdStatus = bdStatus;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDateVal(String dateVal) {
        this.dateVal = dateVal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueVal(String issueVal) {
        this.issueVal = issueVal;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }
}

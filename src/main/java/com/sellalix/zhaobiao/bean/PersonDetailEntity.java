/*
 * Holds one person record as a mutable bean that a JSON mapper fills through Gson's
 * @SerializedName keys and that callers read through plain getters. Snake-case keys such as
 * registered_major and validity_period map onto camel-case fields, and every other field matches
 * its JSON key by its exact name. No getter substitutes a value for null, so any String field
 * absent from the payload reaches callers as null, while the int and double fields read as zero.
 * The class keeps no shared state and needs no call order, because each accessor reads or writes
 * one field.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class PersonDetailEntity {

    private String name;
    private String code;
    private String grade;
    /**
     * The JSON key certificateof_registration has no underscore between certificate and of. The
     * annotation must match it character for character, or the field stays null.
     */
    @SerializedName("certificateof_registration")
    private String certificateofRegistration;
    @SerializedName("registered_major")
    private String registeredMajor;
    private String province;
    private String company;
    @SerializedName("validity_period")
    private String validityPeriod;
    @SerializedName("practice_qualification_certificate")
    private String practiceQualificationCertificate;
    @SerializedName("issuing_certificate_time")
    private String issuingCertificateTime;
    private String seal;
    /**
     * Maps the key management_numb exactly as written. Renaming the Java field is harmless, but
     * changing this string breaks the binding.
     */
    @SerializedName("management_numb")
    private String managementNumb;
    /**
     * isAttention and popupType carry no annotation, so the payload must use these exact
     * camel-case keys, and a missing key leaves 0.
     */
    private int isAttention;
    private int popupType;
    private String md5;
    /**
     * create_at and update_at are held as double here, unlike the String createAt in
     * RecruitEntity, so a payload sending them as non-numeric text cannot be held in this type.
     */
    @SerializedName("create_at")
    private double createAt;
    @SerializedName("update_at")
    private double updateAt;

    public String getCertificateofRegistration() {
        return certificateofRegistration;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public double getCreateAt() {
        return createAt;
    }

    public String getGrade() {
        return grade;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getIssuingCertificateTime() {
        return issuingCertificateTime;
    }

    public String getManagementNumb() {
        return managementNumb;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getPracticeQualificationCertificate() {
        return practiceQualificationCertificate;
    }

    public String getProvince() {
        return province;
    }

    public String getRegisteredMajor() {
        return registeredMajor;
    }

    public String getSeal() {
        return seal;
    }

    public double getUpdateAt() {
        return updateAt;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setCertificateofRegistration(String certificateofRegistration) {
        this.certificateofRegistration = certificateofRegistration;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreateAt(double createAt) {
        this.createAt = createAt;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setIssuingCertificateTime(String issuingCertificateTime) {
        this.issuingCertificateTime = issuingCertificateTime;
    }

    public void setManagementNumb(String managementNumb) {
        this.managementNumb = managementNumb;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setPracticeQualificationCertificate(String practiceQualificationCertificate) {
        this.practiceQualificationCertificate = practiceQualificationCertificate;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegisteredMajor(String registeredMajor) {
        this.registeredMajor = registeredMajor;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public void setUpdateAt(double updateAt) {
        this.updateAt = updateAt;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}

/*
 * Holds twelve String properties for one record and inherits the rest from BaseADEntity. Five
 * fields carry Gson @SerializedName annotations, so Gson reads and writes them under the
 * snake_case keys shown while the Java names stay camelCase. Under Gson's default policy the other
 * seven map under their own field names. Getters and setters pass values through unchanged, and
 * every field is null until it is set or filled from JSON.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class BuilderEnquiryEntity extends BaseADEntity{

    private String province;
    private String company;
    private String name;
    private String code;
    private String grade;
    /**
     * Because of this annotation, Gson fills the field only from the key validity_period, not from
     * validityPeriod. Renaming the Java field does not change that key.
     */
    @SerializedName("validity_period")
    private String validityPeriod;
    @SerializedName("issuing_certificate_time")
    private String issuingCertificateTime;
    @SerializedName("certificateof_registration")
    private String certificateofRegistration;
    @SerializedName("practice_qualification_certificate")
    private String practiceQualificationCertificate;
    @SerializedName("registered_major")
    private String registeredMajor;
    /**
     * md5 has no annotation, so Gson matches the key md5 exactly. Nothing here computes or checks
     * the value.
     */
    private String md5;
    /**
     * word has no annotation either, so its JSON key is the field name; renaming the field changes
     * the key.
     */
    private String word;

    public String getProvince() {
        return province;
    }

    public String getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getGrade() {
        return grade;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getIssuingCertificateTime() {
        return issuingCertificateTime;
    }

    public String getCertificateofRegistration() {
        return certificateofRegistration;
    }

    public String getPracticeQualificationCertificate() {
        return practiceQualificationCertificate;
    }

    public String getRegisteredMajor() {
        return registeredMajor;
    }

    public String getMd5() {
        return md5;
    }

    public String getWord() {
        return word;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setIssuingCertificateTime(String issuingCertificateTime) {
        this.issuingCertificateTime = issuingCertificateTime;
    }

    public void setCertificateofRegistration(String certificateofRegistration) {
        this.certificateofRegistration = certificateofRegistration;
    }

    public void setPracticeQualificationCertificate(String practiceQualificationCertificate) {
        this.practiceQualificationCertificate = practiceQualificationCertificate;
    }

    public void setRegisteredMajor(String registeredMajor) {
        this.registeredMajor = registeredMajor;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class CopyrightEntity {

    private String abbreviation;
    private String citizenship;
    private String classification;
    private String company;
    private String copyright;
    /**
     * full_name is stored in fullName beside abbreviation; no link between the two is enforced
     * here.
     */
    @SerializedName("full_name")
    private String fullName;
    private String industry;
    /**
     * publish_date and register_date are raw strings, so comparing or sorting them goes by the
     * server's text format.
     */
    @SerializedName("publish_date")
    private String publishDate;
    private String register;
    @SerializedName("register_date")
    private String registerDate;
    /**
     * version is a String, so values such as "1.0" or "V2" are kept as sent and never compared
     * numerically.
     */
    private String version;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getClassification() {
        return classification;
    }

    public String getCompany() {
        return company;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getRegister() {
        return register;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getVersion() {
        return version;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

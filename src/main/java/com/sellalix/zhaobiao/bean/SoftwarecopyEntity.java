/*
 * Holds one record of six Strings bound by Gson. full_name and publish_date map onto camel-case
 * fields, while register, abbreviation, version and classification use their own names as keys.
 * Dates and versions stay unparsed text, and any absent key reads as null because no getter
 * substitutes a value.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class SoftwarecopyEntity {

    @SerializedName(value = "full_name")
    private String fullName;
    private String register;
    private String abbreviation;
    private String version;
    private String classification;
    /**
     * The annotation string must equal the payload key exactly, and renaming the Java field does
     * not change the binding.
     */
    @SerializedName(value = "publish_date")
    private String publishDate;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getClassification() {
        return classification;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getRegister() {
        return register;
    }

    public String getVersion() {
        return version;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

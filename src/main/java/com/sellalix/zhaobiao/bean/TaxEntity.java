/*
 * Holds one record of Strings and an int id bound by Gson. identification_code and tax_rating map
 * onto camel-case fields, while year, company and grade match by name. year stays a String, so no
 * numeric sorting or range check happens here.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class TaxEntity {

    private String year;
    private String company;
    @SerializedName(value = "identification_code")
    private String identificationCode;
    /**
     * grade and taxRating are separate fields filled from different keys, and nothing here relates
     * one to the other.
     */
    private String grade;
    @SerializedName(value = "tax_rating")
    private String taxRating;
    private int id;

    public String getCompany() {
        return company;
    }

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    public String getTaxRating() {
        return taxRating;
    }

    public String getYear() {
        return year;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentificationCode(String identificationCode) {
        this.identificationCode = identificationCode;
    }

    public void setTaxRating(String taxRating) {
        this.taxRating = taxRating;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

/*
 * Holds one recruitment listing as String fields bound by Gson: create_at and postal_address map
 * onto camel-case fields, and the other fields use their own names as keys. All fields are
 * Strings, including number, salary and createAt, so nothing is parsed or validated here, and an
 * absent key reads as null.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class RecruitEntity {

    private String number;
    private String post;
    private String salary;
    private String experience;
    private String city;
    /**
     * Here create_at stays a String, whereas PersonDetailEntity maps the same key to a double.
     */
    @SerializedName(value = "create_at")
    private String createAt;
    @SerializedName(value = "postal_address")
    private String postalAddress;

    public String getCity() {
        return city;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getExperience() {
        return experience;
    }

    public String getNumber() {
        return number;
    }

    public String getPost() {
        return post;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getSalary() {
        return salary;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}

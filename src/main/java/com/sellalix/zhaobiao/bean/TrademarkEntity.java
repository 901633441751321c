/*
 * Holds one trademark record read from JSON, all fields as strings with plain getters and setters.
 * The Gson annotations bind the snake_case keys apply_at, brand_name and registration_number to
 * camelCase fields, while id and international bind by their own names.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description:   商标
 */
public class TrademarkEntity {

    /**
     * The application date stays as text; nothing here parses it.
     */
    @SerializedName("apply_at")
    private String applyAt;
    @SerializedName("brand_name")
    private String brandName;
    /**
     * The id is a string here, unlike the int ids of several other records.
     */
    private String id;
    private String international;
    @SerializedName("registration_number")
    private String registrationNumber;

    public String getApplyAt() {
        return applyAt;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getId() {
        return id;
    }

    public String getInternational() {
        return international;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setApplyAt(String applyAt) {
        this.applyAt = applyAt;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternational(String international) {
        this.international = international;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }
}

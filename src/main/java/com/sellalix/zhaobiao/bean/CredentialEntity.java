/*
 * Holds a certificate's code, name and two date strings parsed from JSON. Three keys are mapped
 * with @SerializedName, and code matches by field name.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class CredentialEntity {

    private String code;
    @SerializedName("book_name")
    private String bookName;
    /**
     * effective_at and opening_date stay as text, so no date checks happen here.
     */
    @SerializedName("effective_at")
    private String effectiveAt;
    @SerializedName("opening_date")
    private String openingDate;

    public String getBookName() {
        return bookName;
    }

    public String getCode() {
        return code;
    }

    public String getEffectiveAt() {
        return effectiveAt;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEffectiveAt(String effectiveAt) {
        this.effectiveAt = effectiveAt;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }
}

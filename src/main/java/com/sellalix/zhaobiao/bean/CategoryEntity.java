/*
 * Describes one category parsed from JSON. It adds an isCheck flag that sits beside the server
 * fields, and the getters and setters read and write fields directly. As a Serializable class with
 * no declared serialVersionUID, its serialized form depends on the current field set.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryEntity implements Serializable {

    private String id;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("create_date")
    private String createDate;
    /**
     * sort is an int, so a missing key gives 0 and such entries share that value.
     */
    private int sort;
    private String icon;

    /**
     * isCheck has no annotation and starts false. Gson would only set it from a key spelled
     * exactly isCheck, and setCheck flips it afterwards.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getSort() {
        return sort;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Prints id unquoted and the other strings in quotes. isCheck is left out, so two entries that
     * differ only in that flag print the same.
     */
    @Override
    public String toString() {
        return "CategoryEntity{" +
                "id=" + id +
                ", categoryName='" + categoryName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", sort=" + sort +
                ", icon='" + icon + '\'' +
                '}';
    }
}

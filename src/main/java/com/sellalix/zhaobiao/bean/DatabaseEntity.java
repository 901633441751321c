/*
 * Pairs a name with either an Integer image resource or an image URL, and optionally a type
 * string. The three constructors decide which of these are filled and leave the others null.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class DatabaseEntity implements Serializable {

    private String name;
    /**
     * Boxed Integer, so it stays null when the name-and-URL constructor is used.
     */
    private Integer imageRes;

    private String imageUrl;
    /**
     * 查询接口所需参数
     */
    private String type;

    public DatabaseEntity(String name, Integer imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public DatabaseEntity(String name, Integer imageRes, String type) {
        this.name = name;
        this.imageRes = imageRes;
        this.type = type;
    }

    public DatabaseEntity(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Never returns null. A type left unset by the first or third constructor comes back as an
     * empty string, so callers can pass it on without a check.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}

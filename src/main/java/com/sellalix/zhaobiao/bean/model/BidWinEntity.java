/*
 * Data holder for one bid-win listing with plain getters and setters that store and return fields
 * unchanged, except two getters that change what they return. getIkword returns a non-null list by
 * swapping a null or empty list for a new ArrayList it keeps in the field. getWord maps null to an
 * empty string. Every other getter, including getCategory, can return null.
 */
package com.sellalix.zhaobiao.bean.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.bean.BaseADEntity;

import java.util.ArrayList;
import java.util.List;

public class BidWinEntity extends BaseADEntity {

    private String address;
    private String area;
    /**
     * Unlike ikword, this list has no guard in its getter, so callers must handle null.
     */
    private List<String> category;
    private String companyName;
    private String createTime;
    private String id;
    private List<String> ikword;
    /**
     * Kept as a String, not a boolean; nothing in this class interprets its value.
     */
    private String isShowWordInContent;
    private String md5;
    private String money;
    private String newTitle;
    private String phone;
    private String tenderUnit;
    private String time;
    private String type;
    private String typeName;
    private String winCompany;
    private String winContactPhone;
    /**
     * Stored as text like money; no numeric parsing or comparison is done here.
     */
    private String winPrice;
    private String winTitle;
    private String word;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public List<String> getIkword() {
        // ObjectUtils.isEmpty is true for both null and a zero-size list. For example, after
        // setIkword(Collections.emptyList()) this replaces it with a mutable ArrayList, so adding
        // to the result works instead of throwing UnsupportedOperationException, and the caller's
        // list is no longer referenced.
        if (ObjectUtils.isEmpty(ikword)) {
            ikword = new ArrayList<>();
        }

        // Returns the stored list itself, not a copy, so changes made through it change this
        // entity.
        return ikword;
    }

    public String getIsShowWordInContent() {
        return isShowWordInContent;
    }

    public String getMd5() {
        return md5;
    }

    public String getMoney() {
        return money;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public String getPhone() {
        return phone;
    }

    public String getTenderUnit() {
        return tenderUnit;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWinCompany() {
        return winCompany;
    }

    public String getWinContactPhone() {
        return winContactPhone;
    }

    public String getWinPrice() {
        return winPrice;
    }

    public String getWinTitle() {
        return winTitle;
    }

    public String getWord() {
        // A null word reads as "", so callers can use string methods without a null check; an
        // unset word and one set to "" look the same.
        return word == null ? "" : word;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIkword(List<String> ikword) {
        // Stores the caller's list without copying; later edits to that list show through
        // getIkword unless it was empty and got replaced.
        this.ikword = ikword;
    }

    public void setIsShowWordInContent(String isShowWordInContent) {
        this.isShowWordInContent = isShowWordInContent;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTenderUnit(String tenderUnit) {
        this.tenderUnit = tenderUnit;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWinCompany(String winCompany) {
        this.winCompany = winCompany;
    }

    public void setWinContactPhone(String winContactPhone) {
        this.winContactPhone = winContactPhone;
    }

    public void setWinPrice(String winPrice) {
        this.winPrice = winPrice;
    }

    public void setWinTitle(String winTitle) {
        this.winTitle = winTitle;
    }

    public void setWord(String word) {
        this.word = word;
    }

}

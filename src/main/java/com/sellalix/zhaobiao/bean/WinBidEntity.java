/*
 * Data holder for one winning-bid record, built for Gson: the @SerializedName annotations bind
 * snake_case JSON keys such as bid_num and winning_time to camelCase fields, while company, id,
 * mobile, money and title keep the same name as their key. Every field has a plain getter and
 * setter with no checks or conversion, so values read back exactly as parsed or set; a key absent
 * from the JSON leaves its String field null and its int field 0.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinBidEntity extends BaseADEntity implements Serializable {

    @SerializedName("architect_name")
    private String architectName;
    @SerializedName("bid_num")
    private int bidNum;
    private String company;
    @SerializedName("company_md5")
    private String companyMd5;
    private String id;
    @SerializedName("is_buy")
    private int isBuy;//1是 0否
    private String mobile;
    /**
     * Amount is kept as text; nothing in this class parses it or checks its format.
     */
    private String money;
    @SerializedName("register_code")
    private String registerCode;
    private String title;
    @SerializedName("winning_area")
    private String winningArea;
    @SerializedName("winning_content")
    private String winningContent;
    /**
     * Held as the raw string from the source; no date parsing or time-zone handling happens here.
     */
    @SerializedName("winning_time")
    private String winningTime;

    public String getArchitectName() {
        return architectName;
    }

    public int getBidNum() {
        return bidNum;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyMd5() {
        return companyMd5;
    }

    public String getId() {
        return id;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getTitle() {
        return title;
    }

    public String getWinningArea() {
        return winningArea;
    }

    public String getWinningContent() {
        return winningContent;
    }

    public String getWinningTime() {
        return winningTime;
    }

    public void setArchitectName(String architectName) {
        this.architectName = architectName;
    }

    public void setBidNum(int bidNum) {
        this.bidNum = bidNum;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyMd5(String companyMd5) {
        this.companyMd5 = companyMd5;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWinningArea(String winningArea) {
        this.winningArea = winningArea;
    }

    public void setWinningContent(String winningContent) {
        this.winningContent = winningContent;
    }

    public void setWinningTime(String winningTime) {
        this.winningTime = winningTime;
    }
}

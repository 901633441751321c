/*
 * Holds one followed winning-bid row: id, company, title, area, time, amount and phone as Strings,
 * plus the search word to highlight. It extends BaseADEntity, which is what lets advert rows share
 * the same list. Its getters and setters only pass values through.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 关注的中标 (selectWinbidAqttention). word is the text to highlight; an advert row
 * carries its ADEntity instead.
 */
public class BidWinListEntity extends BaseADEntity implements Serializable {

    private String id;
    private String companyName;
    private String winTitle;
    /**
     * Null until set, so highlighting code must check it before searching the title for it.
     */
    private String word;
    private String area;
    private String time;
    /**
     * money is text, not a number, so it is shown as given and can't be summed or sorted by value
     * without parsing it first.
     */
    private String money;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWinTitle() {
        return winTitle;
    }

    public void setWinTitle(String winTitle) {
        this.winTitle = winTitle;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

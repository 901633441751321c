/*
 * Holds one listing summary with String fields and the ints id and type, all matched to JSON keys
 * by field name. Only getKeyWord guards against null, returning an empty String; the other getters
 * return fields as stored.
 */
package com.sellalix.zhaobiao.bean;

public class SupplymarketEntity {

    private String money;
    private String industry;
    /**
     * The field is spelled creatTime, so a name-based mapper fills it only from a key spelled the
     * same way, not from createTime.
     */
    private String creatTime;
    private int id;
    private String area;
    private int type;
    private String title;
    private String keyWord;

    public String getArea() {
        return area;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public int getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one supply listing whose String getters return "" in place of null, so display code needs
 * no null checks. id and type are primitives that read 0 when never set.
 */
package com.sellalix.zhaobiao.bean;

public class MySupplyEntity {

    /**
     id : 10
     title :
     money : 4
     industry : 6
     type : 1
     creatTime : 2018-03-08 15:30:56
     */

    private int id;
    private String title;
    private String money;
    private String area;
    private String industry;
    /**
     * A primitive int, so an absent value cannot be told apart from an explicit 0.
     */
    private int type;
    private String creatTime;

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getCreatTime() {
        return creatTime == null ? "" : creatTime;
    }

    public int getId() {
        return id;
    }

    public String getIndustry() {
        return industry == null ? "" : industry;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters store null as given; the swap to "" happens only on read, so the field itself can
     * still be null.
     */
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

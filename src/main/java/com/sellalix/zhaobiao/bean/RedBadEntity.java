/*
 * Holds one record of ints and Strings with no mapping annotations, so each JSON key must match a
 * field name exactly. Only getDoorSill replaces null, returning an empty String, so getName and
 * getEffectiveTime can still return null.
 */
package com.sellalix.zhaobiao.bean;

public class RedBadEntity {

    /**
     * moneyLimit and money are ints, so fractional amounts cannot be represented, and an absent
     * key reads as 0.
     */
    private int moneyLimit;
    private int money;
    private int uid;
    private String effectiveTime;
    private int redbagId;
    private int priceId;
    private String doorSill;
    private String name;
    private int id;

    public String getDoorSill() {
        // Substitutes "" when doorSill was never set or was set to null, so callers can append or
        // compare it without a null check.
        return doorSill == null ? "" : doorSill;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public int getMoneyLimit() {
        return moneyLimit;
    }

    public String getName() {
        return name;
    }

    public int getPriceId() {
        return priceId;
    }

    public int getRedbagId() {
        return redbagId;
    }

    public int getUid() {
        return uid;
    }

    public void setDoorSill(String doorSill) {
        this.doorSill = doorSill;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMoneyLimit(int moneyLimit) {
        this.moneyLimit = moneyLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public void setRedbagId(int redbagId) {
        this.redbagId = redbagId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}

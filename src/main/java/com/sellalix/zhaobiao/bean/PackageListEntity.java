/*
 * Holds one purchasable package plan with pricing, duration and status values, plus an isClick
 * flag not present in the sample above. Every numeric field is a primitive, so any field never set
 * reads 0 rather than null. Only dailyPrice is a double; the other prices are ints and hold whole
 * numbers only.
 */
package com.sellalix.zhaobiao.bean;

public class PackageListEntity {

    /**
     id : 2
     name : 试用
     type : 1
     day : 5
     dailyPrice : 0
     originalPrice : 0
     discountPrice : 0
     knockMoney : 0
     status : 1
     addUser :
     createTime : 1517566437
     updateTime : 1517566437
     updateUser :
     isRecommend : 0
     givingDays : 0
     priceType : 7
     orderName : zfpl07
     */

    private int id;
    private String name;
    private int type;
    private int day;
    /**
     * The only fractional price. As a double, decimal amounts such as 0.1 are approximated in
     * binary, so summing or comparing daily prices exactly can drift by tiny amounts.
     */
    private double dailyPrice;
    /**
     * Whole-number prices. No relation between originalPrice, discountPrice and knockMoney is
     * computed here; each is stored and returned independently.
     */
    private int originalPrice;
    private int discountPrice;
    private int knockMoney;
    private int status;
    private String addUser;
    /**
     * Stored as an int; the sample value 1517566437 fits because Integer.MAX_VALUE is 2147483647,
     * but a larger value cannot be held.
     */
    private int createTime;
    private int updateTime;
    private String updateUser;
    private int isRecommend;
    private int givingDays;
    private int priceType;
    private String orderName;

    /**
     * The JavaBeans accessors are isClick() and setClick(boolean), so bean introspection sees a
     * property named click, while reflection-based mappers that read fields see the name isClick.
     */
    private boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public String getAddUser() {
        return addUser;
    }

    public int getCreateTime() {
        return createTime;
    }

    public double getDailyPrice() {
        return dailyPrice;
    }

    public int getDay() {
        return day;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getGivingDays() {
        return givingDays;
    }

    public int getId() {
        return id;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getKnockMoney() {
        return knockMoney;
    }

    public String getName() {
        return name;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGivingDays(int givingDays) {
        this.givingDays = givingDays;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setKnockMoney(int knockMoney) {
        this.knockMoney = knockMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}

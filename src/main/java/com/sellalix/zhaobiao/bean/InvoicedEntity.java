/*
 * Holds one invoice application with order, buyer and mailing details. Values are stored exactly
 * as given; no field is validated or derived from another.
 */
package com.sellalix.zhaobiao.bean;

public class InvoicedEntity {

    /**
     * applyStatus and invoiceType are int codes whose meanings are not set in this class; an
     * absent value reads as 0.
     */
    private int applyStatus;
    private String citys;
    /**
     * createTime and updateTime are ints while date is a separate String, so the class carries
     * both forms and does nothing to keep them in step.
     */
    private int createTime;
    private String date;
    private String dutyParagraph;
    private int id;
    private String invoiceHead;
    private int invoiceType;
    /**
     * An int, so fractional amounts cannot be held; the unit is not stated in this class.
     */
    private int money;
    /**
     * orderId and orderNo are separate Strings; neither is derived from the other.
     */
    private String orderId;
    private String orderName;
    private String orderNo;
    private int updateTime;
    private String userAddress;
    private String userName;
    private String userPhone;

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getCitys() {
        return citys;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}

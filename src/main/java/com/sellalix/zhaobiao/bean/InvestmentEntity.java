/*
 * Holds one company entry of the investment list: name, legal representative, state, founding
 * date, registered capital and a paid-in to registered capital ratio, all as strings exactly as
 * received.
 */
package com.sellalix.zhaobiao.bean;

public class InvestmentEntity {

    private String registered_capital;//注册资本

    private String com_state;//企业状态

    private String com_legal;//法定代表人

    private String companyName;//企业名称

    private String date_posted;//成立日期

    /**
     * Only the text is kept; no ratio is computed or parsed here, so numeric use needs conversion
     * by the caller.
     */
    private String money_bilv;//实缴资本/注册资本

    public String getCom_legal() {
        return com_legal;
    }

    public String getCom_state() {
        return com_state;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDate_posted() {
        return date_posted;
    }

    public String getMoney_bilv() {
        return money_bilv;
    }

    public String getRegistered_capital() {
        return registered_capital;
    }

    public void setCom_legal(String com_legal) {
        this.com_legal = com_legal;
    }

    public void setCom_state(String com_state) {
        this.com_state = com_state;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDate_posted(String date_posted) {
        this.date_posted = date_posted;
    }

    public void setMoney_bilv(String money_bilv) {
        this.money_bilv = money_bilv;
    }

    public void setRegistered_capital(String registered_capital) {
        this.registered_capital = registered_capital;
    }
}

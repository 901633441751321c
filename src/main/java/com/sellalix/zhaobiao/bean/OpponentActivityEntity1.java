/*
 * Holds three per-company int counters (business, bid and judicial) plus the company name, and
 * extends BaseADEntity as a Serializable class. Each counter is a primitive that reads 0 when
 * never set, so a missing value looks the same as a zero count.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class OpponentActivityEntity1 extends BaseADEntity implements Serializable {

    /**
     * business : 0
     * bid : 0
     * judicial : 0
     * company : 1111
     */

    private int business;
    private int bid;
    private int judicial;
    private String company;

    public int getBid() {
        return bid;
    }

    public int getBusiness() {
        return business;
    }

    public String getCompany() {
        return company;
    }

    public int getJudicial() {
        return judicial;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setJudicial(int judicial) {
        this.judicial = judicial;
    }
}

package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Both money fields are strings, kept exactly as sent and never parsed to numbers here.
 */
public class ShareholderEntity {

    private String name;
    @SerializedName("amount_invested")
    private String amountInvested;
    @SerializedName("money_renjiao")
    private String moneyRenjiao;

    public String getAmountInvested() {
        return amountInvested;
    }

    public String getMoneyRenjiao() {
        return moneyRenjiao;
    }

    public String getName() {
        return name;
    }

    public void setAmountInvested(String amountInvested) {
        this.amountInvested = amountInvested;
    }

    public void setMoneyRenjiao(String moneyRenjiao) {
        this.moneyRenjiao = moneyRenjiao;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Serializable holder for one financing entry: proportion, date, investor, valuation, amount and
 * number. All are kept as raw Strings with a getter and setter each and no parsing or checks.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class FinanceEntity implements Serializable {

    private String proportion;
    private String date;
    private String investor;
    private String valuation;
    /**
     * The snake_case field and accessor names are kept as they stand, so any name-based mapping
     * sees amount_of_money, not a camelCase form.
     */
    private String amount_of_money;
    private String number;

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public String getAmount_of_money() {
        return amount_of_money;
    }

    public void setAmount_of_money(String amount_of_money) {
        this.amount_of_money = amount_of_money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}

/*
 * Carries a type with an optional province and payment type. The three constructors fill the first
 * one, two or three of these, and the getters return the fields as stored, null included.
 */
package com.sellalix.zhaobiao.event;

public class DialogEvent {

    private String type;
    private String province;
    private String paytype;

    public String getPaytype() {
        return paytype;
    }

    public String getProvince() {
        return province;
    }

    public String getType() {
        return type;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DialogEvent(String type, String province) {
        this.type = type;
        this.province = province;
    }

    /**
     * province and paytype stay null when only the type is given, and their getters do not replace
     * null.
     */
    public DialogEvent(String type) {
        this.type = type;
    }

    public DialogEvent(String type, String province, String paytype) {
        this.type = type;
        this.province = province;
        this.paytype = paytype;
    }

}

/*
 * Carries a single type string whose getter returns an empty string when the field is null.
 */
package com.sellalix.zhaobiao.event;

public class VipEvent {

    private String type;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public VipEvent(String type) {
        this.type = type;
    }

}

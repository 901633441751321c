/*
 * Holds one public type string; getType turns a null type into an empty string.
 */
package com.sellalix.zhaobiao.event;

public class GongxuEvent {

    /**
     * Direct reads of this public field skip the null-to-empty mapping in getType.
     */
    public String type;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GongxuEvent(String type) {
        this.type = type;
    }

}

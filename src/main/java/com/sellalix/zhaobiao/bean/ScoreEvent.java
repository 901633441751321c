/*
 * Carries one type String as an event payload, and its getter returns an empty String instead of
 * null.
 */
package com.sellalix.zhaobiao.bean;

public class ScoreEvent {

    public ScoreEvent(String type) {
        this.type = type;
    }

    private String type;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.sellalix.zhaobiao.event;

/**
 * Sticky: the user information was changed, so the user centre reloads it.
 */
public class UserInfoEvent {

    private String type;

    public UserInfoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

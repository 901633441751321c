package com.sellalix.zhaobiao.event;

/**
 * The user is logged out: by the server (code -2), by logging out or by closing the account.
 * type is "-2" at every caller.
 */
public class QuitEvent {

    private String type;

    public QuitEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Event holding today's sign-in state as an int; the constructor accepts any value without
 * checking it.
 */
package com.sellalix.zhaobiao.event;

/**
 * Sticky: today's sign-in state (1 signed in).
 */
public class UserSigninEvent {

    private int type;

    public UserSigninEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

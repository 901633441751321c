package com.sellalix.zhaobiao.event;

/**
 * Whether there are unread pushes, for the badge in the user centre.
 */
public class UnreadPushEvent {

    private boolean aBoolean;

    public UnreadPushEvent(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public boolean getaBoolean() {
        return aBoolean;
    }

    public void setABoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}

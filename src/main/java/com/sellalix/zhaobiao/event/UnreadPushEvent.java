package com.sellalix.zhaobiao.event;

/**
 * Whether there are unread pushes, for the badge in the user centre.
 */
public class UnreadPushEvent {

    private boolean unreadPush;

    public UnreadPushEvent(boolean unreadPush) {
        this.unreadPush = unreadPush;
    }

    public boolean isUnreadPush() {
        return unreadPush;
    }

    public void setUnreadPush(boolean unreadPush) {
        this.unreadPush = unreadPush;
    }
}

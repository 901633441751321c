/*
 * Wraps a single follow tag, set when the event is built and changeable by setter; the getter may
 * return null.
 */
package com.sellalix.zhaobiao.event;

public class FollowEvent {

    private String followTag;

    public String getFollowTag() {
        return followTag;
    }

    public void setFollowTag(String followTag) {
        this.followTag = followTag;
    }

    public FollowEvent(String followTag) {
        this.followTag = followTag;
    }
}

package com.sellalix.zhaobiao.event;

/**
 * A request found the device offline; tag names the request.
 */
public class NetworkEvent {

    private String tag;

    public NetworkEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

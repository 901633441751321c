/*
 * Pairs a url with a type string. Both getters return an empty string in place of null, so callers
 * can compare the values without a null check.
 */
package com.sellalix.zhaobiao.event;

public class PopEvent {
    private String url;
    private String type;

    public PopEvent(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

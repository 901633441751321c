/*
 * Holds one news row as four Strings (id, title, tags and publish time) with plain get/set pairs.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 资讯列表的一条 (快讯, 市场, 政策, 动态). id opens InfoNewsDetailFragment.
 */
public class InfoNewsEntity implements Serializable {

    private String id;
    private String title;
    /**
     * tags is one String, not a list, so any splitting into separate tags happens in the code that
     * shows it.
     */
    private String tags;
    /**
     * pubTime is text; nothing here checks its format before it is displayed or parsed.
     */
    private String pubTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }
}

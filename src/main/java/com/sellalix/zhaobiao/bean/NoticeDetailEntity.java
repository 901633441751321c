package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 详情页的一行: a label and its value. Rows with an empty value are hidden.
 */
public class NoticeDetailEntity implements Serializable {

    private String name;
    private String content;

    public NoticeDetailEntity(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

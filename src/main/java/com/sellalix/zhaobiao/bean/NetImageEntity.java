package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 上传后的图片 (uploadImages): id is sent back with the form, path is shown.
 * Pictures already on the server are made with id 0.
 */
public class NetImageEntity implements Serializable {

    private int id;
    private String path;

    public NetImageEntity() {
    }

    public NetImageEntity(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Holds one advert as plain get/set pairs with no logic of its own; callers read the content, the
 * two img fields, url and status. It is Serializable, so Java serialization can write it out
 * together with any Serializable object that holds it.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 广告位的一条广告 (getbannerorpostion): the image, where a tap leads and its status.
 * RxADInfo caches only status 1.
 */
public class ADEntity implements Serializable {

    private String content;
    private String imgJumpLocation;
    private String imgReturnUrl;
    private String url;
    /**
     * An int is never null: if it is never set it stays 0, which is not the status 1 that gets
     * cached.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgJumpLocation() {
        return imgJumpLocation;
    }

    public void setImgJumpLocation(String imgJumpLocation) {
        this.imgJumpLocation = imgJumpLocation;
    }

    public String getImgReturnUrl() {
        return imgReturnUrl;
    }

    public void setImgReturnUrl(String imgReturnUrl) {
        this.imgReturnUrl = imgReturnUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

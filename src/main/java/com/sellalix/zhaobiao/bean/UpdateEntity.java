/*
 * Holds the newer version offered by the server, its download address and a force flag.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 新版本 (checkUpdate): isFoce 2 forces the update; url is the apk.
 */
public class UpdateEntity implements Serializable {

    private String version;
    private String url;
    /**
     * Stays 0 when the reply omits it, so only an explicit 2 forces the update.
     */
    private int isFoce;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsFoce() {
        return isFoce;
    }

    public void setIsFoce(int isFoce) {
        this.isFoce = isFoce;
    }
}

/*
 * Holds a version string plus an ad flag and optional ad details, with toString printing all
 * three. The nested AdInfoBean carries the ad's image path, url and link and prints them the same
 * way. Both classes are Serializable, and each toString is marked @NotNull because string
 * concatenation always yields a non-null result, with null fields printed as 'null'.
 */
package com.sellalix.zhaobiao.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

//版本使用

public class VersionEntity implements Serializable {

    private String version;
    /**
     * The fastjson annotation maps key ad_info to this field; it has no Gson annotation, unlike
     * imgPath below.
     */
    @JSONField(name = "ad_info")
    private AdInfoBean adInfo;
    /**
     * An int that stays 0 when not set.
     */
    private int ad;

    public int getAd() {
        return ad;
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @NotNull
    @Override
    public String toString() {
        return "VersionEntity{" +
                "version='" + version + '\'' +
                ", adInfo=" + adInfo +
                ", ad=" + ad +
                '}';
    }

    public static class AdInfoBean implements Serializable{

        /**
         * Gson maps img_path here; this field has no fastjson annotation.
         */
        @SerializedName("img_path")
        private String imgPath;
        private String url;
        private String link;

        public String getImgPath() {
            return imgPath;
        }

        public String getLink() {
            return link;
        }

        public String getUrl() {
            return url;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @NotNull
        @Override
        public String toString() {
            return "AdInfoBean{" +
                    "img_path='" + imgPath + '\'' +
                    ", url='" + url + '\'' +
                    ", link='" + link + '\'' +
                    '}';
        }
    }
}

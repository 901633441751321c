/*
 * Holds one past feedback entry: its type code, time, text and attached images, with each image
 * split into a domain and a path. The images are a list of ImagesBean, which must stay
 * Serializable along with the outer class.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 历史反馈 (selectFeedbackByUserid). type 1 功能异常, 2 产品建议, else 其他问题.
 */
public class HistoricalEntity implements Serializable {

    /**
     * Any value other than 1 or 2, including the default 0 of an unset int, falls into 其他问题.
     */
    private int type;
    private String times;
    private String content;
    /**
     * Null when never set rather than an empty list, so check it before counting or showing
     * pictures.
     */
    private List<ImagesBean> images;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * The picture is at "http://" + domain + path.
     */
    public static class ImagesBean implements Serializable {

        private String domain;
        private String path;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}

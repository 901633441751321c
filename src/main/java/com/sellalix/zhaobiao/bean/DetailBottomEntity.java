/*
 * Plain mutable holder for attention, download and phone strings, an int popup type, and a title
 * with a URL. Unlike several neighbouring beans, it does not implement Serializable.
 */
package com.sellalix.zhaobiao.bean;

public class DetailBottomEntity {
    private String attention;
    private String download;
    private String phone;
    /**
     * Defaults to 0 when never set, and no range is checked.
     */
    private int popupType;
    /**
     * Starts as "1.pdf", so getTitle returns that name until setTitle replaces it. Calling
     * setTitle(null) does clear it.
     */
    private String title = "1.pdf";
    private String url;

    public String getAttention() {
        return attention;
    }

    public String getDownload() {
        return download;
    }

    public String getPhone() {
        return phone;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

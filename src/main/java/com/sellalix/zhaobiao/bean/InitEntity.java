/*
 * Holds app-wide settings: sharing texts, contact details, payment and verification addresses and
 * a captcha id. Some fields start with built-in defaults, and three getters add their own
 * fallbacks, so callers can read those values without null checks. Every field is a String, and
 * the class implements Serializable so an instance can be passed or stored whole.
 */
package com.sellalix.zhaobiao.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

public class InitEntity implements Serializable {

    /**
     * The defaults of aboutCompanyName, shareTitle and shareDescription hold only until a setter
     * runs; passing null replaces them, and their getters then return null.
     */
    private String aboutCompanyName = "示例网络有限责任公司";
    private String shareTitle = "鹰眼通";
    private String aboutQQ = "";
    private String shareUrl = "";
    private String shareDescription = "鹰眼通";
    /**
     * wapUrl, payUrl, verifyUrl, hbCounter, txCaptchaAppId and the two share titles below have no
     * default and no getter fallback, so they can be null.
     */
    private String wapUrl;
    private String payUrl;
    private String newPayUrl;
    private String servicePhone = "";
    private String protocol = "";
    private String hbCounter;
    private String verifyUrl;

    private String txCaptchaAppId;

    private String companyShareTitle;
    private String bidShareTitle;

    public String getAboutCompanyName() {
        return aboutCompanyName;
    }

    public String getAboutQQ() {
        return aboutQQ;
    }

    public String getBidShareTitle() {
        return bidShareTitle;
    }

    public String getCompanyShareTitle() {
        return companyShareTitle;
    }

    public String getHbCounter() {
        return hbCounter;
    }

    public String getNewPayUrl() {
        // Returns "" instead of null so callers can test emptiness directly; an empty string
        // passes through unchanged.
        return newPayUrl == null ? "" : newPayUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getProtocol() {
        return protocol == null ? "" : protocol;
    }

    public String getServicePhone() {
        // Unlike the other fallbacks this one also covers the empty string: ObjectUtils.isEmpty is
        // true for both null and "", so the initial "" and a later null both yield the fixed
        // number.
        return ObjectUtils.isEmpty(servicePhone) ? "400-000-0000" : servicePhone;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTxCaptchaAppId() {
        return txCaptchaAppId;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setAboutCompanyName(String aboutCompanyName) {
        this.aboutCompanyName = aboutCompanyName;
    }

    public void setAboutQQ(String aboutQQ) {
        this.aboutQQ = aboutQQ;
    }

    public void setBidShareTitle(String bidShareTitle) {
        this.bidShareTitle = bidShareTitle;
    }

    public void setCompanyShareTitle(String companyShareTitle) {
        this.companyShareTitle = companyShareTitle;
    }

    public void setHbCounter(String hbCounter) {
        this.hbCounter = hbCounter;
    }

    public void setNewPayUrl(String newPayUrl) {
        this.newPayUrl = newPayUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * The only setter that returns this, so it can be chained; every other setter returns void.
     */
    public InitEntity setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTxCaptchaAppId(String txCaptchaAppId) {
        this.txCaptchaAppId = txCaptchaAppId;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }
}

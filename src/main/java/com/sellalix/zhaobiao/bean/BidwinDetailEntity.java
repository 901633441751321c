/*
 * Holds one winning-bid detail record as mutable fields with getters and setters and no other
 * behaviour. Every String field starts as an empty string and every int field as 0, so a freshly
 * constructed instance never returns null from a getter until a setter stores null. Setters assign
 * their argument directly, with no checks or trimming.
 */
package com.sellalix.zhaobiao.bean;

/**
 * 中标信息详情
 *
 */
public class BidwinDetailEntity {

    /**
     * winTime and winAmount are held as text, so sorting by time or summing amounts needs parsing
     * first; the empty-string default would make Integer.parseInt throw NumberFormatException.
     */
    private String winTime = "";
    /**
     * The four int fields default to 0, which cannot be told apart from a real zero value.
     */
    private int tenderUnitAchievement;
    private int companyArchitect;
    private String winAmount = "";
    private String tenderNumber = "";
    private String phone = "";
    private String companyName = "";
    private String tenderUnit = "";
    private int tenderUnitArchitect;
    private int companyAchievement;
    private String tenderContact = "";
    private String tenderContactPhone = "";
    private String architectName = "";
    private String qq = "";
    private String winArea = "";
    private String winContactPhone = "";
    /**
     * id is a String here, so equality checks need equals rather than ==; it starts as an empty
     * string, not null.
     */
    private String id = "";
    private String winTitle = "";
    private String attention = "";
    private String download = "";
    private String pdfName = "";
    private String detailUrl = "";
    /**
     * Plain text with an empty default; nothing in this class computes or verifies it.
     */
    private String md5 = "";

    public String getArchitectName() {
        return architectName;
    }

    public String getAttention() {
        return attention;
    }

    public int getCompanyAchievement() {
        return companyAchievement;
    }

    public int getCompanyArchitect() {
        return companyArchitect;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDownload() {
        return download;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getTenderContact() {
        return tenderContact;
    }

    public String getTenderContactPhone() {
        return tenderContactPhone;
    }

    public String getTenderNumber() {
        return tenderNumber;
    }

    public String getTenderUnit() {
        return tenderUnit;
    }

    public int getTenderUnitAchievement() {
        return tenderUnitAchievement;
    }

    public int getTenderUnitArchitect() {
        return tenderUnitArchitect;
    }

    public String getWinAmount() {
        return winAmount;
    }

    public String getWinArea() {
        return winArea;
    }

    public String getWinContactPhone() {
        return winContactPhone;
    }

    public String getWinTime() {
        return winTime;
    }

    public String getWinTitle() {
        return winTitle;
    }

    public void setArchitectName(String architectName) {
        this.architectName = architectName;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setCompanyAchievement(int companyAchievement) {
        this.companyAchievement = companyAchievement;
    }

    public void setCompanyArchitect(int companyArchitect) {
        this.companyArchitect = companyArchitect;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    /**
     * Accepts null, after which getId returns null instead of the empty default.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTenderContact(String tenderContact) {
        this.tenderContact = tenderContact;
    }

    public void setTenderContactPhone(String tenderContactPhone) {
        this.tenderContactPhone = tenderContactPhone;
    }

    public void setTenderNumber(String tenderNumber) {
        this.tenderNumber = tenderNumber;
    }

    public void setTenderUnit(String tenderUnit) {
        this.tenderUnit = tenderUnit;
    }

    public void setTenderUnitAchievement(int tenderUnitAchievement) {
        this.tenderUnitAchievement = tenderUnitAchievement;
    }

    public void setTenderUnitArchitect(int tenderUnitArchitect) {
        this.tenderUnitArchitect = tenderUnitArchitect;
    }

    /**
     * Stores the text unchanged; no amount format or unit is checked.
     */
    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public void setWinArea(String winArea) {
        this.winArea = winArea;
    }

    public void setWinContactPhone(String winContactPhone) {
        this.winContactPhone = winContactPhone;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }

    public void setWinTitle(String winTitle) {
        this.winTitle = winTitle;
    }
}

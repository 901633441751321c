/*
 * Holds one winning-bid record as fields with getters and setters, with no behaviour beyond
 * storing and returning values. No field has an initializer, so every String getter returns null
 * and each of the two int getters returns 0 until the matching setter runs.
 */
package com.sellalix.zhaobiao.bean;

public class BiswinDetailEntity {

    /**
     * winTime : 1680105600
     * popupType : 1
     * winCompnay : 中国电建集团贵阳勘测设计研究院有限公司
     * winTitle : 昆明综合保税区启动区和A区园区道路工程（D地块）调增完工景观等窨井盖线缆更恢复
     * tendCompany : 昆明综合保税区管理委员会
     * winAmount : 367.69万元
     * companySincerity : 1
     * md5 : 65FA50F46E34E2E61BE78CF7C41F3C12
     * phone :
     * qq :
     * infoSource : 中标信息采集机器人
     * companyPerson : 1
     * attention : 0
     * companyQualification : 1
     * id : 8
     * detailUrl : https://www.yunnanbid.com/yn/afficheMiddleYN/detailsPage.html?noticeId=4405e41998e14623a9802a064d836bf8&type=5
     * companyPrize : 0
     */

    private String winTime;
    /**
     * popupType and id are ints, while companySincerity, companyPerson, companyQualification,
     * companyPrize and attention are Strings holding single digits in the sample, so those are
     * compared as text, for example "1".equals(getCompanySincerity()).
     */
    private int popupType;
    /**
     * getWinCompnay and setWinCompnay follow this field's spelling exactly, so any rename has to
     * change all three together.
     */
    private String winCompnay;
    private String winTitle;
    private String tendCompany;
    /**
     * The sample value carries a unit suffix (367.69万元), so numeric use needs the unit stripped
     * and the rest parsed.
     */
    private String winAmount;
    private String companySincerity;
    private String md5;
    private String phone;
    private String qq;
    private String infoSource;
    private String companyPerson;
    private String attention;
    private String companyQualification;
    private int id;
    /**
     * Stored as raw text; nothing here checks that it is a well-formed address.
     */
    private String detailUrl;
    private String companyPrize;

    public String getAttention() {
        return attention;
    }

    public String getCompanyPerson() {
        return companyPerson;
    }

    public String getCompanyPrize() {
        return companyPrize;
    }

    public String getCompanyQualification() {
        return companyQualification;
    }

    public String getCompanySincerity() {
        return companySincerity;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getId() {
        return id;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public String getMd5() {
        return md5;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns 0 when never set, since int fields default to zero.
     */
    public int getPopupType() {
        return popupType;
    }

    public String getQq() {
        return qq;
    }

    public String getTendCompany() {
        return tendCompany;
    }

    public String getWinAmount() {
        return winAmount;
    }

    public String getWinCompnay() {
        return winCompnay;
    }

    public String getWinTime() {
        return winTime;
    }

    public String getWinTitle() {
        return winTitle;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setCompanyPerson(String companyPerson) {
        this.companyPerson = companyPerson;
    }

    public void setCompanyPrize(String companyPrize) {
        this.companyPrize = companyPrize;
    }

    public void setCompanyQualification(String companyQualification) {
        this.companyQualification = companyQualification;
    }

    public void setCompanySincerity(String companySincerity) {
        this.companySincerity = companySincerity;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTendCompany(String tendCompany) {
        this.tendCompany = tendCompany;
    }

    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public void setWinCompnay(String winCompnay) {
        this.winCompnay = winCompnay;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }

    public void setWinTitle(String winTitle) {
        this.winTitle = winTitle;
    }
}

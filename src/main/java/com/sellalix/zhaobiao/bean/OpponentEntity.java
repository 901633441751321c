/*
 * Holds one tracked competitor and extends BaseADEntity. It keeps the record fields from the
 * sample above plus a checked selection flag and a word string, neither of which appears in that
 * sample.
 */
package com.sellalix.zhaobiao.bean;

/**
 * <p>
 * 对手
 * </p>
 */
public class OpponentEntity extends BaseADEntity {
    /**
     * id : 115
     * companyName : 大鹵蛋连锁
     * logo : /image/logo/1527735900766.png
     * createTime : 2018-05-30 16:13:11
     * noticeType : 招投标,司法,经营,知产
     */

    private int id;
    private String companyName;
    private String logo;
    private String createTime;
    /**
     * Kept as one String; a comma-separated value such as the sample's four categories is not
     * split here, so callers must split on "," themselves.
     */
    private String noticeType;
    /**
     * Starts false; setChecked(null) stores null, and a later unboxing of getChecked() throws
     * NullPointerException.
     */
    private Boolean checked = false;

    public Boolean getChecked() {
        return checked;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    /**
     * Declared among the methods but still an ordinary instance field; getWord reports "" while it
     * is null.
     */
    private String word;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {

        return word == null ? "" : word;
    }
}

/*
 * Holds one selectable company entry and extends BaseADEntity. It pairs the record fields with a
 * checked flag and a word string, neither of which appears in the sample above. id is kept as a
 * String, unlike the int ids in the neighbouring records.
 */
package com.sellalix.zhaobiao.bean;

public class OppolistCompanyEntity extends BaseADEntity {

    /**
     id : 7
     company : 吉林省
     createTime : 2018-04-08 17:58:44
     updateTime : 2018-04-08 17:58:44
     state : 1
     logo : /image/logo/1523184501757.png
     */

    private String id;
    private String company;
    private String createTime;
    private String updateTime;
    private int state;
    private String logo;

    private String word;

    /**
     * A boxed Boolean that starts false; setChecked(null) stores null, and unboxing getChecked()
     * in an if condition then throws NullPointerException.
     */
    private Boolean checked = false;

    public Boolean getChecked() {
        return checked;
    }

    public String getCompany() {
        return company;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns "" for null so callers can display or compare it without a null check; the other
     * getters here return null unchanged.
     */
    public String getWord() {
        return word == null ? "" : word;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

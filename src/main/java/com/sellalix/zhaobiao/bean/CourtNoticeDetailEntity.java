/*
 * Holds one court notice as parsed from JSON. Fields are matched by their camelCase names, with no
 * @SerializedName. It is Serializable with a JVM-derived serialVersionUID, and the getters and
 * setters only read and write the fields.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class CourtNoticeDetailEntity implements Serializable {
    private String content;

    private String court;

    /**
     * id is an int, so an absent key reads as 0.
     */
    private int id;

    private String keyId;

    private String noticeType;

    private String partyPerson;

    /**
     * publishDate is an int. A date sent as text such as "2020-01-01" makes Gson throw for the
     * whole notice, and a number beyond the int range fails too.
     */
    private int publishDate;

    public String getContent() {
        return content;
    }

    public String getCourt() {
        return court;
    }

    public int getId() {
        return id;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPartyPerson() {
        return partyPerson;
    }

    public int getPublishDate() {
        return publishDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPartyPerson(String partyPerson) {
        this.partyPerson = partyPerson;
    }

    public void setPublishDate(int publishDate) {
        this.publishDate = publishDate;
    }
}

/*
 * Holds fourteen properties: thirteen Strings and an int id. Getters and setters sit in pairs and
 * pass values through unchanged. The String fields start as null and id starts at 0 until set. The
 * class is Serializable with no declared serialVersionUID, so adding, removing or retyping a field
 * breaks deserializing instances written before the change.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 失信被执行人
 */
public class BrokenpromisesEntity implements Serializable {

    private String areaName;

    private String businessEntity;

    /**
     * cardNum is text, not a number, so leading zeros and any letters are kept; nothing here masks
     * it or checks its format.
     */
    private String cardNum;

    private String caseCode;

    private String courtName;

    private String disruptTypeName;

    private String duty;

    private String gistId;

    private String gistUnit;

    /**
     * id is a primitive int, so an unset id reads 0 and cannot be told apart from a real 0.
     */
    private int id;

    private String name;

    private String performance;

    /**
     * publishDate and regDate are both stored as text with no parsing. Comparing them compares
     * characters, which orders them correctly only when both use the same fixed-width format.
     */
    private String publishDate;

    private String regDate;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBusinessEntity() {
        return businessEntity;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getDisruptTypeName() {
        return disruptTypeName;
    }

    public void setDisruptTypeName(String disruptTypeName) {
        this.disruptTypeName = disruptTypeName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getGistId() {
        return gistId;
    }

    public void setGistId(String gistId) {
        this.gistId = gistId;
    }

    public String getGistUnit() {
        return gistUnit;
    }

    public void setGistUnit(String gistUnit) {
        this.gistUnit = gistUnit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getRegDate() {
        return regDate;
    }

    /**
     * This is the last setter. Like every setter here it writes only its own field, so the order
     * of setter calls never matters.
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}

/*
 * Mutable holder for one case entry: a numeric id plus name, card number, registration date, case
 * code, court name and matter text as Strings, each exposed through a plain getter and setter.
 */
package com.sellalix.zhaobiao.bean;

public class ExecutedpersonEntity {

    /**
     * The primitive id reads 0 when never set, so an unset id cannot be told from a real id of
     * zero. The String fields stay null until set.
     */
    private int id;
    private String name;
    private String cardNum;
    private String regDate;
    private String caseCode;
    private String courtName;
    private String matterExecution;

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

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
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

    public String getMatterExecution() {
        return matterExecution;
    }

    public void setMatterExecution(String matterExecution) {
        this.matterExecution = matterExecution;
    }

}

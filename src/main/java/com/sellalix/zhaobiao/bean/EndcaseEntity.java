/*
 * Plain mutable record of one case entry: card number, case code, court name, registration and end
 * dates, a name, the matter and the outstanding amount, plus an int id.
 */
package com.sellalix.zhaobiao.bean;

public class EndcaseEntity {
    private String cardNum;
    private String caseCode;
    private String courtName;
    /**
     * Both dates are stored as strings exactly as set. Nothing parses or orders them, so comparing
     * regDate with endDate needs parsing first.
     */
    private String endDate;
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String matterExecution;
    private String name;
    /**
     * The amount is text, not a number, so any sum or comparison must parse it and handle null or
     * non-numeric values.
     */
    private String outstandingAmount;
    private String regDate;

    public String getCardNum() {
        return cardNum;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getMatterExecution() {
        return matterExecution;
    }

    public String getName() {
        return name;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatterExecution(String matterExecution) {
        this.matterExecution = matterExecution;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}

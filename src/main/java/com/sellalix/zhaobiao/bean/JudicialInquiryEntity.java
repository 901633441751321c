/*
 * Holds one court-case record as plain fields, each with a getter and setter. Nothing is
 * validated, converted or defaulted, so every String getter returns exactly what was last set,
 * including null. The class implements Serializable without a serialVersionUID, so the runtime
 * derives one from the class shape. Adding, removing or retyping a field therefore makes earlier
 * serialized instances unreadable.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * <p>
 * 司法查询
 * </p>
 */
public class JudicialInquiryEntity implements Serializable {
    /**
     * id : 39
     * uuid : 9569370ce9a411e5a615f46d046d4c6b
     * assType : 11
     * courtName : 龙南县人民法院
     * caseNumber : ((2015)赣0727执6650号)
     * primaryClassificationName : 经济纠纷
     * subjectName : (2015)赣0727民初6917号
     * pdfUrl : pdfUrl
     * pdfText : pdfText
     * bzxrName :
     */

    private int id;
    private String uuid;
    /**
     * Kept as a String although the sample above shows a number, so checks must compare strings,
     * for example "11".equals(getAssType()) rather than a numeric == 11.
     */
    private String assType;
    private String courtName;
    private String caseNumber;
    private String primaryClassificationName;
    private String subjectName;
    private String pdfUrl;
    private String pdfText;
    private String bzxrName;

    public String getAssType() {
        return assType;
    }

    public String getBzxrName() {
        return bzxrName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCourtName() {
        return courtName;
    }

    public int getId() {
        return id;
    }

    public String getPdfText() {
        // Returns the stored text as is, with no length cap, so a long document body is held whole
        // in memory.
        return pdfText;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPrimaryClassificationName() {
        return primaryClassificationName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAssType(String assType) {
        this.assType = assType;
    }

    public void setBzxrName(String bzxrName) {
        this.bzxrName = bzxrName;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPdfText(String pdfText) {
        this.pdfText = pdfText;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPrimaryClassificationName(String primaryClassificationName) {
        this.primaryClassificationName = primaryClassificationName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

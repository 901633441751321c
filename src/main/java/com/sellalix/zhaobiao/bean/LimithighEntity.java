/*
 * Holds one high-consumption restriction case: the case code, name, registration date and PDF
 * content, all as Strings with plain get/set pairs.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 限制高消费 (enforcementCasesList2); also passed whole to its detail page.
 */
public class LimithighEntity implements Serializable {

    private String caseCode;
    private String name;
    private String regDate;
    /**
     * When the object is serialized, pdfContent is written out with it, so the length of this text
     * adds directly to the serialized size.
     */
    private String pdfContent;

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getPdfContent() {
        return pdfContent;
    }

    public void setPdfContent(String pdfContent) {
        this.pdfContent = pdfContent;
    }
}

/*
 * Pairs a company name with its logo for a monitoring request. The constructor fills both fields,
 * and the setters can replace either one before the list is sent.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 添加监控的企业. Only sent: a list of these goes to addCompanyMonitor as JSON.
 */
public class AddCompanyEntity implements Serializable {

    private String companyName;
    private String logo;

    public AddCompanyEntity(String companyName, String logo) {
        this.companyName = companyName;
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

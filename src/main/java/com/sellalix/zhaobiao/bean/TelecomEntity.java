/*
 * Holds one value-added telecom permit record as plain mutable state: fields start as null or 0,
 * and each getter returns exactly what its setter last stored, with no checks. It implements
 * Serializable so a record can be passed as a serialized Java object.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * Description:   电信增值业务
 */

public class TelecomEntity implements Serializable {

    private String businessCoverage;
    private String businessType;
    private String companyName;
    /**
     * Defaults to 0, so an unset id reads the same as a stored 0.
     */
    private int id;
    /**
     * Kept as text, so leading zeros or letters in the permit number survive.
     */
    private String permitNumber;//'编号',
    private String uuid;
    private String validPeriod;

    public String getBusinessCoverage() {
        return businessCoverage;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getId() {
        return id;
    }

    public String getPermitNumber() {
        return permitNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setBusinessCoverage(String businessCoverage) {
        this.businessCoverage = businessCoverage;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPermitNumber(String permitNumber) {
        this.permitNumber = permitNumber;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }
}

/*
 * Holds one administrative licence record as seventeen fields: sixteen Strings and an int id, each
 * with a plain getter and setter and no conversion. Field names are all lower-case and match the
 * keys in the sample above, so a name-based mapper such as Gson fills them without annotations.
 * The class implements Serializable without a serialVersionUID, so the runtime derives one from
 * the field set. Any field change therefore breaks reading earlier serialized copies.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class PermitEntity implements Serializable{

    /**
     * uuid : 5afc9527d96b433496546d568b00d600
     * audittype :
     * administrative :
     * licensename : 食品流通许可
     * lauthority : 台州市地方税务局
     * lnumber : 食品流通许可证:330107200103190017
     * lcategory : SP4404
     * validfrom :
     * validuntil : 2019-05-20
     * business :
     * lcontent :
     * sourceunit :
     * sourcenumber :
     * lauthorities :
     * decision :
     * company : 金华市金东区宝宝母婴护理中心
     * id : 1
     */

    private String uuid;
    private String audittype;
    private String administrative;
    private String licensename;
    private String lauthority;
    /**
     * Holds the whole number text as sent, and the sample includes a label before the digits, so
     * callers wanting only the digits must strip that prefix themselves.
     */
    private String lnumber;
    private String lcategory;
    /**
     * Validity bounds are plain Strings with no parsing. The sample shows validfrom empty, so both
     * an empty string and null can mean no value, and callers must check for each before parsing.
     */
    private String validfrom;
    private String validuntil;
    private String business;
    private String lcontent;
    private String sourceunit;
    private String sourcenumber;
    /**
     * lauthorities and lauthority are separate fields with separate accessors; setting one never
     * changes the other.
     */
    private String lauthorities;
    private String decision;
    private String company;
    /**
     * A primitive int declared last, unlike the id-first order of the neighbouring records; it
     * reads 0 when never set.
     */
    private int id;

    public String getAdministrative() {
        return administrative;
    }

    public String getAudittype() {
        return audittype;
    }

    public String getBusiness() {
        return business;
    }

    public String getCompany() {
        return company;
    }

    public String getDecision() {
        return decision;
    }

    public int getId() {
        return id;
    }

    public String getLauthorities() {
        return lauthorities;
    }

    public String getLauthority() {
        return lauthority;
    }

    public String getLcategory() {
        return lcategory;
    }

    public String getLcontent() {
        return lcontent;
    }

    public String getLicensename() {
        return licensename;
    }

    public String getLnumber() {
        return lnumber;
    }

    public String getSourcenumber() {
        return sourcenumber;
    }

    public String getSourceunit() {
        return sourceunit;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the stored value as is, which may be null or "" depending on what was set.
     */
    public String getValidfrom() {
        return validfrom;
    }

    public String getValiduntil() {
        return validuntil;
    }

    public void setAdministrative(String administrative) {
        this.administrative = administrative;
    }

    public void setAudittype(String audittype) {
        this.audittype = audittype;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLauthorities(String lauthorities) {
        this.lauthorities = lauthorities;
    }

    public void setLauthority(String lauthority) {
        this.lauthority = lauthority;
    }

    public void setLcategory(String lcategory) {
        this.lcategory = lcategory;
    }

    public void setLcontent(String lcontent) {
        this.lcontent = lcontent;
    }

    public void setLicensename(String licensename) {
        this.licensename = licensename;
    }

    public void setLnumber(String lnumber) {
        this.lnumber = lnumber;
    }

    public void setSourcenumber(String sourcenumber) {
        this.sourcenumber = sourcenumber;
    }

    public void setSourceunit(String sourceunit) {
        this.sourceunit = sourceunit;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValidfrom(String validfrom) {
        this.validfrom = validfrom;
    }

    public void setValiduntil(String validuntil) {
        this.validuntil = validuntil;
    }
}

/*
 * Holds five String properties with getters and setters that pass values through, each null until
 * set. It does not implement Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.sellalix.zhaobiao.bean;

public class BranchInfoEntity  {
    private String comLegal;
    private String comState;
    private String company;
    /**
     * md5 is stored as given; nothing here computes it or checks it against the other fields.
     */
    private String md5;
    private String registDate;

    public String getComLegal() {
        return comLegal;
    }

    public String getComState() {
        return comState;
    }

    public String getCompany() {
        return company;
    }

    public String getMd5() {
        return md5;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setComLegal(String comLegal) {
        this.comLegal = comLegal;
    }

    public void setComState(String comState) {
        this.comState = comState;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }
}

/*
 * Holds one change entry for a company. All keys are matched to these camelCase field names as
 * they stand, since no @SerializedName is used. changeBefore and changeAfter are kept as plain
 * text, and id is the only numeric field.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class ChangeRecordEntity implements Serializable{

    private String changeTime;
    private String changeType;
    private String company;
    /**
     * id is an int, so a missing key reads as 0 and a non-numeric value makes Gson throw.
     */
    private int id;
    private String changeBefore;
    private String changeAfter;

    public String getChangeAfter() {
        return changeAfter;
    }

    public String getChangeBefore() {
        return changeBefore;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getCompany() {
        return company;
    }

    public int getId() {
        return id;
    }

    public void setChangeAfter(String changeAfter) {
        this.changeAfter = changeAfter;
    }

    public void setChangeBefore(String changeBefore) {
        this.changeBefore = changeBefore;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(int id) {
        this.id = id;
    }
}

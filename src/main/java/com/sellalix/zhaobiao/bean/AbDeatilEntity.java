/*
 * Holds one JSON record whose keys Gson maps onto fields. Snake_case keys such as time_included
 * and company_name reach their camelCase fields through @SerializedName, while grade, state, md5
 * and popupType read keys spelled like the fields. Every value except popupType is a String, so
 * times arrive unparsed. The getters return exactly what was read, or null when the key was
 * absent.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class AbDeatilEntity{
    private String grade;

    @SerializedName("time_included")
    private String timeIncluded;    //列入时间

    @SerializedName("reason_included")
    private String reasonIncluded;    //列入事由

    @SerializedName("judgment_authority")
    private String judgmentAuthority; //决定机关


    @SerializedName("company_name")
    private String companyName;

    /**
     * The removal pair sits beside the inclusion pair above, and nothing here ties them together,
     * so either pair may be set while the other stays null.
     */
    @SerializedName("time_removal")
    private String timeRemoval;

    @SerializedName("reason_removal")
    private String reasonRemoval;

    private String state;

    private String md5;

    public String getCompanyName(){
        return companyName;
    }

    public String getGrade(){
        return grade;
    }

    public String getJudgmentAuthority(){
        return judgmentAuthority;
    }

    public String getMd5(){
        return md5;
    }

    /**
     * Reads popupType, which is declared at the bottom of the class; it is 0 when never set.
     */
    public int getPopupType(){
        return popupType;
    }

    public String getReasonIncluded(){
        return reasonIncluded;
    }

    public String getReasonRemoval(){
        return reasonRemoval;
    }

    public String getState(){
        return state;
    }

    public String getTimeIncluded(){
        return timeIncluded;
    }

    public String getTimeRemoval(){
        return timeRemoval;
    }

    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }

    public void setGrade(String grade){
        this.grade = grade;
    }

    public void setJudgmentAuthority(String judgmentAuthority){
        this.judgmentAuthority = judgmentAuthority;
    }

    public void setMd5(String md5){
        this.md5 = md5;
    }

    public void setPopupType(int popupType){
        this.popupType = popupType;
    }

    public void setReasonIncluded(String reasonIncluded){
        this.reasonIncluded = reasonIncluded;
    }

    public void setReasonRemoval(String reasonRemoval){
        this.reasonRemoval = reasonRemoval;
    }

    public void setState(String state){
        this.state = state;
    }

    public void setTimeIncluded(String timeIncluded){
        this.timeIncluded = timeIncluded;
    }

    public void setTimeRemoval(String timeRemoval){
        this.timeRemoval = timeRemoval;
    }

    /**
     * Unlike the String fields this is an int, so an absent key leaves 0 rather than null.
     */
    private int popupType;
}

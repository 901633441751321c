/*
 * Holds one record read from JSON by Gson: time, reason, authority and company name are mapped
 * from snake_case keys, and md5 and word are read under their own names, with plain getters and
 * setters passing the raw Strings through.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class AbnormalEntity{
    @SerializedName("time_included")
    private String timeIncluded;    //列入时间
    @SerializedName("reason_included")
    private String reasonIncluded;  //列入事由
    @SerializedName("judgment_authority")
    private String judgmentAuthority; //决定机关

    @SerializedName("company_name")
    private String companyName;
    private String md5;
    private String word;

    public String getCompanyName(){
        return companyName;
    }

    public String getJudgmentAuthority(){
        return judgmentAuthority;
    }

    public String getMd5(){
        return md5;
    }

    public String getReasonIncluded(){
        return reasonIncluded;
    }

    public String getTimeIncluded(){
        return timeIncluded;
    }

    public String getWord(){
        return word;
    }

    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }

    public void setJudgmentAuthority(String judgmentAuthority){
        this.judgmentAuthority = judgmentAuthority;
    }

    public void setMd5(String md5){
        this.md5 = md5;
    }

    public void setReasonIncluded(String reasonIncluded){
        this.reasonIncluded = reasonIncluded;
    }

    public void setTimeIncluded(String timeIncluded){
        this.timeIncluded = timeIncluded;
    }

    public void setWord(String word){
        this.word = word;
    }
}

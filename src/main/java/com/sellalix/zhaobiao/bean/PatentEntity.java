/*
 * Holds one patent record. Gson binds patentType and stateAt to snake_case keys, and the other
 * three fields to keys matching their own names. Values pass through unchanged, and a missing key
 * leaves its field null.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 专利
 * </p>
 */
public class PatentEntity
{
    /**
     * code
     * （申请号）
     */
    private String code;
    /**
     * patent_type
     * （专利类型[发明、外观等]）
     */
    @SerializedName("patent_type")
    private String patentType;
    /**
     * state_at
     * （案件状态）
     */
    @SerializedName("state_at")
    private String stateAt;
    /**
     * invention
     * （发明或设计名称）
     */
    private String invention;
    /**
     * publication
     * （公布或公告号）
     */
    private String publication;

    public String getCode()
    {
        return code;
    }

    public String getInvention()
    {
        return invention;
    }

    public String getPatentType()
    {
        return patentType;
    }

    public String getPublication()
    {
        return publication;
    }

    public String getStateAt()
    {
        return stateAt;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setInvention(String invention)
    {
        this.invention = invention;
    }

    /**
     * The parameter keeps the JSON key name but writes the camel-case field, so getPatentType
     * returns what is set here; setStateAt works the same way.
     */
    public void setPatentType(String patent_type)
    {
        this.patentType = patent_type;
    }

    public void setPublication(String publication)
    {
        this.publication = publication;
    }

    public void setStateAt(String state_at)
    {
        this.stateAt = state_at;
    }
}

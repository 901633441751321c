/*
 * Describes one certificate holder as a Gson-mapped record. Each @SerializedName binds a
 * camel-case field to its snake_case JSON key, and fields without the annotation are matched by
 * their own names. The getters and setters move values in and out unchanged, so a key missing from
 * the JSON leaves its field null. The class is not Serializable, so writing an instance with Java
 * serialization throws NotSerializableException.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * member
 * </p>
 */
public class MemberEntity
{
    /**
     * 序号
     */
    @SerializedName("key_id")
    private String keyId;
    /**
     * 证书所属人
     */
    private String name;
    /**
     * 岗位
     */
    private String job;
    /**
     * 身份ID
     */
    @SerializedName("people_id")
    private String peopleId;
    /**
     * 注册单位
     */
    private String company;
    /**
     * 持证时间
     */
    @SerializedName("open_date")
    private String openDate;
    /**
     * 证书编号
     */
    @SerializedName("license_no")
    private String licenseNo;
    /**
     * 业务范围
     */
    @SerializedName("business_cat")
    private String businessCat;
    /**
     * 注册海关
     */
    @SerializedName("reg_customs")
    private String regCustoms;
    /**
     * 海关编码
     */
    @SerializedName("customs_code")
    private String customsCode;
    /**
     * 报关品种
     */
    @SerializedName("product_type")
    private String productType;
    /**
     * 详情
     */
    private String detail;

    /**
     * Binding follows the annotation value, not the field name, so renaming businessCat in Java is
     * harmless while changing "business_cat" leaves this getter returning null.
     */
    public String getBusinessCat()
    {
        return businessCat;
    }

    public String getCompany()
    {
        return company;
    }

    public String getCustomsCode()
    {
        return customsCode;
    }

    /**
     * detail carries no annotation, so only a JSON key spelled exactly detail fills it; otherwise
     * this returns null.
     */
    public String getDetail()
    {
        return detail;
    }

    public String getJob()
    {
        return job;
    }

    public String getKeyId()
    {
        return keyId;
    }

    public String getLicenseNo()
    {
        return licenseNo;
    }

    public String getName()
    {
        return name;
    }

    public String getOpenDate()
    {
        return openDate;
    }

    public String getPeopleId()
    {
        return peopleId;
    }

    public String getProductType()
    {
        return productType;
    }

    public String getRegCustoms()
    {
        return regCustoms;
    }

    /**
     * The parameter keeps the snake_case key name but writes the camel-case field, so
     * setBusinessCat("x") followed by getBusinessCat() returns "x"; the other setters below follow
     * the same pattern.
     */
    public void setBusinessCat(String business_cat)
    {
        this.businessCat = business_cat;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setCustomsCode(String customs_code)
    {
        this.customsCode = customs_code;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public void setJob(String job)
    {
        this.job = job;
    }

    public void setKeyId(String key_id)
    {
        this.keyId = key_id;
    }

    public void setLicenseNo(String license_no)
    {
        this.licenseNo = license_no;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOpenDate(String open_date)
    {
        this.openDate = open_date;
    }

    public void setPeopleId(String people_id)
    {
        this.peopleId = people_id;
    }

    public void setProductType(String product_type)
    {
        this.productType = product_type;
    }

    public void setRegCustoms(String reg_customs)
    {
        this.regCustoms = reg_customs;
    }
}

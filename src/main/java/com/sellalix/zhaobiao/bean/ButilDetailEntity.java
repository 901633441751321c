/*
 * Holds the full detail record of one project as parsed by Gson. Snake_case keys are mapped with
 * @SerializedName, and the rest match by field name. Most values are kept as Strings, while
 * approvalType, code, isAttention and phone are primitives that read as 0 when their key is
 * missing. intendId is the only field whose getter replaces null with "".
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class ButilDetailEntity {

    @SerializedName("approval_department")
    private String approvalDepartment;
    @SerializedName("approval_num")
    private String approvalNum;
    /**
     * approvalType and code are ints. A missing key gives 0, and a value that cannot be read as a
     * number makes Gson reject the whole detail object.
     */
    @SerializedName("approval_type")
    private int approvalType;
    @SerializedName("area_code")
    private String areaCode;
    @SerializedName("area_info")
    private String areaInfo;
    private int code;
    private String company;
    @SerializedName("construction_address")
    private String constructionAddress;
    @SerializedName("construction_type")
    private String constructionType;
    @SerializedName("end_time")
    private String endTime;
    /**
     * information, intendId, investment, isAttention and name carry no annotation, so the JSON
     * keys must match these field names exactly.
     */
    private String information;
    private String intendId;
    /**
     * investment is text, so an amount sent as the number 1500 arrives as "1500" and needs parsing
     * before any calculation.
     */
    private String investment;
    /**
     * isAttention is an int, not a boolean. An absent key reads as 0, and a JSON true or false
     * would make Gson throw.
     */
    private int isAttention;
    @SerializedName("main_construction")
    private String mainConstruction;
    private String name;
    /**
     * phone is a long, so an eleven-digit mobile number fits. A non-numeric string makes Gson
     * throw for the whole object. An absent key reads as 0.
     */
    private long phone;
    private String progress;
    @SerializedName("project_code")
    private String projectCode;
    @SerializedName("project_name")
    private String projectName;
    /**
     * start_time, end_time and sub_time are kept as the strings sent; no date parsing or ordering
     * check happens here.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("sub_time")
    private String subTime;
    @SerializedName("unit_property")
    private String unitProperty;

    public String getApprovalDepartment() {
        return approvalDepartment;
    }

    public String getApprovalNum() {
        return approvalNum;
    }

    public int getApprovalType() {
        return approvalType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public int getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getConstructionAddress() {
        return constructionAddress;
    }

    public String getConstructionType() {
        return constructionType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInformation() {
        return information;
    }

    /**
     * Returns "" when intendId is null, whether the key was missing, sent as null, or cleared
     * through the setter, so callers can pass the result on without a null check.
     */
    public String getIntendId() {
        return intendId==null ? "" : intendId;
    }

    public String getInvestment() {
        return investment;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getMainConstruction() {
        return mainConstruction;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw long. Long.toString(getPhone()) gives the plain digits, and 0 means nothing
     * usable was received.
     */
    public long getPhone() {
        return phone;
    }

    public String getProgress() {
        return progress;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubTime() {
        return subTime;
    }

    public String getUnitProperty() {
        return unitProperty;
    }

    public void setApprovalDepartment(String approvalDepartment) {
        this.approvalDepartment = approvalDepartment;
    }

    public void setApprovalNum(String approvalNum) {
        this.approvalNum = approvalNum;
    }

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setConstructionAddress(String constructionAddress) {
        this.constructionAddress = constructionAddress;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setIntendId(String intendId) {
        this.intendId = intendId;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    /**
     * Stores any int without checking it, so values other than 0 and 1 pass straight through.
     */
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setMainConstruction(String mainConstruction) {
        this.mainConstruction = mainConstruction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public void setUnitProperty(String unitProperty) {
        this.unitProperty = unitProperty;
    }
}

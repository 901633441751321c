/*
 * Holds one project record of twenty-three fields for Gson to fill: twenty Strings, two ints and
 * one long. Fourteen fields carry @SerializedName, so their JSON keys are the snake_case names
 * given while the Java names are camelCase. Under Gson's default policy the other nine use their
 * field names as keys. Getters and setters pass values through with no checks, and the class does
 * not implement Serializable.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class BuiltDetailEntity {

    /**
     * code and approvalType are int, so Gson accepts only values that parse as a 32-bit integer;
     * phone is a long, so an eleven-digit mobile number fits. A non-numeric string, or a number
     * outside the field's range, makes parsing throw JsonSyntaxException.
     */
    private int code;
    /**
     * A String field takes any JSON string, and a JSON null leaves it null. Gson's String adapter
     * also accepts a JSON number here and stores its text, so 42 becomes "42".
     */
    private String company;
    private String name;
    /**
     * A JSON null or an absent key leaves phone at 0, and getPhone returns that 0 as if it were a
     * number. As a long it keeps no leading zero.
     */
    private long phone;
    private String investment;
    /**
     * Only the key approval_type fills this int. A JSON null or a missing key leaves it at 0, so 0
     * cannot be told apart from an absent value.
     */
    @SerializedName("approval_type")
    private int approvalType;
    private String progress;
    @SerializedName("area_info")
    private String areaInfo;
    @SerializedName("area_code")
    private String areaCode;
    @SerializedName("approval_department")
    private String approvalDepartment;
    @SerializedName("approval_num")
    private String approvalNum;
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("project_code")
    private String projectCode;
    @SerializedName("construction_address")
    private String constructionAddress;
    @SerializedName("main_construction")
    private String mainConstruction;
    /**
     * The three time fields are text with no parsing. Any format is kept, and ordering them by
     * string comparison works only for a fixed-width layout.
     */
    @SerializedName("sub_time")
    private String subTime;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("unit_property")
    private String unitProperty;
    @SerializedName("construction_type")
    private String constructionType;
    /**
     * These last three fields have no annotation, so their keys are information, intendId and
     * isAttention, in camelCase, unlike the annotated keys.
     */
    private String information;
    private String intendId;
    /**
     * isAttention is a String, not a boolean. Gson's String adapter turns a JSON true into the
     * text "true", and callers decide which values count as true.
     */
    private String isAttention;

    public int getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    public long getPhone() {
        return phone;
    }

    public String getInvestment() {
        return investment;
    }

    public int getApprovalType() {
        return approvalType;
    }

    public String getProgress() {
        return progress;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getApprovalDepartment() {
        return approvalDepartment;
    }

    public String getApprovalNum() {
        return approvalNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getConstructionAddress() {
        return constructionAddress;
    }

    public String getMainConstruction() {
        return mainConstruction;
    }

    public String getSubTime() {
        return subTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUnitProperty() {
        return unitProperty;
    }

    public String getConstructionType() {
        return constructionType;
    }

    public String getInformation() {
        return information;
    }

    public String getIntendId() {
        return intendId;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setApprovalDepartment(String approvalDepartment) {
        this.approvalDepartment = approvalDepartment;
    }

    public void setApprovalNum(String approvalNum) {
        this.approvalNum = approvalNum;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setConstructionAddress(String constructionAddress) {
        this.constructionAddress = constructionAddress;
    }

    public void setMainConstruction(String mainConstruction) {
        this.mainConstruction = mainConstruction;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUnitProperty(String unitProperty) {
        this.unitProperty = unitProperty;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setIntendId(String intendId) {
        this.intendId = intendId;
    }

    /**
     * This is the last setter; like every accessor here it touches only its own field.
     */
    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }
}

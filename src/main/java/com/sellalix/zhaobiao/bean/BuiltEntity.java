/*
 * Holds one record parsed from a JSON reply by Gson, which fills the private fields by reflection,
 * including any fields declared in BaseADEntity. Snake_case keys reach camelCase fields through
 * @SerializedName, and the remaining fields are matched by their own names. The getters and
 * setters only read and write those fields and do no checking.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

public class BuiltEntity extends BaseADEntity{
    /**
     * approval_type is read as an int. A missing key leaves 0, and a value that cannot be parsed
     * as a number makes Gson throw for the whole record.
     */
    @SerializedName("approval_type")
    private int approvalType;
    /**
     * This field has no annotation, so it is matched by its own name, unlike approvalType above,
     * which comes from approval_type.
     */
    private String approvalTypeName;
    @SerializedName("area_info")
    private String areaInfo;
    /**
     * code and score are primitives, so an absent key reads as 0 and cannot be told apart from a 0
     * that was actually sent.
     */
    private int code;
    private String codeName;
    private String company;
    private String id;
    private String progress;
    @SerializedName("project_code")
    private String projectCode;
    @SerializedName("project_name")
    private String projectName;
    private int score;
    /**
     * sub_time is kept as the text sent, and nothing here parses it as a date.
     */
    @SerializedName("sub_time")
    private String subTime;
    private String word;

    public int getApprovalType() {
        return approvalType;
    }

    public String getApprovalTypeName() {
        return approvalTypeName;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public int getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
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

    public int getScore() {
        return score;
    }

    public String getSubTime() {
        return subTime;
    }

    public String getWord() {
        return word;
    }

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public void setApprovalTypeName(String approvalTypeName) {
        this.approvalTypeName = approvalTypeName;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setScore(int score) {
        this.score = score;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

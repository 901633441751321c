/*
 * Holds one user account's profile, login, registration, sign-in and VIP data as mutable fields.
 * Every String getter turns a null field into the empty string, so callers can use the result
 * without a null check, while every int getter returns the raw value, 0 when unset. Setters store
 * their argument as is, including null, so the null-to-empty mapping happens only on read and the
 * field itself may still be null. It implements Serializable, so instances can be written with
 * Java object serialization.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

//用户实体类

public class UserEntity  implements Serializable {

    private String address;
    private String area;
    /**
     * The city list is one string; any separator or format inside it is left to callers.
     */
    private String cityList;
    private String companyName;
    /**
     * createTime, updateTime, lastLoginTime and enterpriseTime are ints that default to 0 and fit
     * only the int range.
     */
    private int createTime;
    private String deviceId;
    private String email;
    private int enterpriseTime;
    private int id;
    private String industry;
    /**
     * Flag-like values are plain ints: isCompleteInfo, isSignToday and signinPush accept any int,
     * not only 0 or 1.
     */
    private int isCompleteInfo;
    private int isSignToday;
    private String jobName;
    private int joinTenderNum;
    /**
     * Unlike vipTime, this and vvipTime are strings, so an unset value reads back as an empty
     * string rather than 0.
     */
    private String lastDueToVipTime;
    private String lastLoginIp;
    private String lastLoginPlatform;
    private int lastLoginTime;
    private String nickName;
    /**
     * Returned like every other string, with null read as ''; through the getter a caller cannot
     * tell an unset password from an empty one.
     */
    private String password;
    private String phone;
    private String phoneArea;
    private String regChannel;
    private String regIp;
    private String regPlaform;
    /**
     * Plain int count; nothing here adds to it on sign-in, so callers set the new total.
     */
    private int signinIntegral;
    private int signinPush;
    private int status;
    private String trueName;
    private String umToken;
    private int updateTime;
    private int userType;
    /**
     * Read back as '' when null, like the other strings; it is separate from the version held by
     * VersionEntity.
     */
    private String version;
    private int vipTime;
    private int vipType;
    private String vvipTime;

    public String getAddress() {
        // Null becomes '' on read only; the field keeps null, and serialization writes the null.
        return address == null ? "" : address;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getCityList() {
        return cityList == null ? "" : cityList;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    /**
     * Ints get no default mapping: an unset createTime reads as 0.
     */
    public int getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public int getEnterpriseTime() {
        return enterpriseTime;
    }

    public int getId() {
        return id;
    }

    public String getIndustry() {
        return industry == null ? "" : industry;
    }

    public int getIsCompleteInfo() {
        return isCompleteInfo;
    }

    public int getIsSignToday() {
        return isSignToday;
    }

    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public int getJoinTenderNum() {
        return joinTenderNum;
    }

    /**
     * Comparing the result with '' is how to detect an unset value, since this getter never
     * returns null.
     */
    public String getLastDueToVipTime() {
        return lastDueToVipTime == null ? "" : lastDueToVipTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp == null ? "" : lastLoginIp;
    }

    public String getLastLoginPlatform() {
        return lastLoginPlatform == null ? "" : lastLoginPlatform;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPhoneArea() {
        return phoneArea == null ? "" : phoneArea;
    }

    public String getRegChannel() {
        return regChannel == null ? "" : regChannel;
    }

    public String getRegIp() {
        return regIp == null ? "" : regIp;
    }

    public String getRegPlaform() {
        return regPlaform == null ? "" : regPlaform;
    }

    public int getSigninIntegral() {
        return signinIntegral;
    }

    public int getSigninPush() {
        return signinPush;
    }

    public int getStatus() {
        return status;
    }

    public String getTrueName() {
        return trueName == null ? "" : trueName;
    }

    public String getUmToken() {
        return umToken == null ? "" : umToken;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    /**
     * vipTime is an int while vvipTime is a String, so the two are read and compared differently.
     */
    public int getVipTime() {
        return vipTime;
    }

    public int getVipType() {
        return vipType;
    }

    /**
     * Last of the String getters; like the rest, it never returns null.
     */
    public String getVvipTime() {
        return vvipTime == null ? "" : vvipTime;
    }

    /**
     * Storing null is allowed and later reads back as ''.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCityList(String cityList) {
        this.cityList = cityList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterpriseTime(int enterpriseTime) {
        this.enterpriseTime = enterpriseTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIsCompleteInfo(int isCompleteInfo) {
        this.isCompleteInfo = isCompleteInfo;
    }

    public void setIsSignToday(int isSignToday) {
        this.isSignToday = isSignToday;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJoinTenderNum(int joinTenderNum) {
        this.joinTenderNum = joinTenderNum;
    }

    public void setLastDueToVipTime(String lastDueToVipTime) {
        this.lastDueToVipTime = lastDueToVipTime;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginPlatform(String lastLoginPlatform) {
        this.lastLoginPlatform = lastLoginPlatform;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * No format check on phone or phoneArea; any string, including null, is kept.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    public void setRegIp(String regIp) {
        this.regIp = regIp;
    }

    public void setRegPlaform(String regPlaform) {
        this.regPlaform = regPlaform;
    }

    public void setSigninIntegral(int signinIntegral) {
        this.signinIntegral = signinIntegral;
    }

    public void setSigninPush(int signinPush) {
        this.signinPush = signinPush;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * The token is kept as passed; the getter maps a null token to ''.
     */
    public void setUmToken(String umToken) {
        this.umToken = umToken;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Any int is accepted; a negative vipTime is stored as is.
     */
    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Setting null here makes getVvipTime return '' afterwards.
     */
    public void setVvipTime(String vvipTime) {
        this.vvipTime = vvipTime;
    }
}

/*
 * Models a sign-in response as one object holding the ints todayIntegral and ranking, a
 * UserSignInfoBean and two lists of nested beans. The three nested classes are static, so a
 * reflective mapper can create them without an enclosing SigninEntity. No outer getter replaces
 * null, so userSignInfo, signinWelfare and signinIntegral are null when absent from the payload,
 * while the ints read 0. Only SigninIntegralBean guards its String getters against null; the other
 * two beans return their fields as stored.
 */
package com.sellalix.zhaobiao.bean;

import java.util.List;

public class SigninEntity{

    private int todayIntegral;
    private int ranking;
    private UserSignInfoBean userSignInfo;
    private List<SigninWelfareBean> signinWelfare;
    private List<SigninIntegralBean> signinIntegral;

    public int getRanking() {
        return ranking;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this entity.
     */
    public List<SigninIntegralBean> getSigninIntegral() {
        return signinIntegral;
    }

    public List<SigninWelfareBean> getSigninWelfare() {
        return signinWelfare;
    }

    public int getTodayIntegral() {
        return todayIntegral;
    }

    public UserSignInfoBean getUserSignInfo() {
        return userSignInfo;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSigninIntegral(List<SigninIntegralBean> signinIntegral) {
        this.signinIntegral = signinIntegral;
    }

    public void setSigninWelfare(List<SigninWelfareBean> signinWelfare) {
        this.signinWelfare = signinWelfare;
    }

    public void setTodayIntegral(int todayIntegral) {
        this.todayIntegral = todayIntegral;
    }

    public void setUserSignInfo(UserSignInfoBean userSignInfo) {
        this.userSignInfo = userSignInfo;
    }

    /**
     * isSignin, continuityDay, signinIntegral and signinPush are all ints with no annotations, so
     * the payload must use these exact keys, and any missing one reads 0.
     */
    public static class UserSignInfoBean {

        private int isSignin;
        private int continuityDay;
        /**
         * This int shares its name with the outer signinIntegral list but is a separate value
         * inside userSignInfo.
         */
        private int signinIntegral;
        private int signinPush;

        public int getContinuityDay() {
            return continuityDay;
        }

        public int getIsSignin() {
            return isSignin;
        }

        public int getSigninIntegral() {
            return signinIntegral;
        }

        public int getSigninPush() {
            return signinPush;
        }

        public void setContinuityDay(int continuityDay) {
            this.continuityDay = continuityDay;
        }

        public void setIsSignin(int isSignin) {
            this.isSignin = isSignin;
        }

        public void setSigninIntegral(int signinIntegral) {
            this.signinIntegral = signinIntegral;
        }

        public void setSigninPush(int signinPush) {
            this.signinPush = signinPush;
        }
    }

    /**
     * Here id is an int and state is a String returned as stored, which may be null.
     * SigninIntegralBean holds id as a String instead, so the two ids cannot be compared without
     * conversion.
     */
    public static class SigninWelfareBean {

        private int integral;
        private String img;
        private String name;
        private int day;
        private int id;
        private String state;

        public int getDay() {
            return day;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIntegral() {
            return integral;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * Every String getter in this bean maps null to an empty String, so callers can show
     * createTime, state or id directly. The int fields integral and day read 0 when absent.
     */
    public static class SigninIntegralBean {

        private int integral;
        private int day;
        private String createTime;
        private String updateTime;
        private String id;
        private String state;
        private String addUser;
        private String updateUser;

        public String getAddUser() {
            return addUser == null ? "" : addUser;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getDay() {
            return day;
        }

        public String getId() {
            // Returns "" for a missing id, so an empty result cannot tell an absent id from one
            // sent as an empty String.
            return id == null ? "" : id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public String getUpdateUser() {
            return updateUser == null ? "" : updateUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}

/*
 * Keeps the app's single account state in memory and stores it through MDAppUtils under the key in
 * TAG. getInstance restores the stored copy on first use, or creates and saves a fresh one. After
 * that, setters change only the in-memory object, and writeToCache must be called for a change to
 * be saved.
 */
package com.sellalix.zhaobiao.bean;

import com.sellalix.zhaobiao.utils.MDAppUtils;

import java.io.Serializable;

public class AccountModel implements Serializable{
    public static final String TAG = "account_aurora";

    private boolean isLogin = false;
    private String type;
    private int num;
    private String phone;
    private long time = 0;
    private String scoreType;
    private boolean isGiude = false;
    private UserEntity userEntity;
    private InitEntity initEntity;

    private static AccountModel instance;

    /**
     * The first call reads the object stored under TAG. If none comes back, a new default instance
     * (not logged in, not guided, time 0) is saved at once, so the next restore finds it.
     */
    public static AccountModel getInstance(){
        if(instance == null){
            synchronized(AccountModel.class){
                instance = (AccountModel) MDAppUtils.restoreObject(TAG);
                if(instance == null){
                    instance = new AccountModel();
                    MDAppUtils.saveObject(TAG, instance);
                }
            }
        }
        return instance;
    }

    public InitEntity getInitEntity(){
        return initEntity;
    }

    public int getNum(){
        return num;
    }

    /**
     * The phone, scoreType and type getters turn null into an empty string. Callers can compare
     * the result without a null check, even though the setters accept null.
     */
    public String getPhone(){
        return phone == null ? "" : phone;
    }

    public String getScoreType(){
        return scoreType == null ? "" : scoreType;
    }

    public long getTime(){
        return time;
    }

    public String getType(){
        return type == null ? "" : type;
    }

    public UserEntity getUserEntity(){
        return userEntity;
    }

    public boolean isGiude(){
        return isGiude;
    }

    public boolean isLogin(){
        return isLogin;
    }

    public void setGiude(boolean giude){
        isGiude = giude;
    }

    public void setInitEntity(InitEntity initEntity){
        this.initEntity = initEntity;
    }

    public void setLogin(boolean login){
        isLogin = login;
    }

    public void setNum(int num){
        this.num = num;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setScoreType(String scoreType){
        this.scoreType = scoreType;
    }

    public void setTime(long time){
        this.time = time;
    }

    public void setType(String type){
        this.type = type;
    }

    /**
     * Returns this so the call can chain into writeToCache, as in
     * getInstance().setUserEntity(u).writeToCache().
     */
    public AccountModel setUserEntity(UserEntity userEntity){
        this.userEntity = userEntity;
        return this;
    }

    public void writeToCache(){
        MDAppUtils.saveObject(TAG, this);
    }


}

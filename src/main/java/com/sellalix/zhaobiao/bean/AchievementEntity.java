/*
 * Carries one record as a plain bean on top of BaseADEntity, with list, amount and winner fields
 * passed through getters and setters. Three getters go beyond pass-through: getBidMD5 and
 * getWin_company turn null into an empty string, and getIkWord never returns null.
 */
package com.sellalix.zhaobiao.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementEntity extends BaseADEntity{

    private String address;

    private String area;

    private String money;

    private List<String> categorys;

    private String title;

    private String typeName;

    private String company;

    private String word;

    private String createTime;

    private String id;

    private List<String> ikWord;

    /**
     * isNew and winningNum are ints, so an unset value reads as 0.
     */
    private int isNew;

    /**
     * Field names keep mixed spellings, such as win_company beside winTime and winningAmount, and
     * no field has a serialized-name override, so these names are used exactly as written.
     */
    private String win_company;
    private String winTime;
    private String type;
    private String bidMD5;

    /**
     * winningAmount is a String like money, so no number parsing or range check happens here.
     */
    private String winningAmount;
    private int winningNum;
    private String winningTitle;

    public String getAddress(){
        return address;
    }

    public String getArea(){
        return area;
    }

    public String getBidMD5(){
        return bidMD5 == null ? "" : bidMD5;
    }

    public List<String> getCategorys(){
        return categorys;
    }

    public String getCompany(){
        return company;
    }

    public String getCreateTime(){
        return createTime;
    }

    public String getId(){
        return id;
    }

    public List<String> getIkWord(){
        // ObjectUtils.isEmpty is true for both null and an empty list. Either way a new ArrayList
        // is stored in the field, so the caller gets a non-null list whose later additions stay in
        // this entity. A non-empty list is returned as it is, the same object that setIkWord
        // received.
        if(ObjectUtils.isEmpty(ikWord)){
            ikWord = new ArrayList<>();
        }
        return ikWord;
    }

    public int getIsNew(){
        return isNew;
    }

    public String getMoney(){
        return money;
    }

    public String getTitle(){
        return title;
    }

    public String getType(){
        return type;
    }

    public String getTypeName(){
        return typeName;
    }

    public String getWinTime(){
        return winTime;
    }

    /**
     * Null becomes an empty string here, as in getBidMD5; the other String getters may still
     * return null.
     */
    public String getWin_company(){
        return win_company == null ? "" : win_company;
    }

    public String getWinningAmount(){
        return winningAmount;
    }

    public int getWinningNum(){
        return winningNum;
    }

    public String getWinningTitle(){
        return winningTitle;
    }

    public String getWord(){
        return word;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setArea(String area){
        this.area = area;
    }

    public void setBidMD5(String bidMD5){
        this.bidMD5 = bidMD5;
    }

    public void setCategorys(List<String> categorys){
        this.categorys = categorys;
    }

    public void setCompany(String company){
        this.company = company;
    }

    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setIkWord(List<String> ikWord){
        this.ikWord = ikWord;
    }

    public void setIsNew(int isNew){
        this.isNew = isNew;
    }

    public void setMoney(String money){
        this.money = money;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setTypeName(String typeName){
        this.typeName = typeName;
    }

    public void setWinTime(String winTime){
        this.winTime = winTime;
    }

    public void setWin_company(String win_company){
        this.win_company = win_company;
    }

    public void setWinningAmount(String winningAmount){
        this.winningAmount = winningAmount;
    }

    public void setWinningNum(int winningNum){
        this.winningNum = winningNum;
    }

    public void setWinningTitle(String winningTitle){
        this.winningTitle = winningTitle;
    }

    public void setWord(String word){
        this.word = word;
    }
}

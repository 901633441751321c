/*
 * Carries one bid record mapped from JSON by Gson. It holds text fields for address, project,
 * purchase, tender unit, title, type and winner, lists of categories and companies, and double
 * values for money and score. Getters and setters pass values through unchanged.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EnterpriseBidEntity extends BaseADEntity implements Serializable {
    private String address;
    /**
     * Lists are returned as the held reference, not a copy, and stay null when the key is absent.
     * A caller that changes a returned list changes this object.
     */
    private List<String> categorys;
    private List<String> company;
    /**
     * The JSON key create_time fills this camel-case field. To change the mapping, edit the
     * annotation value; renaming the field does not change it.
     */
    @SerializedName("create_time")
    private String createTime;
    private String id;
    /**
     * Doubles default to 0.0 when absent, so a missing money or score cannot be told apart from an
     * explicit zero.
     */
    private double money;
    /**
     * Underscore names such as project_name, tender_unit and win_company have no annotation, so
     * Gson matches them to JSON keys by the field name itself. Renaming one of these fields
     * silently stops it being filled.
     */
    private String project_name;
    private String project_num;
    private String purchase;
    private double score;
    private String tender_unit;
    private String title;
    private String type;
    private String win_company;

    public String getAddress() {
        return address;
    }

    public List<String> getCategorys() {
        return categorys;
    }

    public List<String> getCompany() {
        return company;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_num() {
        return project_num;
    }

    public String getPurchase() {
        return purchase;
    }

    public double getScore() {
        return score;
    }

    public String getTender_unit() {
        return tender_unit;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWin_company() {
        return win_company;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategorys(List<String> categorys) {
        this.categorys = categorys;
    }

    public void setCompany(List<String> company) {
        this.company = company;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProject_num(String project_num) {
        this.project_num = project_num;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTender_unit(String tender_unit) {
        this.tender_unit = tender_unit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWin_company(String win_company) {
        this.win_company = win_company;
    }
}

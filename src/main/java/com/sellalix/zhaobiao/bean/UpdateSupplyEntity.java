/*
 * Holds a posting being edited as it comes back from the server: contact fields, industry, money,
 * area, title, content and its images. Every field is text except imgList, so values such as money
 * are neither checked nor converted here.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 要修改的供求 (getOneUserRequirementById), filled back into the release form.
 */
public class UpdateSupplyEntity implements Serializable {

    private String company;
    private String name;
    private String phone;
    private String industry;
    /**
     * Text, not a number, so an empty or formatted amount passes through unchanged.
     */
    private String money;
    private String area;
    private String title;
    private String content;
    /**
     * Each NetImageEntity keeps an image's id with its address, so the edited form can send back
     * images already stored; the list is null until set.
     */
    private List<NetImageEntity> imgList;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<NetImageEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<NetImageEntity> imgList) {
        this.imgList = imgList;
    }
}

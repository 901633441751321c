/*
 * Holds the detail of one entry: company, contact and area Strings, the ints id, status and uid,
 * and a list of image strings. There are no annotations, so a reflective mapper binds each field
 * only to the key with the same name. No getter replaces null, so callers must check every String
 * and the list before use.
 */
package com.sellalix.zhaobiao.bean;

import java.util.List;

public class SupplyDetailEntity {

    private String companyName;
    private String industry;
    private String contactName;
    /**
     * phones is a single String, so several numbers arrive in whatever joined form the payload
     * uses; nothing here splits them.
     */
    private String phones;
    private int id;
    private String legalPerson;
    private String area;
    /**
     * projectsImg is one String, separate from the images list below, and neither is derived from
     * the other.
     */
    private String projectsImg;
    private String mainProjects;
    private String areaDetail;
    private int status;
    private int uid;
    private List<String> images;

    public String getArea() {
        return area;
    }

    public String getAreaDetail() {
        return areaDetail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the list held by the entity, not a copy, so edits through it change this object.
     */
    public List<String> getImages() {
        return images;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getMainProjects() {
        return mainProjects;
    }

    public String getPhones() {
        return phones;
    }

    public String getProjectsImg() {
        return projectsImg;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaDetail(String areaDetail) {
        this.areaDetail = areaDetail;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setMainProjects(String mainProjects) {
        this.mainProjects = mainProjects;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public void setProjectsImg(String projectsImg) {
        this.projectsImg = projectsImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}

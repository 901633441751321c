/*
 * Row form of a merchant, holding a subset of SupplierBean's fields plus word. Every String getter
 * turns null into "", so callers can put values straight into text without null checks; the int
 * fields id and uid need no fallback.
 */
package com.sellalix.zhaobiao.bean;

public class JoinSuppliesEntity {

    private String area;
    private String companyName;
    private int id;
    private String industry;
    private String mainProjects;
    private String projectsImg;
    private int uid;

    public String getArea() {
        return area==null?"":area;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public int getId() {
        return id;
    }

    public String getIndustry() {
        return industry==null?"":industry;
    }

    public String getMainProjects() {
        return mainProjects==null?"":mainProjects;
    }

    public String getProjectsImg() {
        return projectsImg==null?"":projectsImg;
    }

    public int getUid() {
        return uid;
    }

    public String getWord() {
        return word==null?"":word;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setMainProjects(String mainProjects) {
        this.mainProjects = mainProjects;
    }

    public void setProjectsImg(String projectsImg) {
        this.projectsImg = projectsImg;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Declared after the methods but an ordinary field like the rest; getWord applies the same
     * null-to-empty rule.
     */
    private String word;

}

/*
 * Holds a merchant's detail (招采百货商家信息): a SupplierBean with company, contact, qualification and
 * project fields, and a separate list of image strings. The images list sits beside the supplier
 * rather than inside it, so code showing a merchant reads both getSupplier() and getImages().
 * Neither part is checked: an absent key leaves the field null, and the setters store the given
 * references as they are.
 */
package com.sellalix.zhaobiao.bean;

import java.util.List;

/**
 * 描    述：招采百货商家信息
 */
public class JoinSuppliesDetailEntity {

    private SupplierBean supplier;
    /**
     * Each entry is a string as received; null when the key is absent, empty when the array is.
     */
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    /**
     * Full merchant record. companyLicenseImg, projectsImg and qualifiCertifiImg are single
     * Strings, unlike the outer images list, and nothing here splits or checks them.
     */
    public static class SupplierBean {

        private String area;
        private String areaDetail;
        private String companyLicenseImg;
        private String companyName;
        private String contactName;
        private String contactPhone;
        private String content;
        /**
         * createTime and updateTime are ints; no conversion to a date happens here.
         */
        private int createTime;
        /**
         * id and uid are separate int ids; both read 0 when absent, and nothing here ties one to
         * the other.
         */
        private int id;
        private String industry;
        private String legalPerson;
        private String mainProjects;
        private String projectsImg;
        private String qualifiCertifiImg;
        private String qualifiInfo;
        private String qualifiName;
        private String remark;
        /**
         * status is an int code while type is a String; neither is interpreted in this class.
         */
        private int status;
        private String type;
        private int uid;
        private int updateTime;

        public String getArea() {
            return area;
        }

        public String getAreaDetail() {
            return areaDetail;
        }

        public String getCompanyLicenseImg() {
            return companyLicenseImg;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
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

        public String getProjectsImg() {
            return projectsImg;
        }

        public String getQualifiCertifiImg() {
            return qualifiCertifiImg;
        }

        public String getQualifiInfo() {
            return qualifiInfo;
        }

        public String getQualifiName() {
            return qualifiName;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaDetail(String areaDetail) {
            this.areaDetail = areaDetail;
        }

        public void setCompanyLicenseImg(String companyLicenseImg) {
            this.companyLicenseImg = companyLicenseImg;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setProjectsImg(String projectsImg) {
            this.projectsImg = projectsImg;
        }

        public void setQualifiCertifiImg(String qualifiCertifiImg) {
            this.qualifiCertifiImg = qualifiCertifiImg;
        }

        public void setQualifiInfo(String qualifiInfo) {
            this.qualifiInfo = qualifiInfo;
        }

        public void setQualifiName(String qualifiName) {
            this.qualifiName = qualifiName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}

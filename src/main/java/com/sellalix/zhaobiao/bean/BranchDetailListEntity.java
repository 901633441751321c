/*
 * Holds one row of nine String properties behind getters and setters that store and return values
 * unchanged. No field has an initializer, so every getter returns null until its setter has run,
 * and callers that print or compare these values must handle null. The class is Serializable
 * without a declared serialVersionUID, so changing its fields breaks reading back copies
 * serialized earlier.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class BranchDetailListEntity implements Serializable {

    private String barCode;
    private String brand;
    private String classification;
    private String generalName;
    private String goodsName;
    /**
     * This id is a String, unlike the int id in the blacklist class. It keeps its exact text,
     * leading zeros included, and reads null rather than 0 when unset.
     */
    private String id;
    private String innerCode;
    private String signId;
    private String specificationsModel;

    public String getBarCode() {
        return barCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getClassification() {
        return classification;
    }

    public String getGeneralName() {
        return generalName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getSignId() {
        return signId;
    }

    public String getSpecificationsModel() {
        return specificationsModel;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setGeneralName(String generalName) {
        this.generalName = generalName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setSpecificationsModel(String specificationsModel) {
        this.specificationsModel = specificationsModel;
    }
}

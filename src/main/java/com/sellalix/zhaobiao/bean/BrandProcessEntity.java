/*
 * Holds nine String properties with getters and setters that pass values through; each starts as
 * null and changes only through its own setter. The class is Serializable without a declared
 * serialVersionUID, so its set of fields is part of its serialized identity.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 商标进程实体类
 */

public class BrandProcessEntity implements Serializable{

    /**
     * addTime and applyTime are stored as text with no parsing or checks, so their format is
     * whatever the caller sets.
     */
    private String addTime;
    private String applyTime;
    private String brandStatus;
    private String id;
    private String onlyId;
    private String registCode;
    /**
     * sorts is a String. If it is used to order records, the comparison goes by characters, so
     * "10" sorts before "9".
     */
    private String sorts;
    private String source;
    private String typeVal;

    public String getAddTime() {
        return addTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getBrandStatus() {
        return brandStatus;
    }

    public String getId() {
        return id;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public String getRegistCode() {
        return registCode;
    }

    public String getSorts() {
        return sorts;
    }

    public String getSource() {
        return source;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setBrandStatus(String brandStatus) {
        this.brandStatus = brandStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }
}

/*
 * Describes one module item with a name, an int resource id, a new flag, a count string, a hasData
 * flag and a text color. The three constructors fill progressively more of these fields. setCount
 * takes an int and stores it as a capped display string.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class EnterpriseModuleItemEntity implements Serializable {
    private String count;
    /**
     * Boxed Boolean, so it stays null when the two-argument constructor is used.
     */
    private Boolean hasData;
    private boolean isNew;
    private String name;
    private int resId;
    /**
     * Defaults to 0 when a constructor without txColor is used.
     */
    private int txColor;

    public EnterpriseModuleItemEntity(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public EnterpriseModuleItemEntity(String name, int resId, boolean isNew, String count, Boolean hasData) {
        this.name = name;
        this.resId = resId;
        this.isNew = isNew;
        this.count = count;
        this.hasData = hasData;
    }

    public EnterpriseModuleItemEntity(String name, int resId, boolean isNew, String count, Boolean hasData, int txColor) {
        this.name = name;
        this.resId = resId;
        this.isNew = isNew;
        this.count = count;
        this.hasData = hasData;
        this.txColor = txColor;
    }

    public String getCount() {
        return count;
    }

    public Boolean getHasData() {
        return hasData;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getTxColor() {
        return txColor;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Formats the value instead of storing it raw: 150 becomes "99+", 99 stays "99", and 0 or -5
     * become "0" and "-5".
     */
    public void setCount(int mCount) {
        if (mCount > 99) {
            this.count = "99+";
        } else {
            this.count = mCount + "";
        }
    }

    public void setHasData(Boolean hasData) {
        this.hasData = hasData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTxColor(int txColor) {
        this.txColor = txColor;
    }
}

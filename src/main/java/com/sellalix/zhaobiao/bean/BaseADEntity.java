/*
 * Wraps an ADEntity reference with a Boolean flag that starts false. setAD accepts null, and getAD
 * then returns null, which throws if unboxed to boolean.
 */
package com.sellalix.zhaobiao.bean;

public class BaseADEntity {

    private ADEntity adEntity;

    public static final int AD = 2;
    public static final int NORMAL = 1;

    public Boolean getAD() {
        return isAD;
    }

    private Boolean isAD = false;

    public ADEntity getAdEntity() {
        return adEntity;
    }

    public void setAD(Boolean AD) {
        isAD = AD;
    }

    public void setAdEntity(ADEntity adEntity) {
        this.adEntity = adEntity;
    }

}

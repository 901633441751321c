/*
 * Selectable option entry that carries either a string value or an int id, a display name, an
 * optional parent id or parent value, and a selection flag. Each of the four field-filling
 * constructors sets a different subset of fields and leaves the rest at their defaults. The empty
 * constructor leaves isSelect at false and everything else unset.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class ExpandTypeEntity implements Serializable {
    private String value;
    private String name;
    private int parentId;
    private String parentValue;
    private int mId;//id
    /**
     * Boxed Boolean: the initializer gives false, but any constructor that is passed null stores
     * null. Unboxing the result of isSelect() then throws NullPointerException.
     */
    private Boolean isSelect = false;
    private CustomEntity paramData;

    public ExpandTypeEntity(String value, String name, Boolean isSelect) {
        this.value = value;
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * Fills mId instead of value, so getValue() returns null for entries built this way.
     */
    public ExpandTypeEntity(int mId, String name, Boolean isSelect) {
        this.mId = mId;
        this.name = name;
        this.isSelect = isSelect;
    }

    public ExpandTypeEntity(int parentId, int mId, String name, Boolean isSelect) {
        this.parentId = parentId;
        this.mId = mId;
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * The id parameter is stored in mId, while value and parentId stay at null and 0.
     */
    public ExpandTypeEntity(int id, String name, Boolean isSelect, String parentValue) {
        this.mId = id;
        this.name = name;
        this.isSelect = isSelect;
        this.parentValue = parentValue;
    }

    public ExpandTypeEntity() {
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public int getMId() {
        return mId;
    }

    public void setMId(int mId) {
        this.mId = mId;
    }

    public Boolean isSelect () {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public CustomEntity getParamData() {
        return paramData;
    }

    public void setParamData(CustomEntity paramData) {
        this.paramData = paramData;
    }

    public String getParentValue() {
        // Null becomes an empty string only when read. Entries built with the first three
        // constructors or the empty one report "" here unless setParentValue was called.
        if (parentValue == null){
            return "";
        }
        return parentValue;
    }

    public void setParentValue(String parentValue) {
        this.parentValue = parentValue;
    }

}

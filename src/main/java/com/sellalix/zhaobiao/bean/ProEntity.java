/*
 * Holds a pro String, a list of city strings, a selection flag and an id. Because the class is
 * Serializable, an instance can go through Java serialization if its list can.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

public class ProEntity implements Serializable {
    private String pro;
    private List<String> citys;
    /**
     * 是否选中
     */
    private boolean isSelect;

    private int id;

    public ProEntity() {
    }

    public ProEntity(String pro) {
        this.pro = pro;
    }

    public List<String> getCitys() {
        return citys;
    }

    public int getId() {
        return id;
    }

    public String getPro() {
        return pro;
    }

    /**
     * The accessor pair isSelect/setSelect yields a bean property named select, while the field is
     * named isSelect, so field-based and accessor-based mappers use different keys.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints every field, for example ProEntity{pro='A', citys=[x, y], isSelect=false, id=0}, with
     * citys shown in the list's own toString form or as null.
     */
    @Override
    public String toString() {
        return "ProEntity{" +
                "pro='" + pro + '\'' +
                ", citys=" + citys +
                ", isSelect=" + isSelect +
                ", id=" + id +
                '}';
    }
}

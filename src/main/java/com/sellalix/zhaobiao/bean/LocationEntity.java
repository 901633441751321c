package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 一个地区: from device location, the area list or the city pickers. area is the label
 * shown; select marks the chosen entry in a list.
 */
public class LocationEntity implements Serializable {

    private String province;
    private String city;
    private String area;
    private String adCode;
    private boolean select;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

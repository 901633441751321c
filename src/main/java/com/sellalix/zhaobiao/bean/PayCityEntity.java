/*
 * Wraps a list of city names; the constructor keeps the list it is given, not a copy, and accepts
 * null.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购买页城市弹窗里已选的城市名.
 */
public class PayCityEntity implements Serializable {

    private List<String> list;

    public PayCityEntity(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

/*
 * Wraps a list of CityEntity in one object; the constructor keeps the caller's list itself, not a
 * copy, so outside changes show through.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购买页城市弹窗的可选城市.
 */
public class PayAddressCityEntity implements Serializable {

    private List<CityEntity> list;

    public PayAddressCityEntity(List<CityEntity> list) {
        this.list = list;
    }

    public List<CityEntity> getList() {
        return list;
    }

    public void setList(List<CityEntity> list) {
        this.list = list;
    }
}

package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 企业查询条件里的类型 (FirmCateEntity.type); id is passed as the selected mId.
 */
public class TypeEntity implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

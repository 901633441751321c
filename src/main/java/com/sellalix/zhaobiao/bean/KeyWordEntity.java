package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 订阅数 (getCustomTrueOrFalse): size "0" means no subscription yet.
 */
public class KeyWordEntity implements Serializable {

    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}

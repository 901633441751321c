/*
 * Holds a named option with an id and an int check state.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class ConitionsEntity implements Serializable {
    /**
     * Lists all three fields, quoting name and id and printing isCheck as a number.
     */
    @Override
    public String toString() {
        return "ConitionsEntity{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    private String name;
    private String id;
    /**
     * isCheck is an int, not a boolean, so callers compare it to a number. An absent key reads as
     * 0.
     */
    private int isCheck;

    public String getId() {
        return id;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setName(String name) {
        this.name = name;
    }
}

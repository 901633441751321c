/*
 * One tag in a tag list: its name and whether it is selected; select starts false, so a new tag is
 * unselected until setSelect(true).
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 标签列表的一项.
 */
public class TabEntity implements Serializable {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

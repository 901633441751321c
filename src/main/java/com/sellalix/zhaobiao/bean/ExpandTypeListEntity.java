/*
 * Pairs a title with a list of option entries. The constructor stores the list reference it is
 * given, and the getter returns that same reference, so changes made through either side show up
 * in this entity.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

public class ExpandTypeListEntity implements Serializable {
    private String title;
    private List<ExpandTypeEntity> entityList;

    public ExpandTypeListEntity(String title, List<ExpandTypeEntity> entityList) {
        this.title = title;
        this.entityList = entityList;
    }

    public List<ExpandTypeEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<ExpandTypeEntity> entityList) {
        this.entityList = entityList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

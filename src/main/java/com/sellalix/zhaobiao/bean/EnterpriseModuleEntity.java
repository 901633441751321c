/*
 * Groups a named module with its list of item entries. The list is stored and returned as the same
 * reference, and it stays null until set.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseModuleEntity implements Serializable {
    private List<EnterpriseModuleItemEntity> moduleItemEntityList;
    private String name;

    public List<EnterpriseModuleItemEntity> getModuleItemEntityList() {
        return moduleItemEntityList;
    }

    public String getName() {
        return name;
    }

    public void setModuleItemEntityList(List<EnterpriseModuleItemEntity> moduleItemEntityList) {
        this.moduleItemEntityList = moduleItemEntityList;
    }

    public void setName(String name) {
        this.name = name;
    }
}

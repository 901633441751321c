/*
 * Holds one page of the enterprise list: the page number, the total count and that page's rows.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业列表的一页 (getEnterpriseList, getEnterpriseList2).
 */
public class EnterpriseListEntity implements Serializable {

    private int currPage;
    /**
     * Separate from list, so a caller can compare the rows loaded so far with this total to see
     * whether more remain; for example, 20 loaded of 45 leaves 25.
     */
    private int totalCount;
    private List<EnterpriseEntity> list;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EnterpriseEntity> getList() {
        return list;
    }

    public void setList(List<EnterpriseEntity> list) {
        this.list = list;
    }
}

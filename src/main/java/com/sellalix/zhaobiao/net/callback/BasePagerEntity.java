/*
 * Holds one page of a list result: the array as raw text, the items parsed from it, the total
 * count and the current page number.
 */
package com.sellalix.zhaobiao.net.callback;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: list is the page's raw JSON array text, pagerList its parsed items.
 */
public class BasePagerEntity<T> implements Serializable {
    private String list;
    /**
     * Null until something parses list and sets it; nothing here keeps list and pagerList in step.
     */
    private List<T> pagerList;
    /**
     * Both counters are ints that stay 0 if the reply lacks them.
     */
    private int totalCount;
    private int currPage;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public List<T> getPagerList() {
        return pagerList;
    }

    public void setPagerList(List<T> pagerList) {
        this.pagerList = pagerList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }
}

/*
 * Wraps a count and a list of WinBidEntity items, and never checks the count against the list's
 * real size.
 */
package com.sellalix.zhaobiao.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中标数据实体，这里主要是：{
 *   count：数量
 *  list 列表
 * }
 */
public class WinBidParentEntity {

    public int count;
    public List<WinBidEntity> list;

    public int getCount() {
        return count;
    }

    public List<WinBidEntity> getList() {

        // When the list is null, each call returns a new empty list that is not stored back on the
        // object.
        if (list==null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<WinBidEntity> list) {
        this.list = list;
    }



}

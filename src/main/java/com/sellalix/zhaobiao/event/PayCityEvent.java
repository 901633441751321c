package com.sellalix.zhaobiao.event;

import java.util.List;

/**
 * The city names picked in the pay page's city dialog.
 */
public class PayCityEvent {

    private List<String> list;

    public PayCityEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

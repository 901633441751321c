/*
 * Holds only the order id returned when an order is created, kept as text and null until set.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 新建的订单 (addCityOrder); orderId is then paid.
 */
public class OrderEntity implements Serializable {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

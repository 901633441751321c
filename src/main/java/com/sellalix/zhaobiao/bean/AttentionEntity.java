/*
 * A Serializable holder of two strings and an int flag. attention starts as an empty string,
 * winAttention starts as null and isMonitor starts at 0, so reading winAttention before its setter
 * runs yields null.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class AttentionEntity implements Serializable{

    private String attention = "";
    private String winAttention;

    private int isMonitor;

    public String getAttention() {
        return attention;
    }

    public int getIsMonitor() {
        return isMonitor;
    }

    public String getWinAttention() {
        return winAttention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setIsMonitor(int isMonitor) {
        this.isMonitor = isMonitor;
    }

    public void setWinAttention(String winAttention) {
        this.winAttention = winAttention;
    }
}

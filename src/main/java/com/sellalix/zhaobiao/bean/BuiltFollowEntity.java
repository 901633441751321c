/*
 * Carries a single int attention value from a JSON reply; an absent key reads as 0.
 */
package com.sellalix.zhaobiao.bean;

public class BuiltFollowEntity {

    private int attention;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }
}

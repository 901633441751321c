/*
 * Holds one honor entry as three Strings with getters and setters. The fields are also public, so
 * other code can read or write them directly without going through the accessors.
 */
package com.sellalix.zhaobiao.bean;

public class HonorEntity {

    public String honorItems;
    public String honorName;
    public String honorTime;

    public String getHonorItems() {
        return honorItems;
    }

    public void setHonorItems(String honorItems) {
        this.honorItems = honorItems;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorTime() {
        return honorTime;
    }

    public void setHonorTime(String honorTime) {
        this.honorTime = honorTime;
    }

}

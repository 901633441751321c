package com.sellalix.zhaobiao.event;

/**
 * Payment or buy-dialog outcome: "1" paid, "-1" closed without paying.
 */
public class PaySEvent {

    private String type;

    public PaySEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

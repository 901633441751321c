package com.sellalix.zhaobiao.bean;

/**
 * Sticky event from the activity lifecycle callbacks: 1 when the launcher opens, 2 when the app
 * goes to the background. HomeFragment2 reports the number for users without the enterprise VIP.
 */
public class RegisterEvent {

    private int event;

    public RegisterEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }
}

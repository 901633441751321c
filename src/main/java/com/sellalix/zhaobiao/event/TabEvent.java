package com.sellalix.zhaobiao.event;

/**
 * Asks the home screen to switch to tab position (0 to 3).
 */
public class TabEvent {

    private int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

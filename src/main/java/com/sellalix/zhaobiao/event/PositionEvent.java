/*
 * Event holding one tab index; the constructor stores it without checking the range, so a value
 * outside it passes through unchanged.
 */
package com.sellalix.zhaobiao.event;

/**
 * The home tab now selected (0 to 3).
 */
public class PositionEvent {

    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

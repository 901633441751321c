/*
 * Holds the same type, count and id fields and the same four constructors as CountEvent, but as a
 * class of its own.
 */
package com.sellalix.zhaobiao.event;

public class DeteleIdCountEvent {
    private String type;
    private int num;
    private String id;

    /**
     * Maps a null id to an empty string; the type-and-count, type-only and count-only constructors
     * all leave id null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public int getNum() {
        return num;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DeteleIdCountEvent(String type, int num) {
        this.type = type;
        this.num = num;
    }

    public DeteleIdCountEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public DeteleIdCountEvent(String type) {
        this.type = type;
    }

    /**
     * type stays null here, and getType returns it unchanged.
     */
    public DeteleIdCountEvent(int num) {
        this.num = num;
    }
}

/*
 * Carries a type string plus either a count or an id, with one constructor for each mix of these;
 * every field can also be changed later through its setter.
 */
package com.sellalix.zhaobiao.event;

public class CountEvent {
    private String type;
    private int num;
    private String id;

    /**
     * Returns an empty string instead of null, so events built without an id give "" here.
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

    public CountEvent(String type, int num) {
        this.type = type;
        this.num = num;
    }

    public CountEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public CountEvent(String type) {
        this.type = type;
    }

    /**
     * Leaves type null, and getType passes that null through, unlike getId.
     */
    public CountEvent(int num) {
        this.num = num;
    }
}

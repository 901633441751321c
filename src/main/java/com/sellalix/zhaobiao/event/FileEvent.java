/*
 * Event carrying where to fetch a paid data file, what to name it and its kind; the constructor
 * sets all three at once.
 */
package com.sellalix.zhaobiao.event;

/**
 * A paid data file to download. type 1 is .xls, else .csv.
 */
public class FileEvent {

    private String url;
    private String name;
    /**
     * Any value other than 1, including 0, takes the second extension.
     */
    private int type;

    public FileEvent(String url, String name, int type) {
        this.url = url;
        this.name = name;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.sellalix.zhaobiao.event;

/**
 * A subscription was saved (id and its word) or deleted (id only).
 */
public class CustomEvent {

    private String id;
    private String word;

    public CustomEvent(String id, String word) {
        this.id = id;
        this.word = word;
    }

    public CustomEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

/*
 * Carries one customized-list record as plain mutable fields, with extra fields from BaseADEntity.
 * Each getter returns its stored value unchanged, except isPush, which turns the integer push
 * field into a boolean.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class CustomEntity extends BaseADEntity implements Serializable {

    private String addr;
    /**
     * Count is kept as text, so callers get back exactly the string that was set, or null if none
     * was set.
     */
    private String count;
    private String id;
    /**
     * Integer flag read by isPush. Only the value 1 counts as on, so 0, 2 or -1 all read as off.
     * It is 0 when never set.
     */
    private int push;
    /**
     * pushEnd and pushStart are plain ints that both default to 0. Nothing here relates them to
     * each other or checks their range.
     */
    private int pushEnd;
    private int pushStart;
    private String scope;
    private String title;
    /**
     * 企业定制列表title
     */
    private String titles;
    private String type;
    private String word;

    public String getAddr() {
        return addr;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public int getPush() {
        return push;
    }

    public int getPushEnd() {
        return pushEnd;
    }

    public int getPushStart() {
        return pushStart;
    }

    public String getScope() {
        return scope;
    }

    public String getTitle() {
        return title;
    }

    public String getTitles() {
        return titles;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    /**
     * Compares with 1 rather than testing for non-zero: push = 1 gives true, while push = 2 gives
     * false.
     */
    public boolean isPush() {
        return push == 1;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public void setPushEnd(int pushEnd) {
        this.pushEnd = pushEnd;
    }

    public void setPushStart(int pushStart) {
        this.pushStart = pushStart;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

}

/*
 * Wraps a single search word in a Serializable holder with a getter and a setter; the word is null
 * until it is set.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 热门搜索词 (getHotWord, getCompanyHotWord).
 */
public class HotWordEntity implements Serializable {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

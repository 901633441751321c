/*
 * Holds a list of suggested subscription words; each ListBean carries a row kind, the word and a
 * check flag, and setCheck changes the choice in place.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐订阅词 (getRecommendedWord).
 */
public class SubKeyWordEntity implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type is the row kind (1 is the add row); check marks a chosen word.
     */
    public static class ListBean implements Serializable {

        /**
         * Stays 0 when the reply omits it, which is not the add row.
         */
        private int type;
        private String name;
        /**
         * Starts false, so a freshly parsed word is unchosen unless the reply sends true.
         */
        private boolean check;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

/*
 * Models a selectable place with a code, a short name, an int type and a list of ChildBean
 * entries, each carrying its own selection flag. The constructors let UI code create entries by
 * name alone, and Gson can fill the same fields from JSON. Selection is stored as a boxed Boolean
 * that starts false in both classes.
 */
package com.sellalix.zhaobiao.bean;

import java.util.List;

public class CityEntity {

    private String code;
    private String shortName;
    /**
     * isSelect is a boxed Boolean starting at false. setSelect(null) makes isSelect() return null,
     * and unboxing that in a condition throws a NullPointerException.
     */
    private Boolean isSelect = false;
    private int type;
    /**
     * child stays null unless JSON or setChild supplies a list, so callers must check it before
     * iterating.
     */
    private List<ChildBean> child;

    public List<ChildBean> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getShortName() {
        return shortName;
    }

    public int getType() {
        return type;
    }

    public Boolean isSelect() {
        return isSelect;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CityEntity(){}
    /**
     * Leaves code and child null, type 0 and isSelect false.
     */
    public CityEntity(String shortName){
        this.shortName = shortName;
    }

    /**
     * The primitive argument is autoboxed, so this constructor never stores null in isSelect.
     */
    public CityEntity(String shortName, boolean isSelect){
        this.shortName = shortName;
        this.isSelect = isSelect;
    }


    /**
     * ChildBean has the same fields as a top-level entry apart from type and child. Its flag
     * getter is named getSelect rather than isSelect.
     */
    public static class ChildBean {

        private String code;
        private String shortName;
        private Boolean isSelect = false;

        public String getCode() {
            return code;
        }

        public Boolean getSelect() {
            return isSelect;
        }

        public String getShortName() {
            return shortName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}

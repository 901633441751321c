/*
 * Holds one project listing as mutable fields whose snake_case names are used as written, so a
 * binder mapping by field or bean property name needs no annotations. It extends BaseADEntity, so
 * a record can be used wherever a BaseADEntity is expected, and it implements Serializable.
 * Getters and setters only read and write their fields.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

public class VipListEntity extends BaseADEntity implements Serializable {

    private String area;
    /**
     * construction_nnit and construction_unit are separate keys; each is read and written on its
     * own, so setting one leaves the other unchanged.
     */
    private String construction_nnit;
    private String construction_unit;
    private String id;
    private String project_code;
    private String project_name;
    private String project_number;
    /**
     * Times are ints, 0 when absent and limited to the int range.
     */
    private int project_update_time;
    private int release_time;
    /**
     * The score is kept as text; any numeric ordering must parse it first.
     */
    private String score;
    private int spider_update_time;
    private String type;
    /**
     * Stored by reference: getWord returns this same list, so changes made through it alter this
     * record, and it is null until set.
     */
    private List<String> word;

    public String getArea() {
        return area;
    }

    public String getConstruction_nnit() {
        return construction_nnit;
    }

    public String getConstruction_unit() {
        return construction_unit;
    }

    public String getId() {
        return id;
    }

    public String getProject_code() {
        return project_code;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_number() {
        return project_number;
    }

    public int getProject_update_time() {
        return project_update_time;
    }

    public int getRelease_time() {
        return release_time;
    }

    public String getScore() {
        return score;
    }

    public int getSpider_update_time() {
        return spider_update_time;
    }

    public String getType() {
        return type;
    }

    public List<String> getWord() {
        return word;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setConstruction_nnit(String construction_nnit) {
        this.construction_nnit = construction_nnit;
    }

    public void setConstruction_unit(String construction_unit) {
        this.construction_unit = construction_unit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProject_number(String project_number) {
        this.project_number = project_number;
    }

    public void setProject_update_time(int project_update_time) {
        this.project_update_time = project_update_time;
    }

    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSpider_update_time(int spider_update_time) {
        this.spider_update_time = spider_update_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(List<String> word) {
        this.word = word;
    }
}

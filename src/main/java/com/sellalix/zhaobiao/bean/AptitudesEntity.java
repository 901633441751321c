/*
 * Holds ten lists of strings, each with a getter that never returns null, because an unset list
 * reads as a new empty ArrayList. Setters store the given list reference and accept null, which
 * brings back that empty-list reading.
 */
package com.sellalix.zhaobiao.bean;

import java.util.ArrayList;
import java.util.List;

public class AptitudesEntity {

    private List<String> gradeMap;
    private List<String> industry;
    private List<String> moneys;
    private List<String> phones;
    private List<String> region;
    private List<String> time;
    private List<String> times;
    private List<String> timesMap;
    private List<String> type;
    private List<String> typeMap;

    /**
     * The empty fallback is built fresh on each call and never stored, so adding to it leaves the
     * entity unchanged and two calls return different lists. A list that was set is returned as
     * is, so edits to it change the entity.
     */
    public List<String> getGradeMap() {
        return gradeMap == null ? new ArrayList<String>() : gradeMap;
    }

    public List<String> getIndustry() {
        return industry == null ? new ArrayList<String>() : industry;
    }

    public List<String> getMoneys() {
        return moneys == null ? new ArrayList<String>() : moneys;
    }

    public List<String> getPhones() {
        return phones == null ? new ArrayList<String>() : phones;
    }

    public List<String> getRegion() {
        return region == null ? new ArrayList<String>() : region;
    }

    public List<String> getTime() {
        return time == null ? new ArrayList<String>() : time;
    }

    public List<String> getTimes() {
        return times == null ? new ArrayList<String>() : times;
    }

    public List<String> getTimesMap() {
        return timesMap == null ? new ArrayList<String>() : timesMap;
    }

    public List<String> getType() {
        return type == null ? new ArrayList<String>() : type;
    }

    public List<String> getTypeMap() {
        return typeMap == null ? new ArrayList<String>() : typeMap;
    }

    /**
     * Stores the reference without making a copy, so later changes the caller makes to that list
     * show through getGradeMap; the same holds for every setter below.
     */
    public void setGradeMap(List<String> gradeMap) {
        this.gradeMap = gradeMap;
    }

    public void setIndustry(List<String> industry) {
        this.industry = industry;
    }

    public void setMoneys(List<String> moneys) {
        this.moneys = moneys;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    public void setTimesMap(List<String> timesMap) {
        this.timesMap = timesMap;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public void setTypeMap(List<String> typeMap) {
        this.typeMap = typeMap;
    }
}

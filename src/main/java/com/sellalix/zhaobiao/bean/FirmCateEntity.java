/*
 * Serializable bundle of filter option lists, mostly lists of Strings plus city and type entry
 * lists, with a fastjson annotation on the city list. Only the city list has a renamed key, and
 * the rest bind by their field and accessor names. Every getter except getType returns its list
 * exactly as stored, null included.
 */
package com.sellalix.zhaobiao.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FirmCateEntity implements Serializable {

    /**
     * fastjson reads and writes this list under the key citys, while the Java side calls it city.
     * Changing either name on its own breaks the link between them.
     */
    @JSONField(name = "citys")
    private List<CityEntity> city;
    /**
     * The lists whose names end in Map are plain List<String>, not maps. Their order and content
     * are whatever was set, with no deduplication.
     */
    private List<String> moneySort;
    private List<String> tenderMoney;
    private List<String> areamap;
    private List<String> typeMap;
    private List<String> statusMap;
    private List<String> gradeMap;
    private List<String> isteredmajorMap;
    private List<String> industryMap;
    private List<String> timesMap;
    private List<String> projectTypeList;
    private List<String> typeList;
    private List<String> phones;
    private List<TypeEntity> type;

    public List<String> getAreamap() {
        return areamap;
    }

    public void setAreamap(List<String> areamap) {
        this.areamap = areamap;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    public List<String> getMoneySort() {
        return moneySort;
    }

    public void setMoneySort(List<String> moneySort) {
        this.moneySort = moneySort;
    }

    public List<String> getTenderMoney() {
        return tenderMoney;
    }

    public void setTenderMoney(List<String> tenderMoney) {
        this.tenderMoney = tenderMoney;
    }

    public List<String> getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(List<String> typeMap) {
        this.typeMap = typeMap;
    }

    public List<String> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(List<String> statusMap) {
        this.statusMap = statusMap;
    }

    public List<String> getGradeMap() {
        return gradeMap;
    }

    public void setGradeMap(List<String> gradeMap) {
        this.gradeMap = gradeMap;
    }

    public List<String> getIsteredmajorMap() {
        return isteredmajorMap;
    }

    public void setIsteredmajorMap(List<String> isteredmajorMap) {
        this.isteredmajorMap = isteredmajorMap;
    }

    public List<String> getIndustryMap() {
        return industryMap;
    }

    public void setIndustryMap(List<String> industryMap) {
        this.industryMap = industryMap;
    }

    public List<String> getTimesMap() {
        return timesMap;
    }

    public void setTimesMap(List<String> timesMap) {
        this.timesMap = timesMap;
    }

    public List<String> getProjectTypeList() {
        return projectTypeList;
    }

    public void setProjectTypeList(List<String> projectTypeList) {
        this.projectTypeList = projectTypeList;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public List<TypeEntity> getType() {
        // When nothing was set, a new empty ArrayList is returned on each call and never stored.
        // Items added to it are lost and the field stays null, so call setType to keep a list.
        if (type == null) {
            return new ArrayList<>();
        }
        return type;
    }

    public void setType(List<TypeEntity> type) {
        this.type = type;
    }

}

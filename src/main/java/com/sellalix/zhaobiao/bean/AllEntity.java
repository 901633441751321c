/*
 * Groups six lists, including categories, cities, money values and time items, into one
 * Serializable bean whose toString prints five of them.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

public class AllEntity implements Serializable{

    private List<CategoryEntity> category;
    private List<ProEntity> city;
    private List<String> money;
    private List<String> scope;
    private List<TimeEntity> time;
    private List<ConitionsEntity> types;

    /**
     * Each getter returns the held list itself with no copy, so a caller that changes the list
     * changes this bean; an unset list reads as null.
     */
    public List<CategoryEntity> getCategory(){
        return category;
    }

    public List<ProEntity> getCity(){
        return city;
    }

    public List<String> getMoney(){
        return money;
    }

    public List<String> getScope(){
        return scope;
    }

    public List<TimeEntity> getTime(){
        return time;
    }

    public List<ConitionsEntity> getTypes(){
        return types;
    }

    public void setCategory(List<CategoryEntity> category){
        this.category = category;
    }

    public void setCity(List<ProEntity> city){
        this.city = city;
    }

    public void setMoney(List<String> money){
        this.money = money;
    }

    public void setScope(List<String> scope){
        this.scope = scope;
    }

    public void setTime(List<TimeEntity> time){
        this.time = time;
    }

    public void setTypes(List<ConitionsEntity> types){
        this.types = types;
    }

    @Override
    public String toString(){
        return "AllEntity{" +
                "city=" + city +
                ", types=" + types +
                ", time=" + time +
                ", scope=" + scope +
                ", category=" + category +
                '}';
    }
}

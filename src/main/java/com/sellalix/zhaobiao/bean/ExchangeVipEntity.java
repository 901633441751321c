/*
 * Plain mutable holder for an exchange record: an int integral, a name and nickname, seven int
 * slots, and start and end times as Strings, with one getter and setter per field. The class is
 * not Serializable and carries no serialization annotations.
 */
package com.sellalix.zhaobiao.bean;

public class ExchangeVipEntity {

    private int integral;
    private String name;
    private String nickName;
    /**
     * The seven ints one through seven default to 0 when never set. They are stored and returned
     * independently, and nothing here checks their range or relates them to each other.
     */
    private int one;
    private int two;
    private int three;
    private int four;
    private int five;
    private int six;
    private int seven;
    /**
     * The times are raw Strings, with no parsing and no check that start comes before end.
     */
    private String startTime;
    private String endTime;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        // Null is turned into an empty string, so callers can concatenate or display the nickname
        // without a null check. The stored field itself stays null.
        if (nickName == null){
            return "";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOne() {
        return one;
    }

    public void setOne(int one) {
        this.one = one;
    }

    public int getTwo() {
        return two;
    }

    public void setTwo(int two) {
        this.two = two;
    }

    public int getThree() {
        return three;
    }

    public void setThree(int three) {
        this.three = three;
    }

    public int getFour() {
        return four;
    }

    public void setFour(int four) {
        this.four = four;
    }

    public int getFive() {
        return five;
    }

    public void setFive(int five) {
        this.five = five;
    }

    public int getSix() {
        return six;
    }

    public void setSix(int six) {
        this.six = six;
    }

    public int getSeven() {
        return seven;
    }

    public void setSeven(int seven) {
        this.seven = seven;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

/*
 * Carries one popup configuration record as a plain mutable bean with no mapping annotations, so a
 * reflective JSON mapper binds each field only to a key with the identical camel-case name. id,
 * createTime, ejectTime, showStatus, status and updateTime are ints and read 0 when the payload
 * omits them, while every String field reads null. No getter guards against null, so callers that
 * show imgUrl, leftImgUrl or imgJumpUrl must check for it themselves.
 */
package com.sellalix.zhaobiao.bean;

public class PopupEntity {

    private int id;
    private String addUser;
    /**
     * createTime and updateTime are stored as int, so they can only hold values within the 32-bit
     * signed range, up to 2147483647.
     */
    private int createTime;
    private String position;
    private int ejectTime;
    private int showStatus;
    private String imgJumpLocation;
    /**
     * imgJumpLocation and imgJumpUrl are separate Strings, and nothing here ties them together or
     * checks that either is set.
     */
    private String imgJumpUrl;
    private String imgUrl;
    private String leftImgUrl;
    private int status;
    private String terminal;
    private int updateTime;
    private String updateUser;

    public String getAddUser() {
        return addUser;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getEjectTime() {
        return ejectTime;
    }

    public int getId() {
        return id;
    }

    public String getImgJumpLocation() {
        return imgJumpLocation;
    }

    public String getImgJumpUrl() {
        return imgJumpUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLeftImgUrl() {
        return leftImgUrl;
    }

    public String getPosition() {
        return position;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getTerminal() {
        return terminal;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setEjectTime(int ejectTime) {
        this.ejectTime = ejectTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgJumpLocation(String imgJumpLocation) {
        this.imgJumpLocation = imgJumpLocation;
    }

    public void setImgJumpUrl(String imgJumpUrl) {
        this.imgJumpUrl = imgJumpUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeftImgUrl(String leftImgUrl) {
        this.leftImgUrl = leftImgUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}

/*
 * Flat record for one interaction (互动) entry, holding the comment, its reply, the phone, the ids
 * and a type code, all stored as given.
 */
package com.sellalix.zhaobiao.bean;

/**
 * 描    述：互动
 */
public class InteractionEntity {

    private String comment;
    /**
     * Kept as a String, whereas the create_time fields in InteractionDetailEntity are int.
     */
    private String creaTime;
    private int id;
    private String phone;
    private String reply;
    private int requId;
    private int type;

    public String getComment() {
        return comment;
    }

    public String getCreaTime() {
        return creaTime;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getReply() {
        return reply;
    }

    public int getRequId() {
        return requId;
    }

    public int getType() {
        return type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreaTime(String creaTime) {
        this.creaTime = creaTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setRequId(int requId) {
        this.requId = requId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

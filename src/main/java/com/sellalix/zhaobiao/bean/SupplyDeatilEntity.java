/*
 * Holds one supply or demand posting as read from the server: who posted it (name, company,
 * phone), what and where (title, content, area), when, its image addresses and its comment list.
 * The nested CommentsDTOListBean is one comment with its own id, uid, type, phone text, escaped
 * body and time. Every field is plain data with no checks, and both lists stay null until set.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 供求详情 (getOneUserRequirement) with its comments. type 1 is 供应, else 需求.
 */
public class SupplyDeatilEntity implements Serializable {

    private int id;
    /**
     * Defaults to 0 if the reply omits it, which falls in the not-1 case.
     */
    private int type;
    private String title;
    private String content;
    private String area;
    private String phone;
    private String name;
    private String company;
    private String createTime;
    /**
     * Plain address strings without ids, unlike the NetImageEntity list in UpdateSupplyEntity.
     */
    private List<String> imgLists;
    /**
     * Stays null until set, so callers check it before iterating.
     */
    private List<CommentsDTOListBean> commentsDTOList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getImgLists() {
        return imgLists;
    }

    public void setImgLists(List<String> imgLists) {
        this.imgLists = imgLists;
    }

    public List<CommentsDTOListBean> getCommentsDTOList() {
        return commentsDTOList;
    }

    public void setCommentsDTOList(List<CommentsDTOListBean> commentsDTOList) {
        this.commentsDTOList = commentsDTOList;
    }

    /**
     * One comment; type 1 cannot be deleted. context is UTF-8 escaped text.
     */
    public static class CommentsDTOListBean implements Serializable {

        /**
         * This comment's id; uid below is a separate number.
         */
        private int id;
        private int uid;
        private int type;
        /**
         * Held as one string despite the plural name; nothing here splits it into separate
         * numbers.
         */
        private String phones;
        /**
         * Kept as received, so decoding is left to whoever displays it.
         */
        private String context;
        /**
         * Kept as text, with no parsing into a date.
         */
        private String creatTimes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPhones() {
            return phones;
        }

        public void setPhones(String phones) {
            this.phones = phones;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getCreatTimes() {
            return creatTimes;
        }

        public void setCreatTimes(String creatTimes) {
            this.creatTimes = creatTimes;
        }
    }
}

/*
 * Holds an interaction detail (互动详情) in two parts: top, a single entry with its title and ids, and
 * list, a page of ListBean replies plus paging counters. The counters currPage, pageSize,
 * totalCount and totalPage are stored as received, and nothing here checks that they agree with
 * each other or with the number of items. Keys follow the field names except where @SerializedName
 * gives a snake_case key.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描    述：互动详情
 */
public class InteractionDetailEntity {

    private TopBean top;
    /**
     * ListBeanX wraps the paged replies; its own list field holds the ListBean items, so the path
     * to a reply is getList().getList().
     */
    private ListBeanX list;

    public ListBeanX getList() {
        return list;
    }

    public TopBean getTop() {
        return top;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    public static class TopBean {

        private String comment;
        @SerializedName("create_time")
        private int createTime;
        @SerializedName("parent_id")
        private int parentId;
        private String phone;
        /**
         * requ_id and parent_id link this entry to other records by id; both are int, so an absent
         * key reads as 0.
         */
        @SerializedName("requ_id")
        private int requId;
        private String title;
        /**
         * Raw int code; its meanings are not defined in this class.
         */
        private int type;

        public String getComment() {
            return comment;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPhone() {
            return phone;
        }

        public int getRequId() {
            return requId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRequId(int requId) {
            this.requId = requId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class ListBeanX {

        private int currPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        /**
         * Null when the list key is absent and empty for an empty array, so both cases need
         * handling before iterating.
         */
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One item of the inner list: a reply, with its own id and its writer's uid, but none of
         * TopBean's ids or title.
         */
        public static class ListBean {

            private int id;
            private int uid;
            private String comment;
            @SerializedName("create_time")
            private int createTime;
            private String phone;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getComment() {
                return comment;
            }

            public int getCreateTime() {
                return createTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}

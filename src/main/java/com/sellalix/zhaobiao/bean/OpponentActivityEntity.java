/*
 * Describes a competitor's activity summary: company details plus a list of CompanyDynamicsBean
 * entries, each pairing a notice type with a count. The outer class and the nested bean are both
 * Serializable, so the object graph can be written with Java serialization as long as the list
 * instance itself is serializable. The list getter returns the stored reference, so changes a
 * caller makes to that list show up in this object.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 对手动态
 */
public class OpponentActivityEntity extends BaseADEntity implements Serializable {

    /**
     * companyName : 貔貅集团
     * logo : /image/logo/1522076189702.png
     * companyDynamics : [{"noticeType":"招标信息","ncount":"548"}]
     * createTime : 2017-11-10 11:48:57
     * readCount : 0
     */

    private String companyName;
    private String logo;
    private String createTime;
    private int readCount;
    private List<CompanyDynamicsBean> companyDynamics;

    public List<CompanyDynamicsBean> getCompanyDynamics() {
        return companyDynamics;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogo() {
        return logo;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setCompanyDynamics(List<CompanyDynamicsBean> companyDynamics) {
        this.companyDynamics = companyDynamics;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * Static, so it can be built without an enclosing instance, for example new
     * OpponentActivityEntity.CompanyDynamicsBean("x", 3).
     */
    public static class CompanyDynamicsBean implements Serializable {
        /**
         * noticeType : 招标信息
         * ncount : 548
         * createTime : 1524753813
         */

        private String noticeType;
        private int ncount;
        /**
         * Held as an int; the sample value 1524753813 fits below Integer.MAX_VALUE (2147483647),
         * but any larger value cannot be stored here.
         */
        private int createTime;

        /**
         * Leaves createTime at 0, so callers using this constructor must call setCreateTime if
         * that value matters.
         */
        public CompanyDynamicsBean(String noticeType, int ncount) {
            this.noticeType = noticeType;
            this.ncount = ncount;
        }

        public CompanyDynamicsBean() {


        }

        public int getCreateTime() {
            return createTime;
        }

        public int getNcount() {
            return ncount;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setNcount(int ncount) {
            this.ncount = ncount;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }
    }
}

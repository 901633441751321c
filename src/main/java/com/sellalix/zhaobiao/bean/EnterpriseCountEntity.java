/*
 * Groups dozens of counters, each held as a NumBean that pairs a count string with a new flag
 * instead of a bare number. The outer class only stores and returns these holders. The defaults
 * live in NumBean, where num starts as an empty string and isNew as false. Both classes implement
 * Serializable, so a whole set of counters can be passed or stored as one object.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * Every field is an object reference with no initializer, so a counter that was never set reads as
 * null here. Callers must check the holder before calling getNum or getNew, even though a fresh
 * holder itself is never empty.
 */
public class EnterpriseCountEntity implements Serializable {


    /**
     * Field names mix styles, such as company_black_count beside gdNum. Each getter and setter
     * repeats its field name exactly, so renaming a field means renaming both accessors with it,
     * and any field-name based mapping of these objects follows the new name.
     */
    private NumBean administrativelicenseCount;
    private NumBean anualReportCount;
    private NumBean appNum;
    private NumBean baNum;
    private NumBean bzxrNum;
    /**
     * 信用黑名单
     */
    private NumBean company_black_count;
    /**
     * 变更记录
     */
    private NumBean company_change_record_count;
    /**
     * 电信许可
     */
    private NumBean company_telecom_license_count;
    private NumBean cpNum;
    /**
     * 裁判文书
     */
    private NumBean cyNum;
    /**
     * 法院公告
     */
    private NumBean fyNum;
    /**
     * 股东信息
     */
    private NumBean gdNum;
    /**
     * 监管函件
     */
    private NumBean jgNum;
    private NumBean jzNum;
    private NumBean ktNum;
    /**
     * 检测监测数据
     */
    private NumBean normNum;
    private NumBean pcNum;
    /**
     * 软件企业
     */
    private NumBean rjNum;
    /**
     * 任职资格
     */
    private NumBean rzNum;
    /**
     * 商标
     */
    private NumBean sbNum;
    private NumBean sfxjNum;
    /**
     * 税务
     */
    private NumBean swNum;
    /**
     * 失信被执行人
     */
    private NumBean sxbzxrNum;
    /**
     * 招投标
     */
    private NumBean tender_num_new;
    private NumBean tzNum;
    private NumBean wbNum;
    private NumBean wfNum;
    /**
     * 企业无线
     */
    private NumBean wxNum;
    private NumBean xkNum;
    private NumBean xyNum;
    /**
     * 信用评级
     */
    private NumBean xypjNum;
    private NumBean xzNum;
    private NumBean xzgxfNum;
    /**
     * 中标
     */
    private NumBean zbNum;
    private NumBean zhaoNum;

    /**
     * 在建房工程
     */
    private NumBean zjajNum;

    private NumBean zlNum;
    private NumBean zpNum;
    private NumBean zzNum;

    /**
     * Returns the stored holder itself, not a copy, so setting num or the flag on the returned
     * NumBean changes this entity. Every other getter here behaves the same way.
     */
    public NumBean getAdministrativelicenseCount() {
        return administrativelicenseCount;
    }

    public NumBean getAnualReportCount() {
        return anualReportCount;
    }

    public NumBean getAppNum() {
        return appNum;
    }

    public NumBean getBaNum() {
        return baNum;
    }

    public NumBean getBzxrNum() {
        return bzxrNum;
    }

    public NumBean getCompany_black_count() {
        return company_black_count;
    }

    public NumBean getCompany_change_record_count() {
        return company_change_record_count;
    }

    public NumBean getCompany_telecom_license_count() {
        return company_telecom_license_count;
    }

    public NumBean getCpNum() {
        return cpNum;
    }

    public NumBean getCyNum() {
        return cyNum;
    }

    public NumBean getFyNum() {
        return fyNum;
    }

    public NumBean getGdNum() {
        return gdNum;
    }

    public NumBean getJgNum() {
        return jgNum;
    }

    public NumBean getJzNum() {
        return jzNum;
    }

    public NumBean getKtNum() {
        return ktNum;
    }

    public NumBean getNormNum() {
        return normNum;
    }

    public NumBean getPcNum() {
        return pcNum;
    }

    public NumBean getRjNum() {
        return rjNum;
    }

    public NumBean getRzNum() {
        return rzNum;
    }

    public NumBean getSbNum() {
        return sbNum;
    }

    public NumBean getSfxjNum() {
        return sfxjNum;
    }

    public NumBean getSwNum() {
        return swNum;
    }

    public NumBean getSxbzxrNum() {
        return sxbzxrNum;
    }

    public NumBean getTender_num_new() {
        return tender_num_new;
    }

    public NumBean getTzNum() {
        return tzNum;
    }

    public NumBean getWbNum() {
        return wbNum;
    }

    public NumBean getWfNum() {
        return wfNum;
    }

    public NumBean getWxNum() {
        return wxNum;
    }

    public NumBean getXkNum() {
        return xkNum;
    }

    public NumBean getXyNum() {
        return xyNum;
    }

    public NumBean getXypjNum() {
        return xypjNum;
    }

    public NumBean getXzNum() {
        return xzNum;
    }

    public NumBean getXzgxfNum() {
        return xzgxfNum;
    }

    public NumBean getZbNum() {
        return zbNum;
    }

    public NumBean getZhaoNum() {
        return zhaoNum;
    }

    public NumBean getZjajNum() {
        return zjajNum;
    }

    public NumBean getZlNum() {
        return zlNum;
    }

    public NumBean getZpNum() {
        return zpNum;
    }

    public NumBean getZzNum() {
        return zzNum;
    }

    /**
     * Stores the reference as passed with no null check. The same holds for every setter here, so
     * passing null simply clears that counter.
     */
    public void setAdministrativelicenseCount(NumBean administrativelicenseCount) {
        this.administrativelicenseCount = administrativelicenseCount;
    }

    public void setAnualReportCount(NumBean anualReportCount) {
        this.anualReportCount = anualReportCount;
    }

    public void setAppNum(NumBean appNum) {
        this.appNum = appNum;
    }

    public void setBaNum(NumBean baNum) {
        this.baNum = baNum;
    }

    public void setBzxrNum(NumBean bzxrNum) {
        this.bzxrNum = bzxrNum;
    }

    public void setCompany_black_count(NumBean company_black_count) {
        this.company_black_count = company_black_count;
    }

    public void setCompany_change_record_count(NumBean company_change_record_count) {
        this.company_change_record_count = company_change_record_count;
    }

    public void setCompany_telecom_license_count(NumBean company_telecom_license_count) {
        this.company_telecom_license_count = company_telecom_license_count;
    }

    public void setCpNum(NumBean cpNum) {
        this.cpNum = cpNum;
    }

    public void setCyNum(NumBean cyNum) {
        this.cyNum = cyNum;
    }

    public void setFyNum(NumBean fyNum) {
        this.fyNum = fyNum;
    }

    public void setGdNum(NumBean gdNum) {
        this.gdNum = gdNum;
    }

    public void setJgNum(NumBean jgNum) {
        this.jgNum = jgNum;
    }

    public void setJzNum(NumBean jzNum) {
        this.jzNum = jzNum;
    }

    public void setKtNum(NumBean ktNum) {
        this.ktNum = ktNum;
    }

    public void setNormNum(NumBean normNum) {
        this.normNum = normNum;
    }

    public void setPcNum(NumBean pcNum) {
        this.pcNum = pcNum;
    }

    public void setRjNum(NumBean rjNum) {
        this.rjNum = rjNum;
    }

    public void setRzNum(NumBean rzNum) {
        this.rzNum = rzNum;
    }

    public void setSbNum(NumBean sbNum) {
        this.sbNum = sbNum;
    }

    public void setSfxjNum(NumBean sfxjNum) {
        this.sfxjNum = sfxjNum;
    }

    public void setSwNum(NumBean swNum) {
        this.swNum = swNum;
    }

    public void setSxbzxrNum(NumBean sxbzxrNum) {
        this.sxbzxrNum = sxbzxrNum;
    }

    public void setTender_num_new(NumBean tender_num_new) {
        this.tender_num_new = tender_num_new;
    }

    public void setTzNum(NumBean tzNum) {
        this.tzNum = tzNum;
    }

    public void setWbNum(NumBean wbNum) {
        this.wbNum = wbNum;
    }

    public void setWfNum(NumBean wfNum) {
        this.wfNum = wfNum;
    }

    public void setWxNum(NumBean wxNum) {
        this.wxNum = wxNum;
    }

    public void setXkNum(NumBean xkNum) {
        this.xkNum = xkNum;
    }

    public void setXyNum(NumBean xyNum) {
        this.xyNum = xyNum;
    }

    public void setXypjNum(NumBean xypjNum) {
        this.xypjNum = xypjNum;
    }

    public void setXzNum(NumBean xzNum) {
        this.xzNum = xzNum;
    }

    public void setXzgxfNum(NumBean xzgxfNum) {
        this.xzgxfNum = xzgxfNum;
    }

    public void setZbNum(NumBean zbNum) {
        this.zbNum = zbNum;
    }

    public void setZhaoNum(NumBean zhaoNum) {
        this.zhaoNum = zhaoNum;
    }

    public void setZjajNum(NumBean zjajNum) {
        this.zjajNum = zjajNum;
    }

    public void setZlNum(NumBean zlNum) {
        this.zlNum = zlNum;
    }

    public void setZpNum(NumBean zpNum) {
        this.zpNum = zpNum;
    }

    public void setZzNum(NumBean zzNum) {
        this.zzNum = zzNum;
    }

    /**
     * One counter entry. Because num is text, it can hold any display string, not only digits. The
     * isNew flag marks whether the entry counts as new. The class is static, so it can be built
     * without an outer instance.
     */
    public static class NumBean implements Serializable {
        /**
         * Boxed Boolean starting at false, so a fresh holder reports not-new. setNew(null) is
         * still allowed, and getNew then returns null, which throws if unboxed into a boolean.
         */
        private Boolean isNew = false;
        /**
         * Starts as the empty string, so an unset count reads as "" and not null. Nothing here
         * parses it, so any numeric check falls to callers.
         */
        private String num = "";

        /**
         * The accessor names drop the is prefix of the field isNew. Code that looks up this
         * property through methods finds getNew and setNew, not isNew.
         */
        public Boolean getNew() {
            return isNew;
        }

        /**
         * Returns num unchanged: "" until set, otherwise whatever setNum last stored, null
         * included.
         */
        public String getNum() {
            return num;
        }

        /**
         * Takes a boxed Boolean, so null can replace the false default.
         */
        public void setNew(Boolean aNew) {
            isNew = aNew;
        }

        /**
         * No validation: digits, other text, an empty string or null are all stored as given.
         */
        public void setNum(String num) {
            this.num = num;
        }
    }
}

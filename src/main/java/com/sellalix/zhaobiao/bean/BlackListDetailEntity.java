/*
 * Holds one detail record as twenty-five String properties, each reached through a getter and
 * setter that neither check nor convert the value. Every field starts as the empty string, so a
 * new instance never returns null; a getter returns null only after its setter has been given
 * null. The class implements Serializable without a declared serialVersionUID, so the runtime
 * derives one from the class's shape. Adding, removing or retyping a field, or changing a
 * non-private method, makes instances serialized before the change fail to deserialize.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class BlackListDetailEntity implements Serializable {
    /**
     * Fields in this first group keep underscores in their names. Gson, under its default naming
     * policy, uses field names as JSON keys, so input keys would need the same spelling. A renamed
     * field would then stay at its empty default without any error.
     */
    private String iname = "";
    private String court_name = "";
    private String area_name = "";
    private String gist_cid = "";
    private String reg_date = "";
    private String case_code = "";
    private String gist_unit = "";
    private String duty = "";
    private String performance = "";
    private String disreput_type_name = "";
    private String publish_date = "";
    private String performed_part = "";
    private String unperform_part = "";

    /**
     * This second group is set apart only by a blank line. No setter writes to more than one
     * field, so these fields are never filled from the first group or the other way round; each
     * must be set through its own setter.
     */
    private String qymc = "";
    private String tyshxydm = "";
    private String zzjgdm = "";
    private String ah = "";
    private String jkptmc = "";
    private String sf = "";
    private String fddbr = "";
    private String zm = "";
    private String pjzcjg = "";
    private String lryy = "";

    /**
     * Like the other fields, these two start empty and change only through their own setters.
     */
    private String frdb = "";
    private String zxfy = "";

    /**
     * Each getter returns the field exactly as stored, with no trimming and no null replacement.
     * Getters and setters are listed alphabetically, not in the order of the field groups.
     */
    public String getAh() {
        return ah;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCase_code() {
        return case_code;
    }

    public String getCourt_name() {
        return court_name;
    }

    public String getDisreput_type_name() {
        return disreput_type_name;
    }

    public String getDuty() {
        return duty;
    }

    public String getFddbr() {
        return fddbr;
    }

    public String getFrdb() {
        return frdb;
    }

    public String getGist_cid() {
        return gist_cid;
    }

    public String getGist_unit() {
        return gist_unit;
    }

    public String getIname() {
        return iname;
    }

    public String getJkptmc() {
        return jkptmc;
    }

    public String getLryy() {
        return lryy;
    }

    public String getPerformance() {
        return performance;
    }

    public String getPerformed_part() {
        return performed_part;
    }

    public String getPjzcjg() {
        return pjzcjg;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getQymc() {
        return qymc;
    }

    public String getReg_date() {
        return reg_date;
    }

    public String getSf() {
        return sf;
    }

    public String getTyshxydm() {
        return tyshxydm;
    }

    public String getUnperform_part() {
        return unperform_part;
    }

    public String getZm() {
        return zm;
    }

    public String getZxfy() {
        return zxfy;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    /**
     * Each setter assigns its argument directly and accepts null or any text; passing null ends
     * the non-null guarantee the initializers give.
     */
    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCase_code(String case_code) {
        this.case_code = case_code;
    }

    public void setCourt_name(String court_name) {
        this.court_name = court_name;
    }

    public void setDisreput_type_name(String disreput_type_name) {
        this.disreput_type_name = disreput_type_name;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public void setGist_cid(String gist_cid) {
        this.gist_cid = gist_cid;
    }

    public void setGist_unit(String gist_unit) {
        this.gist_unit = gist_unit;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setJkptmc(String jkptmc) {
        this.jkptmc = jkptmc;
    }

    public void setLryy(String lryy) {
        this.lryy = lryy;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public void setPerformed_part(String performed_part) {
        this.performed_part = performed_part;
    }

    public void setPjzcjg(String pjzcjg) {
        this.pjzcjg = pjzcjg;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public void setTyshxydm(String tyshxydm) {
        this.tyshxydm = tyshxydm;
    }

    public void setUnperform_part(String unperform_part) {
        this.unperform_part = unperform_part;
    }

    public void setZm(String zm) {
        this.zm = zm;
    }

    public void setZxfy(String zxfy) {
        this.zxfy = zxfy;
    }

    /**
     * This is the last setter. Like the others it touches only its own field, so the order in
     * which setters are called never changes the result.
     */
    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }
}

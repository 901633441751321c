/*
 * Holds fifteen text fields of its own on top of what BaseADEntity supplies, and adds nothing but
 * plain getters and setters for them. Because the fields are also public, code can set a value
 * through a setter or write the field directly, and the getter returns the same stored value
 * either way.
 */
package com.sellalix.zhaobiao.bean;

/**
 * 地区 region
 * 证书 types_of_qualifications
 * 关键词keyWords
 * 编号 code
 */
public class IntelligenceEntity extends BaseADEntity {

    /**
     * Every field is a String with no default, so each one stays null until something assigns it.
     */
    public String             opening_time;
    public String             name;
    public String             level;
    public String             licence_issuing_authority;
    /**
     * The opening date and the opening time are kept as two separate strings; nothing in this
     * class parses, checks, joins or orders them.
     */
    public String             opening_date;
    public String             types_of_qualifications;
    public String             book_name;
    /**
     * effective_at is also plain text, so any date format the source supplies is kept as it is.
     */
    public String             effective_at;
    public String             code;
    public String             keyWords;
    /**
     * name_id sits beside name, but nothing here keeps the two in step, so either one can change
     * without the other.
     */
    public String             name_id;
    public String             region;
    public String  remark;
    public String  content;
    public String  company;




    /**
     * None of the getters copy, trim or check a value, and none of them replace a null.
     */
    public String getBook_name() {
        return book_name;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getEffective_at() {
        return effective_at;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getLevel() {
        return level;
    }

    public String getLicence_issuing_authority() {
        return licence_issuing_authority;
    }

    public String getName() {
        return name;
    }

    public String getName_id() {
        return name_id;
    }

    public String getOpening_date() {
        return opening_date;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public String getTypes_of_qualifications() {
        return types_of_qualifications;
    }

    /**
     * Each setter stores its argument as given, null included, and overwrites any earlier value
     * without a check.
     */
    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEffective_at(String effective_at) {
        this.effective_at = effective_at;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLicence_issuing_authority(String licence_issuing_authority) {
        this.licence_issuing_authority = licence_issuing_authority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public void setOpening_date(String opening_date) {
        this.opening_date = opening_date;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * This is the last setter. It works like the others and has no validation or side effect.
     */
    public void setTypes_of_qualifications(String types_of_qualifications) {
        this.types_of_qualifications = types_of_qualifications;
    }
}

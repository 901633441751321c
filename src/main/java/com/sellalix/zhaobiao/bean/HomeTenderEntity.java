/*
 * Serializable tender list item that extends BaseADEntity. It holds type, title, content, address,
 * phone, money, search word and highlight mode as Strings, plus category and word lists. Gson maps
 * the snake_case keys es_metadata_id, new_title and create_time through @SerializedName, and the
 * other fields bind by their own names. The accessors only store and return values, and they hand
 * lists over by reference without copying.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeTenderEntity extends BaseADEntity implements Serializable {
    private String type;
    private String typeName;
    private String word;
    /**
     * The class has a usable no-argument constructor, so Gson runs this initializer and a payload
     * without the key keeps "2". An explicit JSON null still overwrites the field with null.
     */
    private String isShowWordInContent = "2"; //0是高亮 1是普通 2无前缀
    private String address;
    @SerializedName("es_metadata_id")
    private String esMetadataId;
    @SerializedName("new_title")
    private String newTitle;
    private String content;
    private String phone;
    /**
     * Money is a raw String, and no number format is enforced here.
     */
    private String money;
    /**
     * Both lists stay null when the payload omits them, and their getters return the stored
     * reference as is.
     */
    private List<String> categorys;
    private List<String> ikWord;
    @SerializedName("create_time")
    private String createTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<String> categorys) {
        this.categorys = categorys;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEsMetadataId() {
        return esMetadataId;
    }

    public void setEsMetadataId(String esMetadataId) {
        this.esMetadataId = esMetadataId;
    }

    public List<String> getIkWord() {
        return ikWord;
    }

    public void setIkWord(List<String> ikWord) {
        this.ikWord = ikWord;
    }

    public String getIsShowWordInContent() {
        return isShowWordInContent;
    }

    public void setIsShowWordInContent(String isShowWordInContent) {
        this.isShowWordInContent = isShowWordInContent;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}

/*
 * Holds the state of a paid data order as read from the server, plus the address, file name and
 * file kind that the download needs.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 数据订单的状态 (gerOrderStatus). payStatus 1 is unpaid; url/name/fileType name the
 * file to download (fileType 1 .xls, else .csv).
 */
public class PayResultEntity implements Serializable {

    /**
     * An int, so a reply without this field leaves it at 0, which is not the unpaid value 1.
     */
    private int payStatus;
    private String url;
    private String name;
    private int fileType;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}

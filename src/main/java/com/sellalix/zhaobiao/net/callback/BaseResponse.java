package com.sellalix.zhaobiao.net.callback;

import java.io.Serializable;
import java.util.List;

/**
 * The server's envelope: code, msg and data, with data kept as raw text. ObservableDecorator fills
 * object (data is an object), list (data is an array) or pagerEntity (data is a page) from it.
 */
public class BaseResponse<T> implements Serializable {
    public static final int SUCCESS = 1;

    private int code;
    private String msg;
    private String data;
    private T object;
    private List<T> list;
    private BasePagerEntity<T> pagerEntity;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public BasePagerEntity<T> getPagerEntity() {
        return pagerEntity;
    }

    public void setPagerEntity(BasePagerEntity<T> pagerEntity) {
        this.pagerEntity = pagerEntity;
    }
}

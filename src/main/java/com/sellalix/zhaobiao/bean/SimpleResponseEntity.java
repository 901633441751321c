package com.sellalix.zhaobiao.bean;

import com.sellalix.zhaobiao.net.callback.BaseResponse;

import java.io.Serializable;

/**
 * The server's envelope for calls whose answer is read as text: code, msg, and data kept as the
 * raw JSON text (a number, "0", a flag, a payment string...). Success is the same code as
 * BaseResponse's.
 */
public class SimpleResponseEntity implements Serializable {

    private int code;
    private String msg;
    private String data;

    public boolean isSuccess() {
        return code == BaseResponse.SUCCESS;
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
}

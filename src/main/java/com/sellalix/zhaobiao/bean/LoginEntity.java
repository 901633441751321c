package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 登录结果 (login calls): the token for the user requests that follow.
 */
public class LoginEntity implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Receives the result of a LoginHelper login: the fetched user or an error message.
 */
package com.sellalix.zhaobiao.user;

import com.sellalix.zhaobiao.bean.UserEntity;

public interface LoginListener {

    /**
     * 登录成功
     */
    void onSuccess(UserEntity user);

    /**
     * 登录失败
     */
    void onFailed(String msg);

}

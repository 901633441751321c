/*
 * Event wrapping the logged-in UserEntity; it holds the very object it was given, not a copy.
 */
package com.sellalix.zhaobiao.event;

import com.sellalix.zhaobiao.bean.UserEntity;

/**
 * The user just logged in.
 */
public class UserEvent {

    private UserEntity userEntity;

    public UserEvent(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}

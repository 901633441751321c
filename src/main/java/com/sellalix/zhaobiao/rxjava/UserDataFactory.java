/*
 * Holds the logged-in user in a static field and loads it with JavaHttpRequest.getUserInfo. A
 * successful load stores the user here and in AccountModel, marks the user as logged in, writes
 * the cache, then calls the observer's onNext. A null payload or a failed request reaches the
 * observer as onError with an Exception carrying the message. subscribe reuses the stored user
 * when there is one, while subscribeNew always requests.
 */
package com.sellalix.zhaobiao.rxjava;

import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

public class UserDataFactory {

    private  static UserEntity userEntity;


    public static UserEntity getUserEntity() {
        return userEntity;
    }

    public static UserEntity setUserEntity(UserEntity userEntity) {
        UserDataFactory.userEntity = userEntity;
        return userEntity;
    }

    /**
     * Logged in means only that a user is stored here, and onDestroy clears it.
     */
    public static Boolean isLogin(){
        return userEntity != null;
    }
    
    public static void onDestroy(){
        userEntity = null;
    }

    public static void refreshUserDate(){
        // The observer ignores both outcomes, so the refresh acts only through request's side
        // effects on this class and AccountModel.
        request(new EventObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private static void request(EventObserver<UserEntity> observer){
        JavaHttpRequest.getUserInfo(new HttpCallback<UserEntity>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response) {
                if (response.getObject() != null){
                    setUserEntity(response.getObject());
                    AccountModel.getInstance().setUserEntity(getUserEntity());
                    AccountModel.getInstance().setLogin(true);
                    AccountModel.getInstance().writeToCache();
                    observer.onNext(AccountModel.getInstance().getUserEntity());
                }else {
                    observer.onError(new Exception("获取用户信息失败"));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                observer.onError(new Exception(msg));
            }
        });
    }

    public static void subscribe(EventObserver<UserEntity> observer){
        // With a stored user the observer gets it synchronously, and no request is made.
        if (UserDataFactory.userEntity == null){
            request(observer);
        }else {
            observer.onNext(UserDataFactory.userEntity);
        }
    }

    public static void subscribeNew(EventObserver<UserEntity> observer){
        request(observer);
    }

}

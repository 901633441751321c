package com.sellalix.zhaobiao.rxjava;

import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.InitEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

/**
 * Holds the server's init information (service phone, protocol, pay and verify addresses), like
 * UserDataFactory holds the user. Until a request has answered, the copy AccountModel saved is used.
 */
public class InitDataFactory {

    private static InitEntity initEntity;

    public static InitEntity getInitEntity() {
        if (initEntity != null) return initEntity;
        InitEntity saved = AccountModel.getInstance().getInitEntity();
        return saved != null ? saved : new InitEntity();
    }

    public static void refreshDate() {
        request(null);
    }

    /**
     * Only the first call requests from the server; later calls get the held entity.
     */
    public static void subscribe(EventObserver<InitEntity> observer) {
        if (initEntity == null) {
            request(observer);
        } else {
            observer.onNext(initEntity);
        }
    }

    public static void onDestroy() {
        initEntity = null;
    }

    private static void request(EventObserver<InitEntity> observer) {
        JavaHttpRequest.getInitInfo(new HttpCallback<InitEntity>() {
            @Override
            public void onSuccess(BaseResponse<InitEntity> response) {
                if (response.getObject() == null) {
                    onFailed(400, "获取初始化信息失败");
                    return;
                }
                initEntity = response.getObject();
                AccountModel.getInstance().setInitEntity(initEntity);
                AccountModel.getInstance().writeToCache();
                if (observer != null) observer.onNext(initEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (observer != null) observer.onError(new Exception(msg));
            }
        });
    }
}

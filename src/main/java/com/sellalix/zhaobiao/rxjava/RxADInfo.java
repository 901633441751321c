/*
 * Feeds one ad slot's entry into an RxJava stream. A cached entry in InsertADUtils.adCache is
 * emitted at once; otherwise the slot is requested from the server and the first returned entry is
 * emitted.
 */
package com.sellalix.zhaobiao.rxjava;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.bean.ADEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxADInfo implements ObservableOnSubscribe<ADEntity> {

    private String advertLocation;

    // advertLocation 广告位，同时作为缓存的键
    public RxADInfo(String advertLocation) {
        this.advertLocation = advertLocation;
    }

    @Override
    public void subscribe(final ObservableEmitter<ADEntity> emitter) throws Exception {
        //先判断缓存中是否存在广告图数据
        if (InsertADUtils.adCache.get(advertLocation) != null) {
            emitter.onNext(InsertADUtils.adCache.get(advertLocation));
        } else {
            //否则查询后台也许存在的广告图
            JavaHttpRequest.getbannerorpostion(advertLocation, new HttpCallback<ADEntity>() {
                @Override
                public void onSuccess(BaseResponse<ADEntity> response) {
                    // An empty list emits nothing. The entry is emitted whatever its status, but
                    // only status 1 is cached, so other entries are requested again next time.
                    if (ObjectUtils.isNotEmpty(response.getList())) {
                        emitter.onNext(response.getList().get(0));
                        if (response.getList().get(0).getStatus() == 1)
                            InsertADUtils.adCache.put(advertLocation, response.getList().get(0));
                    }
                }

                // On failure nothing is emitted, so subscribers receive no callback.
                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

}

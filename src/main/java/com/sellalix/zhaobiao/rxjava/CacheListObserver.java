/*
 * Offline replay of a saved paged response: the inherited subscribe reads the cached response and,
 * when its data is non-empty, calls this fill before emitting it.
 */
package com.sellalix.zhaobiao.rxjava;

import com.alibaba.fastjson.JSON;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.JsonUtil;

/**
 * The cache source of ObservableDecorator.decorateHttpListWithCache: offline, the saved page, its
 * items parsed again into cls.
 */
public class CacheListObserver<T> extends CacheObserver<T> {
    public CacheListObserver(Class<T> cls, String cacheKey) {
        super(cls, cacheKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void fill(BaseResponse<T> response) {
        // The generic page parse cannot know T, so its list stays raw JSON; parsing that list
        // again into cls gives typed items.
        BasePagerEntity<T> pagerEntity = JSON.parseObject(response.getData(), BasePagerEntity.class);
        pagerEntity.setPagerList(JsonUtil.jsonToList(pagerEntity.getList(), cls));
        response.setPagerEntity(pagerEntity);
    }
}

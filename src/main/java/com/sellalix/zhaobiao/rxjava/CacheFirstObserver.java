package com.sellalix.zhaobiao.rxjava;

/**
 * The cache source of ObservableDecorator.decorateHttpFirstCache: the saved response comes first,
 * the fresh one after it, as with CacheObserver.
 */
public class CacheFirstObserver<T> extends CacheObserver<T> {
    public CacheFirstObserver(Class<T> cls, String cacheKey) {
        super(cls, cacheKey);
    }
}

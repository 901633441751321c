package com.sellalix.zhaobiao.rxjava;

/**
 * The cache source of ObservableDecorator.decorateHttpFirstCache. Its callers (the filter panels'
 * parameter lists) take each answer as the whole list, and one appends its groups, so it delivers as
 * CacheObserver does: the saved response only offline, where no fresh one comes.
 */
public class CacheFirstObserver<T> extends CacheObserver<T> {
    public CacheFirstObserver(Class<T> cls, String cacheKey) {
        super(cls, cacheKey);
    }
}

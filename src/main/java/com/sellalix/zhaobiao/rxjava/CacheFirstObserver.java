package com.sellalix.zhaobiao.rxjava;

/**
 * The cache source of ObservableDecorator.decorateHttpFirstCache: the saved response always comes
 * first, the fresh one after it.
 */
public class CacheFirstObserver<T> extends CacheObserver<T> {
    public CacheFirstObserver(Class<T> cls, String cacheKey) {
        super(cls, cacheKey);
    }

    @Override
    protected boolean wanted() {
        return true;
    }
}

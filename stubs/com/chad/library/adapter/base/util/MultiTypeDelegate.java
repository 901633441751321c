// Stand-in for BaseRecyclerViewAdapterHelper's MultiTypeDelegate (no registry serves it), written from
// the app's adapters: they override getItemType(T) and chain registerItemType(type, layoutResId); the
// adapter asks for each row's type and inflates the layout registered for it.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The row type of data.get(position), as the adapter asks it. */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    @LayoutRes
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}

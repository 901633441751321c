// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (no registry serves it), written
// from the app's subclasses (OpponentActivityAdapter, OpponentActivityAdapter1): they construct it with a
// data list and use only BaseQuickAdapter members; the app turns no drag or swipe on, so none is here.
package com.chad.library.adapter.base;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@Nullable List<T> data) {
        super(data);
    }
}

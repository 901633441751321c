/*
 * Shows OpponentEntity rows in the list that BaseSearchFragment manages, using the OpponentAdapter
 * returned by getAdapter. Tapping a child view in a row shows that company's name in a centred
 * toast and then removes the row.
 */
package com.sellalix.zhaobiao.expand.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.bean.OpponentEntity;
import com.sellalix.zhaobiao.expand.adapter.OpponentAdapter;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 竞争对手列表（示例）
 */
public class ListExampleFragment extends BaseSearchFragment<OpponentEntity> {

    @Override
    public void initListView(@NotNull RecyclerView rvList) {
        // The name is read before remove(i), because after the removal position i holds a
        // different row or none at all.
        baseAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            ToastUtil.showToastCenter(baseAdapter.getData().get(i).getCompanyName());
            baseAdapter.remove(i);
        });
    }

    @Override
    public void getNetList() {

    }

    @NotNull
    @Override
    public BaseQuickAdapter<OpponentEntity, BaseViewHolder> getAdapter() {
        return new OpponentAdapter(null);
    }
}

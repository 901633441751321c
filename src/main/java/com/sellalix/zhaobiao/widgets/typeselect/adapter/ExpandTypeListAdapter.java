/*
 * Renders grouped choices. Each ExpandTypeListEntity becomes a row with an optional heading and a
 * three-column grid of its entries, drawn by a nested ExpandTypeAdapter. Tapping an entry makes it
 * the only selected one in its group, while other groups keep their choices.
 */
package com.sellalix.zhaobiao.widgets.typeselect.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeListEntity;

import java.util.List;

/**
 * @Description 展开的查询的adapter
 */
public class ExpandTypeListAdapter extends BaseQuickAdapter<ExpandTypeListEntity, BaseViewHolder> {

    public ExpandTypeListAdapter(List<ExpandTypeListEntity> data) {
        super(R.layout.item_adapter_type_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExpandTypeListEntity item) {
        TextView tvType = helper.getView(R.id.tv_type);
        // A null title hides the heading, so a group can be shown as a bare grid.
        if (item.getTitle() == null) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getTitle());
        }
        RecyclerView rvList = helper.getView(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter is built on each bind; it is given the group's entity list, so the
        // selection flags written by the click handler are what it draws.
        ExpandTypeAdapter typeAdapter = new ExpandTypeAdapter(item.getEntityList());
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps at most one entry selected; for example, tapping
                // position 2 after position 0 leaves only entry 2 set.
                for (ExpandTypeEntity entity : item.getEntityList()) {
                    entity.setSelect(false);
                }
                item.getEntityList().get(position).setSelect(true);
                typeAdapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(typeAdapter);
    }
}

/*
 * Shows cities in two layouts chosen by each entity's type. Type 0 is a selectable city entry and
 * type 1 is an add entry. The constructor registers the type-to-layout mapping before any bind,
 * and convert branches on the holder's view type to fill the matching layout.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CityEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectAreaAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {

    public SelectAreaAdapter(@Nullable List<CityEntity> data) {
        super(data);
        // The delegate has to be installed before registerItemType, because getMultiTypeDelegate
        // below returns this same instance.
        setMultiTypeDelegate(new MultiTypeDelegate<CityEntity>() {
            @Override
            public int getItemType(CityEntity entity) {
                return entity.getType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_adapter_select_area)
                .registerItemType(1, R.layout.item_adapter_add_area);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CityEntity item) {
        // View type 1 is the add row, which only forwards taps on item_add to the child-click
        // listener; every other type is rendered as a city.
        if (helper.getItemViewType() == 1) {
            helper.addOnClickListener(R.id.item_add);
        } else {
            helper.setText(R.id.tv_name, item.getShortName());
            helper.itemView.setSelected(item.isSelect());
            // The delete icon follows the selection state first, and the name check below then
            // overrides it, so these two checks must stay in this order.
            if (item.isSelect()){
                helper.getView(R.id.del_city).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.del_city).setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(item.getShortName()) && item.getShortName().equals("全国")){//全国不显示删除按钮
                helper.getView(R.id.del_city).setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.del_city);
        }
    }
}

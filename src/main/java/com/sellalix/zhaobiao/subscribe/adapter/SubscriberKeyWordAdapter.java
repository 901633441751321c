/*
 * Shows a keyword list in which an item's getType() picks its layout directly. Type 1 is the "add"
 * cell, whose add view reports clicks through the adapter's child-click listener. Type 0 shows the
 * keyword name, with the row's selected state mirroring the item's check flag.
 */
package com.sellalix.zhaobiao.subscribe.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SubKeyWordEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SubscriberKeyWordAdapter extends BaseQuickAdapter<SubKeyWordEntity.ListBean, BaseViewHolder> {

    public SubscriberKeyWordAdapter(@Nullable List<SubKeyWordEntity.ListBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<SubKeyWordEntity.ListBean>() {
            // The value returned here must be 0 or 1, because only those two view types are
            // registered below.
            @Override
            protected int getItemType(SubKeyWordEntity.ListBean listBean) {
                //根据你的实体类来判断布局类型
                return listBean.getType();
            }
        });

        //绑定不同类型的布局
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_adapter_subscriber_keyword)
                .registerItemType(1, R.layout.item_addsubscribrt_keyword);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SubKeyWordEntity.ListBean item) {
        if (helper.getItemViewType() == 1) {
            helper.addOnClickListener(R.id.item_add);
        } else {
            helper.setText(R.id.tv_name,item.getName());
            // The selected state is set again on every bind, so a recycled row never keeps the
            // state of a different item.
            helper.itemView.setSelected(item.getCheck());
        }


    }

}

/*
 * Renders package list items as selectable price cards. Each card's selected state comes from the
 * entity's click flag, and it shows bonus days, name, discount price, the reduction amount and a
 * struck-through original price.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.PackageListEntity;

import java.util.List;

public class SetMealAdapter extends BaseQuickAdapter<PackageListEntity, BaseViewHolder> {

    public SetMealAdapter(@Nullable List<PackageListEntity> data) {
        super(R.layout.item_adapter_set_meal, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PackageListEntity item) {
        // The highlight is driven only by isClick, so code that changes the choice must update the
        // entities and notify the adapter.
        helper.itemView.setSelected(item.isClick());
        helper.setText(R.id.days,"多送"+item.getGivingDays()+"天")
                .setText(R.id.year,item.getName())
                .setText(R.id.price,"¥"+item.getDiscountPrice())
                .setText(R.id.price_reduction,"立减"+item.getKnockMoney()+"元");
        //名称包含12的显示推荐标识
        if (item.getName().contains("12")){
            helper.getView(R.id.recommend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.recommend).setVisibility(View.GONE);
        }

        //原价加删除线
        TextView originalPrice = helper.getView(R.id.original_price);
        // OR-ing the strike-through flag keeps the view's other paint flags; setting it again on a
        // recycled view changes nothing because the bit is already on.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText("¥ "+item.getOriginalPrice()+"");
    }
}

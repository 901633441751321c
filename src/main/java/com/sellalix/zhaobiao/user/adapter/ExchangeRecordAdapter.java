/*
 * Lists ExchangeVipEntity records, choosing a duration icon from the digits in the name and
 * showing the prefixed name and the integral as a deduction.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExchangeVipEntity;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeVipEntity,BaseViewHolder> {


    public ExchangeRecordAdapter(@Nullable List<ExchangeVipEntity> data) {
        super(R.layout.item_adapter_exchange_record,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExchangeVipEntity item) {


        ImageView imageView = helper.getView(R.id.image);
        // The checks run in order, so a name containing "10" matches the first branch, and a name
        // with neither "1" nor "3" gets the 5-day icon.
        if(item.getName().contains("1")){
            imageView.setImageResource(R.mipmap.icon_vip_1day);
        }else if(item.getName().contains("3")){
            imageView.setImageResource(R.mipmap.icon_vip_3day);
        }else {
            imageView.setImageResource(R.mipmap.icon_vip_5day);
        }

        // The integral gets a leading minus, so 50 is shown as "-50".
        helper.setText(R.id.name,"鹰眼通"+item.getName())
        .setText(R.id.integral,"-"+item.getIntegral());


    }
}

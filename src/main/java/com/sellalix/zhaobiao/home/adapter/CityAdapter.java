/*
 * Binds location entries into the city grid. Each cell shows the city name, mirrors the entry's
 * selected flag through the cell's selected state, and shows the location icon only for the entry
 * whose ad code is "-1".
 */
package com.sellalix.zhaobiao.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.LocationEntity;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<LocationEntity, BaseViewHolder> {
    public CityAdapter(@Nullable List<LocationEntity> data) {
        super(R.layout.item_adapter_city, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocationEntity item) {
            helper.setText(R.id.tv_city, item.getCity());
            RelativeLayout v = helper.getView(R.id.rl_city);
            v.setSelected(item.isSelect());
            ImageView defult = (ImageView) helper.getView(R.id.iv_location);
            // The ad code must be non-null because equals is called on it. "-1" is the code
            // AreaSelectFragment gives to its synthetic current-area city.
            if(item.getAdCode().equals("-1")){
                defult.setVisibility(View.VISIBLE);
            }else{
                defult.setVisibility(View.GONE);
            }


    }
}

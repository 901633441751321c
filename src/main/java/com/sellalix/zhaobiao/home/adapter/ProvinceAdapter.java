/*
 * Binds province entries into the province list of the area picker, showing each short name and
 * marking the chosen one through the row's selected state.
 */
package com.sellalix.zhaobiao.home.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CityEntity;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    public ProvinceAdapter(@Nullable List<CityEntity> data) {
        super(R.layout.item_adapter_province, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_pro, item.getShortName());
        RelativeLayout v = helper.getView(R.id.rl_pro);
        // AreaSelectFragment sets these flags: on each click it clears every flag, sets the
        // clicked one and redraws the whole list.
        v.setSelected(item.isSelect());
    }
}

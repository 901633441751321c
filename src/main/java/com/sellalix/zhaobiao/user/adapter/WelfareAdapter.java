/*
 * Binds the welfare entries from the sign-in data to rows. Each row has an image loaded through
 * GlideImageLoader, a name with a fixed prefix, and a points-per-use cost.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SigninEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<SigninEntity.SigninWelfareBean, BaseViewHolder> {

    public WelfareAdapter(@Nullable List<SigninEntity.SigninWelfareBean> data) {
        super(R.layout.item_adapter_welfare, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SigninEntity.SigninWelfareBean item) {

        ImageView mImgTian = helper.getView(R.id.img_tian);
        GlideImageLoader.displayImage(mContext, item.getImg(), mImgTian);
        helper.setText(R.id.name, "云帆"+item.getName())
                .setText(R.id.integral, item.getIntegral()+"积分/次");
        // Only the exchange button is routed to the item-child click listener; taps elsewhere in
        // the row raise no child click.
        helper.addOnClickListener(R.id.exchange);
    }
}

/*
 * Shows NetImageEntity thumbnails in the item_adapter_image layout, with a delete icon whose taps
 * go to the adapter's child click listener.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<NetImageEntity, BaseViewHolder> {

    public ImageAdapter(@Nullable List<NetImageEntity> data) {
        super(R.layout.item_adapter_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NetImageEntity item) {

        String path = "http://" + item.getPath();
        GlideImageLoader.displayImage(mContext, path, (ImageView) helper.getView(R.id.item_image));

        // The delete icon stays visible here, unlike in HistoricalImageAdapter, and the caller
        // handles removal through the child click callback.
        helper.addOnClickListener(R.id.iv_feedback_del);

    }
}

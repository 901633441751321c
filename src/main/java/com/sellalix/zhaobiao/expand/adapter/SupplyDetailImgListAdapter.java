/*
 * Displays a read-only list of image paths, reusing the supplier image row layout with its delete
 * control hidden.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class SupplyDetailImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SupplyDetailImgListAdapter(@Nullable List<String> data) {
        super(R.layout.item_adapter_image_supplier, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        String URL = "http://" + item;
        GlideImageLoader.displayImage(mContext, URL,
                helper.getView(R.id.item_image));
        // The shared layout includes a delete control, so it is hidden again on every bind.
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
    }
}

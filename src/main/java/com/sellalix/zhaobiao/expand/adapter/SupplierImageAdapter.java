/*
 * Shows NetImageEntity images with rounded corners. A delete control appears and is wired for
 * clicks only when the adapter was built as editable.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SupplierImageAdapter extends BaseQuickAdapter<NetImageEntity, BaseViewHolder> {
    /**
     * Fixed at construction; a null value is treated like false by the check in convert.
     */
    private  Boolean canBeEdit;

    public SupplierImageAdapter(@Nullable List<NetImageEntity> data, Boolean canBeEdit) {
        super(R.layout.item_adapter_image_supplier, data);
        this.canBeEdit=canBeEdit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NetImageEntity item) {
        String URL = "http://" + item.getPath();

        GlideImageLoader.displayByRoundCornerRes(mContext, URL,
                helper.getView(R.id.item_image));
        TextView tvDelete=helper.getView(R.id.tv_delete);
        // Only in editable mode is a child click registered on tv_delete, so the adapter's
        // child-click listener hears delete taps only then.
        if (Boolean.TRUE.equals(canBeEdit)){
            tvDelete.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_delete);
        }else{
            tvDelete.setVisibility(View.GONE);
        }
    }
}

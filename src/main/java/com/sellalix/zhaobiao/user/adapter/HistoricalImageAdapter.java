/*
 * Shows read-only thumbnails for one feedback entry inside HistoricalAdapter, reusing the editable
 * image layout with its delete icon hidden.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.HistoricalEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class HistoricalImageAdapter extends BaseQuickAdapter<HistoricalEntity.ImagesBean,BaseViewHolder> {

    public HistoricalImageAdapter(@Nullable List<HistoricalEntity.ImagesBean> data) {
        super(R.layout.item_adapter_image,data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoricalEntity.ImagesBean item) {

        String path = "http://"+item.getDomain()+item.getPath();
        GlideImageLoader.displayImage(mContext,path,(ImageView) helper.getView(R.id.item_image));

        ImageView deleteimageView = helper.getView(R.id.iv_feedback_del);
        // The shared item_adapter_image layout includes a delete icon, which is hidden here
        // because history images cannot be removed.
        deleteimageView.setVisibility(View.GONE);
    }
}

/*
 * Binds notice entities to list rows, showing title and content plus either an image block or a
 * plain creation time, depending on whether the item has an image. A separate time label appears
 * only when the read flag equals 2. BaseQuickAdapter calls convert on every bind. Every branch
 * sets each view's visibility explicitly, so a recycled row never keeps the look of the item it
 * showed before.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.NoticeEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {

    public NoticeAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.item_adapter_notice, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeEntity item) {
        TextView time = helper.getView(R.id.time);
        // Only a read flag of exactly 2 shows the top time label; any other value, such as 0 or 1,
        // hides it.
        if (item.getIsread()==2){
            time.setVisibility(View.VISIBLE);
            time.setText(item.getCreaTime());
        }else {
            time.setVisibility(View.GONE);
        }

        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent());
        ImageView image = helper.getView(R.id.image);
        TextView createTime = helper.getView(R.id.createTime);
        View view = helper.getView(R.id.view);
        RelativeLayout rllt = helper.getView(R.id.rllt);
        // A null or empty image value takes the else branch: createTime shows the creation time,
        // and the image, divider view and rllt container are hidden. With an image present it is
        // the reverse, and the picture is loaded into the image view.
        if (ObjectUtils.isNotEmpty(item.getImage())) {
            createTime.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            rllt.setVisibility(View.VISIBLE);
            GlideImageLoader.displayImage(mContext, item.getImage(), image);
        } else {
            createTime.setVisibility(View.VISIBLE);
            createTime.setText(item.getCreaTime());
            image.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            rllt.setVisibility(View.GONE);
        }
    }
}

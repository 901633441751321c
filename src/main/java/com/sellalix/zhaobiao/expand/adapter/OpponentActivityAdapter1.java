/*
 * Binds a draggable list mixing ad rows and company rows, selected per item by getAD through the
 * type delegate the constructor registers. Company rows show the company name and up to three
 * lines for the bid, business and judicial counters, each rendered from HTML with the count in a
 * set font color. When all three counters are zero the data block is swapped for a nodata view. Ad
 * rows load the ad entity's content as an image, and every company row loads its icon through
 * Glide with the default company drawable.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.OpponentActivityEntity1;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OpponentActivityAdapter1 extends BaseItemDraggableAdapter<OpponentActivityEntity1, BaseViewHolder> {

    /**
     * Registration has to happen in the constructor so that the view type returned for each item
     * already maps to a layout when convert first runs.
     */
    public OpponentActivityAdapter1(List<OpponentActivityEntity1> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<OpponentActivityEntity1>() {
            @Override
            public int getItemType(OpponentActivityEntity1 entity) {
                // 2: ad item, 1: normal item
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_opponent_activity1)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OpponentActivityEntity1 item) {
        // Ad rows only set iv_list_ad from the ad entity's content; none of the counter views are
        // read for them.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView ivListAd = helper.getView(R.id.iv_list_ad);
            GlideImageLoader.displayImage(mContext,item.getAdEntity().getContent(), ivListAd);
        } else {
            helper.setText(R.id.tv_opponent_name, item.getCompany());
            LinearLayout llData = helper.getView(R.id.ll_data);
            TextView nodata = helper.getView(R.id.nodata);
            TextView bid = helper.getView(R.id.bid);
            TextView business = helper.getView(R.id.business);
            TextView judicial = helper.getView(R.id.judicial);
            // Each counter shows its own line only when it is non-zero, e.g. a bid count of 3
            // renders 招标项目 followed by "3条" in the font color, while a count of 0 hides that line.
            if (item.getBid()!=0) {
                bid.setVisibility(View.VISIBLE);
                bid.setText(Html.fromHtml("招标项目"+"<font color='#306ee5'>"+item.getBid()+"条"+"</font>"));
            } else  {
                bid.setVisibility(View.GONE);
            }
            if (item.getBusiness()!=0) {
                business.setVisibility(View.VISIBLE);
                business.setText(Html.fromHtml("工商信息"+"<font color='#306ee5'>"+item.getBusiness()+"条"+"</font>"));
            } else  {
                business.setVisibility(View.GONE);
            }
            if (item.getJudicial()!=0) {
                judicial.setVisibility(View.VISIBLE);
                judicial.setText(Html.fromHtml("裁判文书"+"<font color='#306ee5'>"+item.getJudicial()+"条"+"</font>"));
            } else  {
                judicial.setVisibility(View.GONE);
            }
            // This check repeats the three counters together: when all are zero the whole ll_data
            // block is hidden and nodata shown, otherwise the block is shown and contains only the
            // lines made visible above.
            if (item.getBid()==0&&item.getBusiness()==0&&item.getJudicial()==0) {
                llData.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            } else {
                llData.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
            }

            ImageView ivOpponentIcon = helper.getView(R.id.iv_opponent_icon);
            // Placeholder and error both use the same default company drawable, so that icon is
            // what the view shows while loading and when the load fails.
            Glide.with(mContext)
                    .load("")
                    .placeholder(R.mipmap.ic_company_default)
                    .error(R.mipmap.ic_company_default)
                    .into(ivOpponentIcon);
        }


    }
}

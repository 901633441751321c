/*
 * Lists winning-bid records with ad rows mixed in, choosing the ad or bid-win layout from each
 * entry's getAD flag. Ad rows load the ad content as an image. Normal rows bind only the money
 * field, hiding it when empty, 0 or 0.00; no other view in the layout is set here.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.WinBidEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;

import java.util.List;

public class BidWinAdapter extends BaseQuickAdapter<WinBidEntity, BaseViewHolder> {
    /**
     * 设置item的类型
     * 在convert方法里面来绑定数据
     */
    public BidWinAdapter(List<WinBidEntity> data) {
        super(data);
        //绑定多布局
        setMultiTypeDelegate(new MultiTypeDelegate<WinBidEntity>() {
            @Override
            public int getItemType(WinBidEntity mBidWinEntity) {
                if (mBidWinEntity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;

            }
        });
        // The normal-row layout is the same one BWAdapter registers.
        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid_win)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, WinBidEntity item) {
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView ivListAd = ((ImageView) helper.getView(R.id.iv_list_ad));
            // The ad entity's content is passed to the image loader as the image source.
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), ivListAd);
        } else {
            TextView amount = helper.getView(R.id.tv_tender_money);
            String money = item.getMoney();
            // Visibility is set in both branches so a recycled row does not keep the previous
            // item's state; e.g. "0.00" hides the view while "35" shows it.
            if (ObjectUtils.isNotEmpty(money) && !money.equals("0.00") && !money.equals("0")) {
                amount.setVisibility(View.VISIBLE);
                amount.setText(money);
            } else {
                amount.setVisibility(View.GONE);
            }
        }
    }
}

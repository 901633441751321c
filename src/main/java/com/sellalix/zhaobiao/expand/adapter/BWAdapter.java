/*
 * Binds bid-winning records and ad rows, choosing the layout from each entry's getAD flag. Normal
 * rows show winning company, title, area, time, money and contact phone. When isShowWordInContent
 * is "2", the title highlights the keyword list. Otherwise the title gets an empty keyword and a
 * "[word在正文中]" suffix noting the word appears in the body. Grey or red styling follows whether the
 * md5 is in the read cache.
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
import com.sellalix.zhaobiao.bean.model.BidWinEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class BWAdapter  extends BaseQuickAdapter<BidWinEntity, BaseViewHolder> {
    /**
     * 设置item的类型
     * 在convert方法里面来绑定数据
     */
    public BWAdapter(List<BidWinEntity> data) {
        super(data);
        //绑定多布局
        setMultiTypeDelegate(new MultiTypeDelegate<BidWinEntity>() {
            @Override
            public int getItemType(BidWinEntity mBidWinEntity) {
                if (mBidWinEntity.getAD()) {
                    return BaseADEntity.AD;
                }
                return BaseADEntity.NORMAL;

            }
        });
        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid_win)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, BidWinEntity item) {
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView ivListAd = ((ImageView) helper.getView(R.id.iv_list_ad));
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), ivListAd);
        } else {
            TextView mCompanyName = helper.getView(R.id.companyName);
            TextView mWinTitle = helper.getView(R.id.winTitle);

            // A blank company name only hides the view; its text is still set below in every
            // branch.
            if (ObjectUtils.isNotEmpty(item.getWinCompany()) && !item.getWinCompany().equals("")) {
                mCompanyName.setVisibility(View.VISIBLE);
            } else {
                mCompanyName.setVisibility(View.GONE);
            }

            // Only the exact string "2" selects keyword highlighting in the title; null or any
            // other value takes the suffix branch.
            if (ObjectUtils.isNotEmpty(item.getIsShowWordInContent()) && item.getIsShowWordInContent().equals("2")) {
                if (BidCacheUtil.isRead(item.getMd5())) {
                    // The company name is styled the same way in both branches; only the title
                    // differs between them.
                    mCompanyName.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getWinCompany(), item.getIkword(), "1"));

                    mWinTitle.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getNewTitle(), item.getIkword(), "0"));
                } else {
                    mCompanyName.setText(StringBuilderUtil.stringChangeRed(mContext, item.getWinCompany(), item.getIkword(), "1"));

                    mWinTitle.setText(StringBuilderUtil.stringChangeRed(mContext, item.getNewTitle(), item.getIkword(), "0"));
                }
            } else {
                if (BidCacheUtil.isRead(item.getMd5())) {
                    mCompanyName.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getWinCompany(), item.getIkword(), "1"));

                    // With word "road" the suffix becomes "[road在正文中]", and "" is passed as the
                    // keyword.
                    mWinTitle.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getNewTitle(), "", "[" + item.getWord() + "在正文中]", "0" ));
                } else {
                    mCompanyName.setText(StringBuilderUtil.stringChangeRed(mContext, item.getWinCompany(), item.getIkword(), "1"));

                    mWinTitle.setText(StringBuilderUtil.stringChangeRed(mContext, item.getNewTitle(), "", "[" + item.getWord() + "在正文中]", "0"));
                }
            }
            // An empty address falls back to 全国 (nationwide).
            helper.setText(R.id.area, ObjectUtils.isEmpty(item.getAddress()) ? "全国" : item.getAddress())
                    .setText(R.id.time, item.getCreateTime());
            TextView amount = helper.getView(R.id.tv_tender_money);
            String money = item.getMoney();
            // Hides the amount for empty, 0, 0.0 and 0.00; unlike the achievement list, no unit is
            // appended.
            if (ObjectUtils.isNotEmpty(money) && !money.equals("0") && !money.equals("0.0") && !money.equals("0.00")) {
                amount.setVisibility(View.VISIBLE);
                amount.setText(money);
            } else {
                amount.setVisibility(View.GONE);
            }
            TextView phone=helper.getView(R.id.phone);
            // The phone view appears only when a contact phone is present, and visibility is reset
            // in both branches for recycled rows.
            if (ObjectUtils.isNotEmpty(item.getWinContactPhone())){
                phone.setVisibility(View.VISIBLE);
                phone.setText(item.getWinContactPhone());
            }else{
                phone.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Renders a mixed list of winning-bid entries and ad slots. A MultiTypeDelegate maps each
 * BidWinListEntity to the AD or NORMAL view type from its getAD flag, each type gets its own
 * layout, and convert branches on the holder's view type. Ad rows load the ad content into an
 * image through GlideImageLoader. Normal rows format the company and title according to read
 * state, fill area and time, and show money and phone only when present. Taps on tv_phone go to
 * the adapter's child click listener.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.BidWinListEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class BidwinAdapter extends BaseQuickAdapter<BidWinListEntity, BaseViewHolder> {

    public BidwinAdapter(List<BidWinListEntity> data) {
        // No layout id is passed to super because each view type registers its own layout below;
        // the delegate must be installed first so getMultiTypeDelegate returns it.
        super(data);

        //添加不同ViewType类型
        setMultiTypeDelegate(new MultiTypeDelegate<BidWinListEntity>() {

            @Override
            public int getItemType(BidWinListEntity entity) {

                if (entity.getAD()) {
                    return BaseADEntity.AD;
                } else {
                    return BaseADEntity.NORMAL;
                }
            }
        });

        //为不同类型的ViewType，绑定不同布局
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid_win)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);

    }

    @Override
    public void convert(BaseViewHolder helper, BidWinListEntity item) {

        // Switching on the holder's view type rather than re-reading getAD keeps binding matched
        // to the layout that was actually inflated.
        switch (helper.getItemViewType()) {
            case BaseADEntity.AD:
                ImageView imageAd = helper.getView(R.id.iv_list_ad);
                GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), imageAd);
                break;

            case BaseADEntity.NORMAL:
            // Any unregistered type falls through to the normal binding.
            default:

                TextView tvCompanyName = helper.getView(R.id.companyName);
                TextView tvWinTitle = helper.getView(R.id.winTitle);
                //判断已读未读
                if (BidCacheUtil.isRead(item.getCompanyName())) {
                    tvCompanyName.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getCompanyName(), item.getWord(), "1"));
                    tvWinTitle.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getWinTitle(), item.getWord(), "0"));

                } else {
                    tvCompanyName.setText(StringBuilderUtil.stringChangeRed(mContext, item.getCompanyName(), item.getWord(), "1"));
                    tvWinTitle.setText(StringBuilderUtil.stringChangeRed(mContext, item.getWinTitle(), item.getWord(), "0"));
                }

                // An empty area falls back to the label "全国".
                helper.setText(R.id.area, ObjectUtils.isEmpty(item.getArea()) ? "全国" : item.getArea())
                        .setText(R.id.time, item.getTime());

                TextView textView1 = helper.getView(R.id.tv_tender_money);
                String money = item.getMoney();
                // Money is hidden when empty or equal to one of the zero forms "0.00", "0万元" or
                // "0"; for example "12.5万元" is shown and "0" is hidden. Visibility is set in both
                // branches because a recycled row keeps its previous state.
                if (ObjectUtils.isNotEmpty(money) && !money.equals("0.00") && !money.equals("0万元") && !money.equals("0")) {
                    textView1.setVisibility(View.VISIBLE);
                    textView1.setText(money);
                } else {
                    textView1.setVisibility(View.GONE);
                }

                TextView textView = helper.getView(R.id.phone);
                // The phone view is shown only for non-empty text, and it is reset on every bind
                // for the same recycling reason.
                if (ObjectUtils.isNotEmpty(item.getPhone())) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.getPhone());
                } else {
                    textView.setVisibility(View.GONE);
                }

                // tv_phone is a separate view from phone, and it is registered for clicks whether
                // or not the phone text is visible.
                helper.addOnClickListener(R.id.tv_phone);


                break;
        }
    }
}

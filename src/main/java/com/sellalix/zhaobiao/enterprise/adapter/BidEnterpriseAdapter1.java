/*
 * Lists winning-bid records for an enterprise, mixed with advertisement rows. It works the same
 * way as BidEnterpriseAdapter, but on EnterpriseBidEntity1. Here the second text line is the
 * winning company, and the timestamp is formatted from epoch seconds into a yyyy-MM-dd date
 * string.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.EnterpriseBidEntity1;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class BidEnterpriseAdapter1 extends BaseQuickAdapter<EnterpriseBidEntity1, BaseViewHolder> {

    public BidEnterpriseAdapter1(List<EnterpriseBidEntity1> enterpriseBidEntities) {
        // As in BidEnterpriseAdapter, the layouts come from the registered item types, so no
        // single layout id is passed to super.
        super(enterpriseBidEntities);
        setMultiTypeDelegate(new MultiTypeDelegate<EnterpriseBidEntity1>() {
            @Override
            public int getItemType(EnterpriseBidEntity1 entity) {
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                } else {
                    return BaseADEntity.NORMAL;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_bid_enterprise)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }


    @Override
    public void convert(BaseViewHolder helper, EnterpriseBidEntity1 item) {
        // Ad rows only load the ad content into the image view. No bid field is read for them.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView imageView = helper.getView(R.id.iv_list_ad);
            GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), imageView);
        } else {
            // The create time is in seconds and is multiplied by 1000 to give milliseconds, so 60
            // becomes 60000. The long literal makes the product long, so an int seconds value
            // cannot overflow. A new SimpleDateFormat is built for each bound row and uses the
            // device's default time zone.
            helper.setText(R.id.tv_purchaser, item.getWin_company())
                    .setText(R.id.tv_pub_time,  TimeUtils.millis2String(item.getCreate_time() * 1000L,
                            new SimpleDateFormat("yyyy-MM-dd")));
            TextView tvContent = helper.getView(R.id.tv_bid_name);
            // The string id is the key checked against BidCacheUtil. A read bid shows the grey
            // title variant and an unread one the red variant, both built from the trimmed title
            // and the item type.
            if (BidCacheUtil.isRead(item.getId() + "")) {
                tvContent.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getTitle().trim(), "", item.getType()));
            } else {
                tvContent.setText(StringBuilderUtil.stringChangeRed(mContext, item.getTitle().trim(), "", item.getType()));
            }
        }
    }
}

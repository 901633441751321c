/*
 * Binds tender entries into rows of the tender list. The title is styled grey when the entry's
 * metadata id is recorded as read and red otherwise, and the address and creation time fill their
 * own text views. The money view is shown only for a non-zero amount.
 */
package com.sellalix.zhaobiao.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<HomeTenderEntity, BaseViewHolder> {

    public BannerAdapter(List<HomeTenderEntity> data) {
        super(R.layout.item_fragment_recycler_item, data);

    }

    @Override
    public void convert(BaseViewHolder helper, HomeTenderEntity item) {
        TextView view = (TextView) helper.getView(R.id.text_title);
        // Read state is looked up by metadata id on every bind, so the colour follows the cache
        // each time the row is rebound.
        if (BidCacheUtil.isRead(item.getEsMetadataId())) {
            CharSequence s = StringBuilderUtil.stringChangeGrey(mContext,
                    item.getNewTitle(), item.getWord(), item.getType());
            view.setText(s);
        } else {
            CharSequence s = StringBuilderUtil.stringChangeRed(mContext,
                    item.getNewTitle(), item.getWord(), item.getType());
            view.setText(s);
        }
        helper.setText(R.id.tv_tender_local, item.getAddress());
        helper.setText(R.id.tv_time, item.getCreateTime());
        TextView tenderMoney = helper.getView(R.id.tv_tender_money);

        // The money value is turned into text first. Only the exact forms "0", "0.0" and "0.00"
        // count as zero, so a value printed as "0.000" would still be shown.
        String money = item.getMoney() + "";
        if (ObjectUtils.isNotEmpty(money) && (!money.equals("0.00") && !money.equals("0") && !money.equals("0.0"))) {
            tenderMoney.setVisibility(View.VISIBLE);
            tenderMoney.setText(money);
        } else {
            tenderMoney.setVisibility(View.GONE);

        }
    }
}

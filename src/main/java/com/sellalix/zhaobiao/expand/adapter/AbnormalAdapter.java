/*
 * Binds each abnormal-company record to one row layout. Authority, inclusion time and reason are
 * set as plain text. The company name is then redrawn with the record's word highlighted: grey
 * once the record's md5 is in the read cache, red otherwise.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AbnormalEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

/**
 * @Describe :异常
 */
public class AbnormalAdapter extends BaseQuickAdapter<AbnormalEntity, BaseViewHolder> {


    @Override
    public void convert(@NonNull BaseViewHolder helper, AbnormalEntity item) {
        // The company name is first set as plain text; the branch below always overwrites it with
        // styled text.
        helper.setText(R.id.company_name, item.getCompanyName())
                .setText(R.id.judgment_authority, item.getJudgmentAuthority())
                .setText(R.id.time_included, item.getTimeIncluded())
                .setText(R.id.reason_included, item.getReasonIncluded());
        TextView companyName = (TextView) helper.getView(R.id.company_name);
        // Read state is keyed by md5, so records that share an md5 also share their grey or red
        // look.
        if (BidCacheUtil.isRead(item.getMd5())) {
            companyName.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getCompanyName(), item.getWord(), "异常"));
        } else {
            companyName.setText(StringBuilderUtil.stringChangeRed(mContext, item.getCompanyName(), item.getWord(), "异常"));
        }
    }

    public AbnormalAdapter(@Nullable List<AbnormalEntity> data) {
        super(R.layout.item_adapter_abnormal, data);
    }
}

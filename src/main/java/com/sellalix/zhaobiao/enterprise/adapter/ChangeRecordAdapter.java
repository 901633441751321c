/*
 * Lists change records in item_firm_changerecord rows. Each row has a running number, the change
 * type, before and after values parsed as HTML, and the change time.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ChangeRecordEntity;

import java.util.List;

public class ChangeRecordAdapter extends BaseQuickAdapter<ChangeRecordEntity, BaseViewHolder> {

    public ChangeRecordAdapter(@Nullable List<ChangeRecordEntity> data) {
        super(R.layout.item_firm_changerecord, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChangeRecordEntity item) {
        // Java adds 1 to the position before appending "", so position 0 shows "1". The resulting
        // String keeps the call off BaseViewHolder's setText overload that takes an int
        // string-resource id.
        helper.setText(R.id.tv_firm_number, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.changeType, item.getChangeType())
                .setText(R.id.changeBefore, Html.fromHtml(item.getChangeBefore()))
                .setText(R.id.changeAfter, Html.fromHtml(item.getChangeAfter()))
                .setText(R.id.changeTime, item.getChangeTime());
    }
}

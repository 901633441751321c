/*
 * Shows court notices from the shared AllTypeEntity bean in item_adapter_court_notice rows, one
 * row per entity.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class CourtNoticeAdapter extends BaseQuickAdapter<AllTypeEntity, BaseViewHolder> {

    public CourtNoticeAdapter(List<AllTypeEntity> list) {
        super(R.layout.item_adapter_court_notice, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllTypeEntity item) {
        // Only the notice type, party, court and publish date are read from the entity, and each
        // passes through isIllegalData before display.
        helper.setText(R.id.notice_type, StringSpecificationUtil.isIllegalData(item.getNotice_type()))
                .setText(R.id.party_person, StringSpecificationUtil.isIllegalData(item.getParty_person()))
                .setText(R.id.court, StringSpecificationUtil.isIllegalData(item.getCourt()))
                .setText(R.id.publish_date, StringSpecificationUtil.isIllegalData(item.getPublish_date()));
    }
}

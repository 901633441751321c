/*
 * Lists branch companies in item_adapter_branchinfo rows. Each row shows a one-character badge
 * taken from the company name, next to the name, state, legal person and registration date.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BranchInfoEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class BranchInfoAdapter extends BaseQuickAdapter<BranchInfoEntity, BaseViewHolder> {

    public BranchInfoAdapter(List<BranchInfoEntity> list) {
        super(R.layout.item_adapter_branchinfo, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BranchInfoEntity item) {
        // substring(0, 1) needs a non-empty company name: an empty string throws
        // StringIndexOutOfBoundsException and null throws NullPointerException, while for "ABC"
        // the badge shows "A". Company and state are set raw; legal person and date pass through
        // isIllegalData.
        helper.setText(R.id.tv_reguser_name, item.getCompany().substring(0, 1))
                .setText(R.id.tv_firm_name, item.getCompany())
                .setText(R.id.tv_firm_state, item.getComState())
                .setText(R.id.tv_firm_legal, StringSpecificationUtil.isIllegalData(item.getComLegal()))
                .setText(R.id.tv_firm_time, StringSpecificationUtil.isIllegalData(item.getRegistDate()));

    }
}

/*
 * Renders credit records carrying customs registration details in item_adapter_credit rows. Each
 * CreditEntity fills twelve text views through one chained binding.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CreditEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class CreditAdapter extends BaseQuickAdapter<CreditEntity, BaseViewHolder> {

    public CreditAdapter(List<CreditEntity> list) {
        super(R.layout.item_adapter_credit, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CreditEntity item) {
        // Every field, the flag and date values included, goes through
        // StringSpecificationUtil.isIllegalData, so the adapter does no formatting itself. Adding
        // a field needs a matching id in item_adapter_credit and one more chained setText; the
        // chain works because each setText returns the same holder.
        helper.setText(R.id.customs_code, StringSpecificationUtil.isIllegalData(item.getCustoms_code()))
                .setText(R.id.reg_customs, StringSpecificationUtil.isIllegalData(item.getReg_customs()))
                .setText(R.id.xz_area, StringSpecificationUtil.isIllegalData(item.getXz_area()))
                .setText(R.id.jj_area, StringSpecificationUtil.isIllegalData(item.getJj_area()))
                .setText(R.id.business_cat, StringSpecificationUtil.isIllegalData(item.getBusiness_cat()))
                .setText(R.id.special_zone, StringSpecificationUtil.isIllegalData(item.getSpecial_zone()))
                .setText(R.id.revoke_flag, StringSpecificationUtil.isIllegalData(item.getRevoke_flag()))
                .setText(R.id.year_info, StringSpecificationUtil.isIllegalData(item.getYear_info()))
                .setText(R.id.reg_date, StringSpecificationUtil.isIllegalData(item.getReg_date()))
                .setText(R.id.expire_time, StringSpecificationUtil.isIllegalData(item.getExpire_time()))
                .setText(R.id.pro_kind, StringSpecificationUtil.isIllegalData(item.getPro_kind()))
                .setText(R.id.contact, StringSpecificationUtil.isIllegalData(item.getContact()));
    }
}

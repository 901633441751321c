/*
 * Binds production-license records, held in the shared AllTypeEntity, to
 * item_adapter_productionlicense. It reads product type, license number, detail, open date, expire
 * date and checking department, each passed through isIllegalData. JudgmentAdapter reads other
 * getters of the same entity class, so each record kind relies only on the fields its own adapter
 * uses.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class ProductionAdapter extends BaseQuickAdapter<AllTypeEntity, BaseViewHolder> {

    public ProductionAdapter(List<AllTypeEntity> data) {
        super(R.layout.item_adapter_productionlicense, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllTypeEntity item) {
        helper.setText(R.id.product_type, StringSpecificationUtil.isIllegalData(item.getProduct_type()))
                .setText(R.id.license_no, StringSpecificationUtil.isIllegalData(item.getLicense_no()))
                .setText(R.id.detail, StringSpecificationUtil.isIllegalData(item.getDetail()))
                .setText(R.id.open_date, StringSpecificationUtil.isIllegalData(item.getOpen_date()))
                .setText(R.id.expire_date, StringSpecificationUtil.isIllegalData(item.getExpire_date()))
                .setText(R.id.check_depart, StringSpecificationUtil.isIllegalData(item.getCheck_depart()))
        ;
    }
}

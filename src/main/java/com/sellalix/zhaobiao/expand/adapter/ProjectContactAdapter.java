/*
 * Lists the construction units of a BidVipDetailEntity, one fixed row per unit. Each row gets a
 * badge made of the first four characters of the company name, on a background from RandomColor.
 * It then shows the full name, the unit type and the contact fields, each contact field passed
 * through StringSpecificationUtil.isIllegalData before display.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BidVipDetailEntity;
import com.sellalix.zhaobiao.utils.RandomColor;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

/**
 * * @description: 项目联系人：企业适配器
 */
public class ProjectContactAdapter extends BaseQuickAdapter<BidVipDetailEntity.ConstructionNnitListBean, BaseViewHolder> {


    public ProjectContactAdapter(@Nullable List<BidVipDetailEntity.ConstructionNnitListBean> data) {
        super(R.layout.item_adapter_project_contact, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BidVipDetailEntity.ConstructionNnitListBean item) {
        TextView tv_cName = helper.getView(R.id.company);
        // Names of four characters or fewer are shown whole; longer ones are cut to the first
        // four, so a seven-character name shows only its characters 0 to 3.
        if (item.getCompany_name().length() <= 4) {
            tv_cName.setText(item.getCompany_name());
        } else {
            tv_cName.setText(item.getCompany_name().substring(0, 4));
        }
        // A new background from RandomColor is requested on every bind.
        tv_cName.setBackground(RandomColor.colorNum(mContext));
        // Only the four contact fields go through isIllegalData; the company name and unit type
        // are shown as received.
        helper.setText(R.id.company_name, item.getCompany_name())
                .setText(R.id.unit_type, item.getUnit_type())
                .setText(R.id.contact_name, StringSpecificationUtil.isIllegalData(item.getContact_name()))
                .setText(R.id.contact_phone, StringSpecificationUtil.isIllegalData(item.getContact_phone()))
                .setText(R.id.contact_email, StringSpecificationUtil.isIllegalData(item.getContact_email()))
                .setText(R.id.contact_area, StringSpecificationUtil.isIllegalData(item.getContact_area()));

    }
}

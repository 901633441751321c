/*
 * Binds contact rows in the item_adapter_maillist layout, each with an initial badge, a name and
 * either the company or an input control. Three child views are registered for clicks, so the
 * hosting screen handles follow-up, input and phone actions through the adapter's item-child click
 * listener.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.MaillistEntity;
import com.sellalix.zhaobiao.utils.RandomColor;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

/**
 * Description：联系人
 */
public class MaillistAdapter extends BaseQuickAdapter<MaillistEntity, BaseViewHolder> {


    private String word;
    private String type ;

    public MaillistAdapter(@Nullable List<MaillistEntity> data) {
        super(R.layout.item_adapter_maillist, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaillistEntity item) {
        TextView fullname = helper.getView(R.id.fullname);
        // An empty name shows 暂 as the badge. Any other name shows only its first character.
        if (item.getName().equals("")) {
            fullname.setText("暂");
        } else {
            fullname.setText(item.getName().substring(0, 1));
        }
        helper.setText(R.id.name, StringSpecificationUtil.isIllegalData(item.getName()));
        TextView tv_company = helper.getView(R.id.company);
        tv_company.setText(item.getCompany());
        // A non-empty company hides the shuru input and shows the company. An empty company does
        // the reverse, and INVISIBLE keeps the company's space in the layout. Both branches set
        // both views, so a recycled row never keeps the previous item's visibility.
        if (!item.getCompany().equals("")) {
            StringBuilderUtil.stringChangeRed(mContext, item.getCompany(), "", "0");
            helper.getView(R.id.shuru).setVisibility(View.GONE);
            tv_company.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.shuru).setVisibility(View.VISIBLE);
            tv_company.setVisibility(View.INVISIBLE);
        }
        // followup, shuru and phone all go to the same item-child click listener, which must tell
        // them apart by view id.
        helper.addOnClickListener(R.id.followup);//跟进标记
        helper.addOnClickListener(R.id.shuru);  //输入
        helper.addOnClickListener(R.id.phone);
        fullname.setBackground(RandomColor.colorNum(mContext));
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setType(String type) {
        this.type = type;
    }
}

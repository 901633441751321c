/*
 * Binds contact rows for the business tracking and contact discovery screens from one layout. Each
 * row shows an initial badge, the name after StringSpecificationUtil checks it, and the company or
 * a fallback text. The type string set from outside decides whether the contact count view is
 * revealed.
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
 * Description：商机追踪管理,人脉探寻
 */
public class BusinessAdapter extends BaseQuickAdapter<MaillistEntity, BaseViewHolder> {

    private String word = "" ;
    private String type = "" ;

    public BusinessAdapter(@Nullable List<MaillistEntity> data) {
        super(R.layout.item_adapter_business, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaillistEntity item) {
        TextView fullname = helper.getView(R.id.fullname);
        // An empty name shows the placeholder 暂 in the badge. Otherwise only the first character
        // is shown, so a three-character name shows just its first.
        if (item.getName().equals("")) {
            fullname.setText("暂");
        } else {
            fullname.setText(item.getName().substring(0, 1));
        }
        helper.setText(R.id.name, StringSpecificationUtil.isIllegalData(item.getName()));
        TextView tv_company = helper.getView(R.id.company);
        // The raw company is set first. An empty company is then overwritten with 暂无数据.
        tv_company.setText(item.getCompany());
        if (!item.getCompany().equals("")) {
            StringBuilderUtil.stringChangeRed(mContext,item.getCompany(),"","0");
        } else {
            tv_company.setText("暂无数据");
        }
        // followup and shuru are registered as child-click views, so taps on them reach the
        // adapter's item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.followup);
        helper.addOnClickListener(R.id.shuru);//输入
        fullname.setBackground(RandomColor.colorNum(mContext));
        // The comparison is exact, so only the string 人脉探寻 reveals lianxi_num. setType therefore
        // has to run before rows bind, or before a rebind, to take effect.
        if (type.equals("人脉探寻")){
            TextView textView = helper.getView(R.id.lianxi_num) ;
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setType(String type) {
        this.type = type;
    }
}

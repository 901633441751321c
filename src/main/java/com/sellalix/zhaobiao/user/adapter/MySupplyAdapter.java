/*
 * Lists the user's own supply or demand posts. Each title is coloured by read state and tagged by
 * type, and the area, time, industry and money are filled in, with an empty area falling back to
 * "全国" and an empty industry or money hidden. The edit and delete buttons go to the child click
 * listener.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.MySupplyEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class MySupplyAdapter extends BaseQuickAdapter<MySupplyEntity,BaseViewHolder> {

    public MySupplyAdapter(@Nullable List<MySupplyEntity> data) {
        super(R.layout.item_adapter_mysupply,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MySupplyEntity item) {

        TextView textView = helper.getView(R.id.text_title);

        // The numeric id is turned into a string to serve as the read-cache key. Type 1 gets the
        // "供应" tag and any other type gets "需求", in both the grey and the red branch.
        if (BidCacheUtil.isRead(item.getId()+"")){
            if (item.getType() == 1) {

                textView.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getTitle(), "","供应"));

            } else {

                textView.setText(StringBuilderUtil.stringChangeGrey(mContext, item.getTitle(), "","需求"));
            }
        }else {
            if (item.getType() == 1) {

                textView.setText(StringBuilderUtil.stringChangeRed(mContext, item.getTitle(), "","供应"));

            } else {

                textView.setText(StringBuilderUtil.stringChangeRed(mContext, item.getTitle(), "","需求"));
            }
        }

        //地区

       helper.setText(R.id.area,ObjectUtils.isEmpty(item.getArea())?"全国":item.getArea())
               .setText(R.id.tv_time,item.getCreatTime());


        TextView textView1 = helper.getView(R.id.type);
        String industry = item.getIndustry();

        // Industry is hidden when empty, and visibility is set on every bind so a recycled row
        // does not keep a stale label.
        if (ObjectUtils.isNotEmpty(industry)){
            textView1.setText(industry);
            textView1.setVisibility(View.VISIBLE);
        }else {
            textView1.setVisibility(View.GONE);
        }


        TextView textView2 = helper.getView(R.id.money);
        String money = item.getMoney();

        // Any non-empty money gets "万" appended, so "12" is shown as "12万"; unlike the tender
        // lists, zero values are not filtered out here.
        if (ObjectUtils.isNotEmpty(money)){
            textView2.setText(money+"万");
            textView2.setVisibility(View.VISIBLE);
        }else {
            textView2.setVisibility(View.GONE);
        }

        // Edit and delete are both child clicks, so the host tells them apart by view id.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}

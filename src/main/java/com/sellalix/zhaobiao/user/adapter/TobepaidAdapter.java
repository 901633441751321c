/*
 * Renders order rows for three screens chosen by the type passed to the constructor: 1 for unpaid
 * orders, 2 for history, and any other value for invoices. Common fields are bound first. The type
 * branch then decides which buttons are visible and which child views forward taps to the
 * item-child click listener. Last, the cities block is shown or hidden.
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
import com.sellalix.zhaobiao.bean.TobepaidEntity;

import java.util.List;

public class TobepaidAdapter extends BaseQuickAdapter<TobepaidEntity, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; any value other than 1 or 2 takes the invoice branch in
     * convert.
     */
    private int type;//1 未付款   2 历史订单
    public TobepaidAdapter(@Nullable List<TobepaidEntity> data,int type) {
        super(R.layout.item_adapter_invoice, data);
        this.type = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TobepaidEntity item) {

        helper.setText(R.id.orderno, "订单编号：" + item.getOrderNo())
                .setText(R.id.ordername, item.getOrderName())
                .setText(R.id.money, "￥ " + item.getMoney())
                .setText(R.id.trueMoney,"￥"+item.getTrueMoney())
                .setText(R.id.tv_citys2,item.getCitys2())
                .setText(R.id.money1,"￥ "+item.getMoney1())
                .setText(R.id.formatdate,item.getFormatDate())
                .setText(R.id.meal,"共计"+item.getMeal()+"个省  合计 ");

        //省份数量为0时不显示省份
        TextView tvMeal = helper.getView(R.id.meal);
        // A city count of 0 drops the province count and leaves only the total caption; otherwise
        // the label gets the same text set in the chain above.
        if (item.getCityNum() == 0){
            tvMeal.setText("合计 ");
        }else {
            tvMeal.setText("共计"+item.getMeal()+"个省  合计 ");
        }

        TextView tvType = helper.getView(R.id.type);
        if (type==1) {
            // Unpaid orders show the cancel notice and send tv_phone, view_xian_qiandao and delete
            // taps to the child-click listener.
            tvType.setText("30分钟后自动取消");
            helper.getView(R.id.fukuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_xian_qiandao).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_phone);
            helper.addOnClickListener(R.id.view_xian_qiandao);
            helper.getView(R.id.delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.delete);
        } else if (type==2){
            helper.getView(R.id.ll_payType).setVisibility(View.VISIBLE);
            helper.setText(R.id.payType,item.getPayType());
            helper.getView(R.id.delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.delete);
            helper.getView(R.id.shenqing).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.shenqing);
        }else{
            // An invoice status of 1 shows the under-review marker and hides the view button; any
            // other status shows the view button and makes it clickable.
            if (item.getInvoiceStatus()==1) {
                helper.getView(R.id.shenhe).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_invoice).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.shenhe).setVisibility(View.GONE);
                helper.getView(R.id.view_invoice).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.view_invoice);
            }
        }


        TextView citys2 = helper.getView(R.id.citys2);
        TextView tv_citys2 = helper.getView(R.id.tv_citys2);


        // A non-empty cities string is shown in citys2, and a null or empty one hides it;
        // ll_pro_money ends up hidden either way.
        if (ObjectUtils.isNotEmpty(item.getCitys())){
            citys2.setText(item.getCitys());
            citys2.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_pro_money).setVisibility(View.GONE);
        } else {
            citys2.setVisibility(View.GONE);
            helper.getView(R.id.ll_pro_money).setVisibility(View.GONE);
        }


    }
}

/*
 * Lays out financing rounds as a vertical timeline. Each row shows the date, amount, valuation,
 * proportion and investor, and each value passes through isIllegalData. The first row is drawn
 * differently from the rest: it hides the connector above it and shows the highlighted marker, so
 * the line starts at the top entry.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.FinanceEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class FinanceAdapter extends BaseQuickAdapter<FinanceEntity, BaseViewHolder> {
    private int num;

    public FinanceAdapter(List<FinanceEntity> data) {
        super(R.layout.item_adapter_finance, data);
    }

    public int getNum() {
        return num;
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public FinanceAdapter setNum(int num) {
        this.num = num;
        return this;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FinanceEntity item) {
        helper.setText(R.id.tv_finance_time, StringSpecificationUtil.isIllegalData(item.getDate()));
        View viewt = helper.getView(R.id.v_finance_top);
        View viewb = helper.getView(R.id.v_finance_bottom);
        ImageView imgS = helper.getView(R.id.iv_finance_img_select);
        ImageView imgn = helper.getView(R.id.iv_finance_img_default);
        TextView Money = helper.getView(R.id.tv_firm_money);
        TextView Gz = helper.getView(R.id.tv_firm_gz);
        TextView BL = helper.getView(R.id.tv_firm_bili);
        TextView TZ = helper.getView(R.id.tv_firm_Tz);

        Money.setText(StringSpecificationUtil.isIllegalData(item.getAmount_of_money()));
        Gz.setText(StringSpecificationUtil.isIllegalData(item.getValuation()));
        BL.setText(StringSpecificationUtil.isIllegalData(item.getProportion()));
        TZ.setText(StringSpecificationUtil.isIllegalData(item.getInvestor()));
        // Position 0 is the top row. Its top connector is made INVISIBLE rather than GONE, so the
        // row keeps the same layout space as the rows below it.
        if (helper.getAdapterPosition() == 0) {
            viewt.setVisibility(View.INVISIBLE);
            imgS.setVisibility(View.VISIBLE);
            imgn.setVisibility(View.GONE);
        } else {
            imgS.setVisibility(View.GONE);
            imgn.setVisibility(View.VISIBLE);
            viewt.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Renders one sign-in day per row: a day label, a connector line, and either a signed-in mark or
 * the points to be earned.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SigninEntity;

import java.util.List;

public class SigninAdapter extends BaseQuickAdapter<SigninEntity.SigninIntegralBean, BaseViewHolder> {

    public int num;

    public SigninAdapter(@Nullable List<SigninEntity.SigninIntegralBean> data) {
        super(R.layout.item_adapter_signin, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SigninEntity.SigninIntegralBean item) {

        // The connector is reset to visible first because a recycled holder may last have shown
        // the day-7 row, which hides it.
        helper.getView(R.id.view_xian).setVisibility(View.VISIBLE);
        // A day of -1 is labelled as today, 7 is the last column covering seven days and above,
        // and any other value prints as a count, e.g. 3 becomes "3天".
        if (item.getDay() ==-1){
            helper.setText(R.id.day,"今天");
        }
        else if (item.getDay() ==7){
            helper.getView(R.id.view_xian).setVisibility(View.GONE);
            helper.setText(R.id.day,"7天及以上");
        } else {
            helper.setText(R.id.day, item.getDay()+"天");
        }

        TextView addIntegral = helper.getView(R.id.integral);
        ImageView imgYiqian = helper.getView(R.id.img_yiqian);

        // A state of "1" shows the signed mark and hides the points; any other state hides the
        // mark and shows "+" followed by the integral, e.g. 5 gives "+5".
        if (item.getState().equals("1")){//1 已签到
            imgYiqian.setVisibility(View.VISIBLE);
            addIntegral.setVisibility(View.GONE);
        } else {
            imgYiqian.setVisibility(View.GONE);
            addIntegral.setVisibility(View.VISIBLE);
            //积分
            addIntegral.setText("+"+item.getIntegral());
        }
    }

    public void setNum(int num) {
        this.num = num;
    }
}

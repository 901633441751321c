/*
 * Builds the rows of a user menu from entities that carry an icon resource, a name and a type.
 * Rows are recognised by their exact name text. The customer-service row also shows a phone
 * number, and the notification row may show an animated red dot.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.DatabaseEntity;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<DatabaseEntity, BaseViewHolder> {

    public UserAdapter(@Nullable List<DatabaseEntity> data) {
        super(R.layout.item_adapter_user, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DatabaseEntity item ) {
        helper.setImageResource(R.id.img, item.getImageRes());
        helper.setText(R.id.text, item.getName());
        TextView phon= helper.getView(R.id.txt_phone);
        if (item.getName().equals("联系客服")){
            // The phone number comes from the shared init entity; if it is null or empty, a fixed
            // fallback number is shown instead.
            phon.setText(ObjectUtils.isEmpty(InitDataFactory.getInitEntity().getServicePhone())?"400-000-0000":InitDataFactory.getInitEntity().getServicePhone());
            phon.setVisibility(View.VISIBLE);
        }else {
            phon.setVisibility(View.GONE);
        }
        TextView red = helper.getView(R.id.oval_red);
        // Only the notification row can show the red dot. A type of "1" shows it with the scale
        // animation, which restarts on every bind.
        if (item.getName().equals("消息通知")){
            if (item.getType().equals("1")){ //1 有消息
                red.setVisibility(View.VISIBLE);
                red.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale));//动画
            }else {
                red.setVisibility(View.GONE);
            }
        }else {
            // Every other row hides the dot, which a recycled holder from the notification row
            // could otherwise still show.
            red.setVisibility(View.GONE);
        }

    }

}

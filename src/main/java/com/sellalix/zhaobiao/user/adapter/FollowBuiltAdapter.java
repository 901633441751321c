/*
 * Lists followed construction projects. Each title is coloured by read state and tagged by the
 * project code, the approval type is shown as a text label, and the time and area are filled, with
 * a fallback label when the area is blank.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BuiltDetailEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class FollowBuiltAdapter extends BaseQuickAdapter<BuiltDetailEntity,BaseViewHolder> {

    public FollowBuiltAdapter(@Nullable List<BuiltDetailEntity> data) {
        super(R.layout.item_adapter_home_built,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BuiltDetailEntity item) {

        TextView textView = helper.getView(R.id.tv_bid_title);

        // Read state is keyed by getIntendId. Code 0 passes "中央", code 1 passes "地方", and any
        // other code passes an empty tag; no search word is used.
        if (BidCacheUtil.isRead(item.getIntendId())){

            if (item.getCode() == 0){

                textView.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProjectName(),"","中央"));
            }else if(item.getCode() == 1){

                textView.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProjectName(),"","地方"));
            }else {

                textView.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProjectName(),"",""));
            }

        }else {
            if (item.getCode() == 0){

                textView.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProjectName(),"","中央"));
            }else if(item.getCode() == 1){

                textView.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProjectName(),"","地方"));
            }else {

                textView.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProjectName(),"",""));
            }
        }

        //项目分类 0:审批类，1核准类，其他:备案类
        TextView typeName = helper.getView(R.id.tv_tender_money);
        // The label reuses the tv_tender_money view, which this layout shares with the tender
        // lists.
        if (item.getApprovalType() == 0){//审批类

            typeName.setText("审批类");

        }else if (item.getApprovalType() == 1){//核准类

            typeName.setText("核准类");

        }else {//备案类

            typeName.setText("备案类");

        }

        // The area is written first and then overwritten below when it is blank.
        helper.setText(R.id.tv_time,item.getSubTime())
                .setText(R.id.tv_tender_local,item.getAreaInfo());

        // Only an exact single space or an empty string triggers the fallback; for example two
        // spaces are kept as they are.
        if (item.getAreaInfo().equals(" ")||item.getAreaInfo().equals("")){

            helper.setText(R.id.tv_tender_local,"全国");
        }

    }
}

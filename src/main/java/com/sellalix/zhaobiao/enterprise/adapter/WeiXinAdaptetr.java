/*
 * Shows WeChat public-account rows from WeixinInfoEntity in item_adapter_wechat_public_number.
 * Account name, account id and recommendation text each pass through isIllegalData and are set on
 * their views.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.WeixinInfoEntity;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.util.List;

public class WeiXinAdaptetr extends BaseQuickAdapter<WeixinInfoEntity, BaseViewHolder> {

    public WeiXinAdaptetr(List<WeixinInfoEntity> data) {
        super(R.layout.item_adapter_wechat_public_number, data);
    }

    /**
     * All three fields are rewritten on each bind, so a recycled row keeps no earlier text.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, WeixinInfoEntity item) {
        //微信公众号
        helper.setText(R.id.wchar_name, StringSpecificationUtil.isIllegalData(item.getWcharName()))
                .setText(R.id.wchar_id, StringSpecificationUtil.isIllegalData(item.getWcharId()))
                .setText(R.id.recommend, StringSpecificationUtil.isIllegalData(item.getRecommend()));
    }
}

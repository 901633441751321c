/*
 * Binds builder enquiry results into a RecyclerView list where ad rows and enquiry rows are mixed.
 * The constructor registers a multi-type delegate that picks a layout from each item's ad flag.
 * convert then branches on the holder's view type: ad rows load an image into iv_list_ad, and
 * other rows fill four text fields. Each text is built by StringBuilderUtil from the field value
 * and the item's word. Rows that BidCacheUtil reports as read get the grey variant, and all other
 * rows get the red variant.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.BuilderEnquiryEntity;
import com.sellalix.zhaobiao.utils.BidCacheUtil;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

/**
 * Description： 建造师询盘
 */
public class BuilderEnquiryAdapter extends BaseQuickAdapter<BuilderEnquiryEntity,BaseViewHolder> {


    public BuilderEnquiryAdapter(List<BuilderEnquiryEntity> data) {
        super(data);

        // The constructor passes no layout id to super, so this delegate is where layouts come
        // from. Both NORMAL and AD must stay registered below so that every value getItemType can
        // return maps to a layout.
        setMultiTypeDelegate(new MultiTypeDelegate<BuilderEnquiryEntity>() {
            @Override
            protected int getItemType(BuilderEnquiryEntity entity) {
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                }else {
                    return BaseADEntity.NORMAL;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_builder)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad) ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuilderEnquiryEntity item) {
        // The view type here is the one getItemType chose, so only items with the ad flag reach
        // this branch. Those items must carry an ad entity, because its content is the image
        // source passed to GlideImageLoader.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView imageView = helper.getView(R.id.iv_list_ad) ;
            GlideImageLoader.displayImage(mContext,item.getAdEntity().getContent(),imageView);
        }else {

        helper.setText(R.id.province,item.getProvince())
                .setText(R.id.grade,item.getGrade())
                .setText(R.id.registered_major,item.getRegisteredMajor());
        TextView name_company = helper.getView(R.id.name);
        TextView province = helper.getView(R.id.province);
        TextView registeredMajor = helper.getView(R.id.registered_major);
        TextView grade = helper.getView(R.id.grade);
        // Read state is looked up by the item's md5, so all four fields of one row switch between
        // the grey and red variants together.
        if (BidCacheUtil.isRead(item.getMd5())) {
            // The name line joins name and company with a hyphen, so name A with company B gives
            // "A-B". It passes the tag 人员, while the three other fields pass "0".
            name_company.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getName() + "-" + item.getCompany(),item.getWord(),"人员"));
            province.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getProvince(),item.getWord(),"0"));
            registeredMajor.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getRegisteredMajor(),item.getWord(),"0"));
            grade.setText(StringBuilderUtil.stringChangeGrey(mContext,item.getGrade(),item.getWord(),"0"));
        }else {
            name_company.setText(StringBuilderUtil.stringChangeRed(mContext,item.getName() + "-" + item.getCompany(),item.getWord(),"人员"));
            province.setText(StringBuilderUtil.stringChangeRed(mContext,item.getProvince(),item.getWord(),"0"));
            registeredMajor.setText(StringBuilderUtil.stringChangeRed(mContext,item.getRegisteredMajor(),item.getWord(),"0"));
            grade.setText(StringBuilderUtil.stringChangeRed(mContext,item.getGrade(),item.getWord(),"0"));
        }
        }
    }
}

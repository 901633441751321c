/*
 * Shows an enterprise list in which normal company rows and advertisement rows are mixed in one
 * data list. The constructor maps each entity to a view type by its ad flag and registers one
 * layout per type; convert then branches on the holder's type. The keyword stored by setWord is
 * shared by all normal rows for highlighting.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BaseADEntity;
import com.sellalix.zhaobiao.bean.EnterpriseEntity;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.util.List;

public class EnterpriseAdapter extends BaseQuickAdapter<EnterpriseEntity, BaseViewHolder> {

    /**
     * Keyword used to highlight company names; it stays null until setWord runs.
     */
    private String word;

    public EnterpriseAdapter(List<EnterpriseEntity> list) {
        // super(list) passes no layout, so layouts come only from the MultiTypeDelegate registered
        // below, and each type returned by getItemType needs a registered layout.
        super(list);
        setMultiTypeDelegate(new MultiTypeDelegate<EnterpriseEntity>() {
            @Override
            public int getItemType(EnterpriseEntity entity) {
                if (entity.getAD()) {
                    return BaseADEntity.AD;
                } else {
                    return BaseADEntity.NORMAL;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(BaseADEntity.NORMAL, R.layout.item_adapter_enterprise)
                .registerItemType(BaseADEntity.AD, R.layout.item_list_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, EnterpriseEntity item) {
        // Ad rows load the ad content as an image through GlideImageLoader. When the content is
        // empty the image view is set GONE, so no empty image box is shown.
        if (helper.getItemViewType() == BaseADEntity.AD) {
            ImageView imageView = helper.getView(R.id.iv_list_ad);
            if (ObjectUtils.isNotEmpty(item.getAdEntity().getContent())) {
                GlideImageLoader.displayImage(mContext, item.getAdEntity().getContent(), imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_company_name,StringBuilderUtil.getHighlightString(item.getCompany(),word));
            // When the entity carries a non-empty ikWord list, the highlight built from word is
            // overwritten by one that marks every term in that list.
            if (item.getIkWord() != null && item.getIkWord().size() != 0) {
                helper.setText(R.id.tv_company_name,StringBuilderUtil.getHighlightStringAll(item.getCompany(),item.getIkWord()));
            }
            // The three counts get "" appended so that each is passed as text.
            helper.setText(R.id.tender, item.getWinning_bid_num_new())
                    .setText(R.id.architect, item.getVariousCertificatesInfoTableCount() + "")
                    .setText(R.id.certificates, item.getRyNum() + "")
                    .setText(R.id.fxNum, item.getFxNum() + "");

            // The phone view is shown and made clickable only when the value is not "", "-" or
            // "--", and a null phone throws here. addOnClickListener routes taps on tv_phone to
            // the adapter's item-child click listener.
            if ((!item.getPhone().equals("")) && !item.getPhone().equals("-") && !item.getPhone().equals("--")) {
                helper.addOnClickListener(R.id.tv_phone);
                helper.getView(R.id.tv_phone).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_phone).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the word. Rows already bound keep their old highlight until they are rebound,
     * for example after notifyDataSetChanged.
     */
    public void setWord(String word) {
        this.word = word;
    }
}

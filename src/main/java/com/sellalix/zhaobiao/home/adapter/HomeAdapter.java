/*
 * Binds module entries into home-grid cells with a name, an icon, a badge for new modules and a
 * dimmed look for modules without data. The new flag chooses between the VIP image and the text
 * badge. The has-data flag drives both the cell's selected state and the icon's opacity.
 */
package com.sellalix.zhaobiao.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<EnterpriseModuleItemEntity, BaseViewHolder> {
    public HomeAdapter(@Nullable List<EnterpriseModuleItemEntity> data) {
        super(R.layout.item_adapter_home, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EnterpriseModuleItemEntity item) {
        helper.setText(R.id.tv_class_name, item.getName());
        helper.setImageResource(R.id.iv_class_pic, item.getResId());
        TextView ts = helper.getView(R.id.text_new);
        ImageView vip = helper.getView(R.id.vvip);
        boolean newly = item.isNew();
        if (newly) {
            // For a new module named exactly "VIP项目", the VIP image replaces the text badge. The
            // badge is made INVISIBLE rather than GONE, so it still takes up its space in the
            // cell.
            if (item.getName().equals("VIP项目")) {
                vip.setVisibility(View.VISIBLE);
                ts.setVisibility(View.INVISIBLE);
            } else {
                ts.setVisibility(View.VISIBLE);
            }
        } else {
            ts.setVisibility(View.INVISIBLE);
        }
        RelativeLayout v = helper.getView(R.id.rllt);
        v.setSelected(item.getHasData());
        ImageView img = helper.getView(R.id.iv_class_pic);
        // Modules without data are drawn at 0.3 alpha and with their container unselected, while
        // modules with data get full opacity.
        if (item.getHasData()) {
            img.setAlpha(1.0f);
        } else {
            img.setAlpha(0.3f);
        }
    }
}

/*
 * Draws a strip of enterprise data modules, each with an icon and a name, and dims the modules
 * that have no data. The nested item decoration spaces that strip. It needs the item count passed
 * in so it can find the last item.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DatabaseAdapter extends BaseQuickAdapter<EnterpriseModuleItemEntity, BaseViewHolder> {

    public DatabaseAdapter(List<EnterpriseModuleItemEntity> list) {
        super(R.layout.item_adapter_database, list);
    }


    @Override
    public void convert(BaseViewHolder helper, EnterpriseModuleItemEntity item) {
        // hasData drives two things: the selected state of the rllt container, and the icon's
        // alpha, which is 1 for modules with data and 0.3 for those without.
        TextView nameView = helper.getView(R.id.tv_class_name);
        nameView.setText(item.getName());
        helper.setImageResource(R.id.iv_class_pic, item.getResId());
        LinearLayout rllt = helper.getView(R.id.rllt);
        rllt.setSelected(item.getHasData());
        ImageView imageView = helper.getView(R.id.iv_class_pic);
        if (item.getHasData()) {
            imageView.setAlpha(1f);
        } else {
            imageView.setAlpha(0.3f);
        }
    }

    /**
     * Sets horizontal gaps: the first item gets a 15dp left offset and every other item gets space
     * pixels on its left. The item at position size - 1 also gets a 15dp right offset.
     */
    public static class AbSpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels applied to the left of every item except the first.
         */
        private int space;
        /**
         * Item count expected by the decoration. If it goes stale after the list changes, the 15dp
         * right offset lands on the wrong item or on none.
         */
        private int size;

        public AbSpacesItemDecoration(int space, int size) {
            this.space = space;
            this.size = size;
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = SizeUtils.dp2px(15);
            } else {
                outRect.left = space;
            }
            // With size 5, position 4 gets the right offset; with size 1, position 0 gets both
            // 15dp offsets. Otherwise outRect.right keeps its incoming value.
            if (parent.getChildAdapterPosition(view) == size - 1) {
                outRect.right = SizeUtils.dp2px(15);
            }
        }

    }
}

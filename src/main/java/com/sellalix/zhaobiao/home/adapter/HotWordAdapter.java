/*
 * Binds hot-word entries into simple list rows, each showing only the entry's word.
 */
package com.sellalix.zhaobiao.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.HotWordEntity;

import java.util.List;

public class HotWordAdapter extends BaseQuickAdapter<HotWordEntity, BaseViewHolder> {

    public HotWordAdapter(List<HotWordEntity> data) {
        super(R.layout.item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HotWordEntity item) {
        // The view is fetched and set directly rather than through helper.setText, with the same
        // effect of showing the word.
        TextView mTextView = helper.getView(R.id.item_list_text);
        mTextView.setText(item.getWord());
    }



}

/*
 * Shows each string of the list as the text of one item_adapter_text row, in list order and
 * without any formatting.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TextStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextStringAdapter(List<String> list) {
        super(R.layout.item_adapter_text, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        TextView tv_key_name = helper.getView(R.id.tv_key_name);
        tv_key_name.setText(item);
    }
}

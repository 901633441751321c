/*
 * Lists supply and demand interaction records. Each row shows the phone and creation time, the
 * comment is formatted with a tag chosen by type, and the reply is URL-decoded before display.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.InteractionEntity;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<InteractionEntity, BaseViewHolder> {


    public InteractionAdapter(@Nullable List<InteractionEntity> data) {
        super(R.layout.item_adapter_interaction, data);
    }

    /*
     * utf8编码解码
     * */
    public static String utf8ToString(String str) {
        String s = null;
        try {
            // URLDecoder turns percent escapes into characters and "+" into a space, so "a%20b+c"
            // becomes "a b c"; when the encoding is reported as unsupported, the error is logged
            // and null is returned.
            s = URLDecoder.decode(str, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            Log.e("context", e.toString());
        }
        return s;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InteractionEntity item) {

        helper.setText(R.id.phone, item.getPhone())
                .setText(R.id.createTime, item.getCreaTime());

        TextView textView = helper.getView(R.id.comment);
        // Type 1 tags the comment with "供应", and every other type tags it with "需求"; no search
        // word is highlighted.
        if (item.getType() == 1) {

            textView.setText(StringBuilderUtil.stringChangeRed(mContext, item.getComment(), "", "供应"));

        } else {
            textView.setText(StringBuilderUtil.stringChangeRed(mContext, item.getComment(), "", "需求"));

        }

        TextView textView2 = helper.getView(R.id.reply);

        // Replies are stored URL-encoded, so they are decoded with the static helper before
        // display.
        textView2.setText(utf8ToString(item.getReply()));


    }
}

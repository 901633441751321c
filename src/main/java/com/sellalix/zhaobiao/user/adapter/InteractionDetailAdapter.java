/*
 * Lists the comments under one interaction detail. It shows each commenter's phone and creation
 * time, decodes the URL-encoded comment text for display, and sends taps on the delete view to the
 * child click listener.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.InteractionDetailEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class InteractionDetailAdapter extends BaseQuickAdapter<InteractionDetailEntity.ListBeanX.ListBean,BaseViewHolder> {


    public InteractionDetailAdapter(@Nullable List<InteractionDetailEntity.ListBeanX.ListBean> data) {
        super(R.layout.item_adapter_supplydetail,data);
    }

    /*
     * utf8编码解码
     * */
    public static String utf8ToString(String str) {
        String s = null;
        try {
            // This decodes percent escapes and "+" as UTF-8; for example "%E4%BD%A0" becomes one
            // character. On an unsupported encoding it logs and returns null.
            s = URLDecoder.decode(str, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            Log.e("context", e.toString());
        }
        return s;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InteractionDetailEntity.ListBeanX.ListBean item) {

        helper.setText(R.id.phones,item.getPhone())
                .setText(R.id.creatTimes,""+item.getCreateTime());

        TextView textView = helper.getView(R.id.context);
        textView.setText(utf8ToString(item.getComment()));
        // Taps on delete reach the host through the child click listener, which receives the row
        // position.
        helper.addOnClickListener(R.id.delete);

    }
}

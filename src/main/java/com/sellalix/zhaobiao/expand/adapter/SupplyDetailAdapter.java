/*
 * Fills one row per comment of a SupplyDeatilEntity with the phone, creation time and comment
 * text. The text is decoded from URL-encoded UTF-8 before display. A delete control is shown and
 * wired for clicks unless the comment's type is 1.
 */
package com.sellalix.zhaobiao.expand.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.SupplyDeatilEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class SupplyDetailAdapter extends BaseQuickAdapter<SupplyDeatilEntity.CommentsDTOListBean, BaseViewHolder> {
    public SupplyDetailAdapter(@Nullable List<SupplyDeatilEntity.CommentsDTOListBean> data) {
        super(R.layout.item_adapter_supplydetail, data);
    }
  /**
   * Decodes percent escapes and "+" as UTF-8, so "a%20b+c" becomes "a b c". If the charset is
   * rejected, the error is logged and null is returned.
   */
  public static String utf8ToString(String content) {
      String str = null;
      try {
          str = URLDecoder.decode(content, "UTF-8");
      } catch (UnsupportedEncodingException e) {
          Log.e("context", e.toString());
      }
      return str;
  }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SupplyDeatilEntity.CommentsDTOListBean item) {
        helper.setText(R.id.phones, item.getPhones())
                .setText(R.id.context, item.getContext())
                .setText(R.id.creatTimes, item.getCreatTimes());
        TextView context = helper.getView(R.id.context);

        // The decoded text replaces the raw value set on the same view in the chain above.
        String str=utf8ToString(item.getContext());
        context.setText(str);


        TextView tvdelete = helper.getView(R.id.delete);
        // Type 1 hides the delete control; any other type shows it and registers the child click.
        if (item.getType() == 1) {
            tvdelete.setVisibility(View.GONE);
        } else {
            tvdelete.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.delete);
        }

    }
}

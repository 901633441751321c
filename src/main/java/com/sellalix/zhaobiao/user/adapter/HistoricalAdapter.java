/*
 * Lists feedback history entries. Each row shows a type label, the time and the content. When an
 * entry has images, a horizontal nested list of them is shown through HistoricalImageAdapter, and
 * tapping one opens an ImagePagerActivity over all the entry's image URLs starting at the tapped
 * position.
 */
package com.sellalix.zhaobiao.user.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.HistoricalEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoricalAdapter extends BaseQuickAdapter<HistoricalEntity, BaseViewHolder> {


    /**
     * Rebuilt on every image tap and shared by all rows, so it holds only the URLs of the entry
     * tapped most recently.
     */
    private ArrayList<String> list;

    public HistoricalAdapter(@Nullable List<HistoricalEntity> data) {
        super(R.layout.item_adapter_historical, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoricalEntity item) {

        // Although default is written first, it only matches types other than 1 and 2.
        switch (item.getType()) {
            default:
                helper.setText(R.id.type, "其他问题");
                break;

            case 1:
                helper.setText(R.id.type, "功能异常");
                break;

            case 2:
                helper.setText(R.id.type, "产品建议");
                break;
        }

        helper.setText(R.id.time, item.getTimes());

        helper.setText(R.id.content, item.getContent());

        RecyclerView iv1 = helper.getView(R.id.recycler_img);

        // A new adapter and layout manager are attached on every bind, because the recycled nested
        // list may still hold a previous entry's images.
        if (ObjectUtils.isNotEmpty(item.getImages())) {
            iv1.setVisibility(View.VISIBLE);
            HistoricalImageAdapter feedbackImgAdapter = new HistoricalImageAdapter(item.getImages());
            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext);
            linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            iv1.setLayoutManager(linearlayoutManager);
            iv1.setAdapter(feedbackImgAdapter);

            feedbackImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                  list = new ArrayList<>();
                    for (HistoricalEntity.ImagesBean bean : item.getImages()) {
                        String path = "http://" + bean.getDomain() + bean.getPath();
                        list.add(path);
                    }


                    PictureConfig config = new PictureConfig.Builder()
                            .setListData(list)
                            .setPosition(position)
                            .needDownload(false)
                            .build();
                    ImagePagerActivity.startActivity(mContext, config);

                }
            });
        }else {
            // Hiding the list when there are no images stops a recycled row from showing another
            // entry's pictures.
            iv1.setVisibility(View.GONE);
        }


    }
}

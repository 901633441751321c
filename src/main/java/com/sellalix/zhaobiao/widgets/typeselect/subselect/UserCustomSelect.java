/*
 * Shows the user's custom words as a single-choice list. Each showViewData refetches them with
 * getUserCustomWord and replaces the adapter's data on success; tapping a word marks it, reports
 * it through the listener and dismisses the popup. The adapter is created once and kept, so a
 * failed request leaves the words loaded earlier on screen.
 */
package com.sellalix.zhaobiao.widgets.typeselect.subselect;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout.DatabaseTypeListener;
import com.sellalix.zhaobiao.widgets.typeselect.adapter.ExpandCenterItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCustomSelect{

    private Context context;
    private DatabaseTypeListener listener;
    private ExpandTypeSelectLayout selectLayout;

    public UserCustomSelect(Context context, DatabaseTypeListener listener, ExpandTypeSelectLayout selectLayout) {
        this.context = context;
        this.listener = listener;
        this.selectLayout = selectLayout;
    }

    private ExpandCenterItemAdapter mTypeAdapter;
    /**
     * Number of words received, summed over every successful fetch; it is never reset, so a second
     * fetch of three words raises it from 3 to 6.
     */
    public  int count = 0;

    //获取customWord的内容
    private void getUserCustomWord() {

        JavaHttpRequest.getUserCustomWord(new HttpCallback<CustomEntity>() {

            @Override
            public void onSuccess(BaseResponse<CustomEntity> response) {
                List<CustomEntity> list = response.getList();


                List<ExpandTypeEntity> data = new ArrayList<>();
                // Each word becomes an entry with id 0 that carries its source CustomEntity as
                // param data, so the ids alone cannot tell words apart and the full record travels
                // with the entry.
                for (CustomEntity listEntity: list) {
                    ExpandTypeEntity entity = new ExpandTypeEntity(0, listEntity.getWord(), false);
                    entity.setParamData(listEntity);
                    data.add(entity);
                    count++;
                }

                // setNewData replaces rather than appends, so refetching on every show does not
                // duplicate words.
                mTypeAdapter.setNewData(data);

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });


    }

    public void showViewData(View view) {


        RecyclerView typeRv = view.findViewById(R.id.rv_list);
        typeRv.setLayoutManager(new LinearLayoutManager(context));

        typeRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //全部重置
                List<ExpandTypeEntity> oldData = mTypeAdapter.getData();
                // Every flag is cleared first so that at most one word is marked selected.
                for (ExpandTypeEntity item : oldData) {
                    item.setSelect(false);
                }
                ExpandTypeEntity itemAt = mTypeAdapter.getData().get(position);
                itemAt.setSelect(true);

                listener.onItemSelect(itemAt);

                selectLayout.dismiss();
            }
        });

        if (mTypeAdapter == null) {
            mTypeAdapter = new ExpandCenterItemAdapter(null);
        }

        // Runs on every show, unlike the adapter creation above, so the list is refreshed each
        // time the popup opens.
        getUserCustomWord();


        typeRv.setAdapter(mTypeAdapter);
    }



}

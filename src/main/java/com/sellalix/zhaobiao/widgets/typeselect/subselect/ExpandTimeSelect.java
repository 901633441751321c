/*
 * Drives a two-column push-time picker: a start column holding an all-day entry and the 24 whole
 * hours, and an end column rebuilt from whichever start hour is tapped. Both adapters are created
 * on the first showViewData and kept in fields, so the lists and their selections survive later
 * shows, while the RecyclerViews and click listeners are bound again each time. Picking a normal
 * start hour only refills the end column; picking an end entry reports it through the listener and
 * closes the popup.
 */
package com.sellalix.zhaobiao.widgets.typeselect.subselect;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout.DatabaseTypeListener;
import com.sellalix.zhaobiao.widgets.typeselect.adapter.ExpandPushTimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandTimeSelect {

    /**
     * Created once and reused across shows; the end adapter stays empty until a start hour other
     * than the all-day entry is tapped.
     */
    private ExpandPushTimeAdapter startAdapter;
    private ExpandPushTimeAdapter endAdapter;
    private Context context;
    private DatabaseTypeListener listener;
    private ExpandTypeSelectLayout selectLayout;

    public ExpandTimeSelect(Context context, DatabaseTypeListener listener, ExpandTypeSelectLayout selectLayout) {
        this.context = context;
        this.listener = listener;
        this.selectLayout = selectLayout;
    }

    public void showViewData(View view){
        RecyclerView startTimeRv = view.findViewById(R.id.start_time_recycle);
        RecyclerView endTimeRv = view.findViewById(R.id.end_time_recycle);

        startTimeRv.setLayoutManager(new LinearLayoutManager(context));


        // Single choice: every start entry is cleared before the tapped one is marked, so at most
        // one is selected.
        startTimeRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                //全部重置
                List<ExpandTypeEntity> oldData = startAdapter.getData();
                for (ExpandTypeEntity item : oldData) {
                    item.setSelect(false);
                }
                ExpandTypeEntity itemAt = startAdapter.getData().get(position);
                itemAt.setSelect(true);

                startAdapter.notifyDataSetChanged();

                //只有全天推送的时候直接回调选中项
                if(itemAt.getMId() == -1){
                    listener.onItemSelect(itemAt);
                }else{//正常情况进行数据刷新

                    updaterEnd(itemAt);
                }
            }
        });

        endTimeRv.setLayoutManager(new LinearLayoutManager(context));

        endTimeRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //全部重置
                List<ExpandTypeEntity> oldData = endAdapter.getData();
                for (ExpandTypeEntity item : oldData) {
                    item.setSelect(false);
                }
                ExpandTypeEntity itemAt = endAdapter.getData().get(position);
                itemAt.setSelect(true);

                endAdapter.notifyDataSetChanged();

                listener.onItemSelect(itemAt);

                // An end tap completes the choice, so the popup closes only after the listener has
                // been called.
                selectLayout.dismiss();
            }
        });

        // A null start adapter means this is the first show, so the start list is built only once.
        if (startAdapter == null) {
            startAdapter = new ExpandPushTimeAdapter(null);
            endAdapter = new ExpandPushTimeAdapter(null);
            //起始时间:包括一个全天时间共25个
            updaterStart();

        }


        startTimeRv.setAdapter(startAdapter);
        endTimeRv.setAdapter(endAdapter);
    }

    /**
     * Builds the end choices for start hour h: the all-day entry, then each hour from h+1 to 23,
     * each also given the start entry's id. For h = 20 this gives all-day, 21:00, 22:00, 23:00.
     * For h = 23 the loop adds nothing, so 00:00 is appended to leave one real end hour.
     */
    private void updaterEnd(ExpandTypeEntity itemAt) {
        List<ExpandTypeEntity> data = new ArrayList<>();

        data.add(new ExpandTypeEntity(-1,"全天推送", false));

        for (int i =itemAt.getMId()+1; i<24; i++){
            // Hours below 10 get a leading zero, so 5 becomes 05:00.
            if(i <10){
                data.add(new ExpandTypeEntity(itemAt.getMId(),i,"0"+i+":00", false));
            }else
                data.add(new ExpandTypeEntity(itemAt.getMId(),i,i+":00", false));
        }

        //如果点击的23点，则添加一个00:00点的时间
        if(itemAt.getMId() == 23){
            data.add(new ExpandTypeEntity(itemAt.getMId(),0,"00:00", false));

        }
        //end的适配器进行数据刷新即可
        endAdapter.setNewData(data);


    }

    //初始化开始时间的数据,包括一个选择全天推送的按钮和24个整点
    private void updaterStart() {
        // Yields 25 entries: the all-day entry with id -1 at position 0, then hours 0 to 23 whose
        // ids equal the hour, so position p holds hour p-1.
        List<ExpandTypeEntity> data = new ArrayList<>();

        data.add(new ExpandTypeEntity(-1,"全天推送",false));

        for (int i =0; i<24; i++){
            if(i <10){
                data.add(new ExpandTypeEntity(i,"0"+i+":00", false));
            }else
                data.add(new ExpandTypeEntity(i,i+":00", false));
        }

        //添加数据
        startAdapter.setNewData(data);
    }

}

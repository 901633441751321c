/*
 * Builds a grouped filter panel whose groups depend on the DatabaseType given at construction,
 * fills it from a tender-parameter request and reports the chosen options when the user confirms.
 * showViewData binds the list and both buttons, creates the adapter on first use and calls
 * getCooperationCate, whose success callback stores the response in firmCateEntity and calls
 * loadData to append the groups. Group headers come from titleList by position. Confirming
 * collects the selected entry of each group, passes the list to the listener and dismisses the
 * popup.
 */
package com.sellalix.zhaobiao.widgets.typeselect.subselect;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AllEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeListEntity;
import com.sellalix.zhaobiao.bean.FirmCateEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout.DatabaseType;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout.DatabaseTypeListener;
import com.sellalix.zhaobiao.widgets.typeselect.adapter.ExpandTypeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandTypeSubSelect {

    private Context context;
    private DatabaseTypeListener listener;
    private DatabaseType type;
    /**
     * Group headers, read by index in loadData: MODE1 reads three and MODE, MONEY_SORT and MODE2
     * read two, so a shorter list throws IndexOutOfBoundsException.
     */
    private List<String> titleList;

    private ExpandTypeSelectLayout selectLayout;
    private ExpandTypeListAdapter mTypeAdapter;

    public ExpandTypeSubSelect(Context context, DatabaseTypeListener listener, DatabaseType type, List<String> titleList, ExpandTypeSelectLayout selectLayout) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.titleList = titleList;
        this.selectLayout = selectLayout;
    }


    private AllEntity categoryListEntity;
    private FirmCateEntity firmCateEntity;

    //获取筛选用的基础数据
    private void getCooperationCate(DatabaseType type) {
        if(categoryListEntity!=null){
            loadData( type);

            return;
        }
        // The response is kept in firmCateEntity, which loadData reads for the money options.
        // Groups are added only on success; otherwise the list stays empty until the next show.
        JavaHttpRequest.getTenderParameter(new HttpCallback<FirmCateEntity>() {
            @Override
            public void onSuccess(BaseResponse<FirmCateEntity> response) {

                firmCateEntity = response.getObject();
                // The empty check stops the groups being appended twice when two requests, started
                // by showing the panel again before the first reply, both succeed.
                if (mTypeAdapter.getData().isEmpty()) {
                    loadData( type);
                }
            }

        });
    }

    /**
     * Appends groups with addData and never clears, so it must run at most once per adapter; it
     * reads firmCateEntity and so needs the response first. Types not handled in the switch add no
     * groups.
     */
    private void loadData(DatabaseType type) {

        switch (type) {
            case MODE://公告全项查询
                List<ExpandTypeEntity> entity0 = new ArrayList<>();
                // The first option starts selected; the first two options share id "1", so only
                // their labels tell them apart.
                entity0.add(new ExpandTypeEntity( "1","全部", true));
                entity0.add(new ExpandTypeEntity( "1","标题", false));
                entity0.add(new ExpandTypeEntity( "2","正文", false));
                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(0), entity0));

                //公告金额
                List<ExpandTypeEntity> entity1 = new ArrayList<>();
                int count = 0;
                for (String item : firmCateEntity.getMoneySort()) {
                    // count == 0 preselects the first amount option; with three labels from the
                    // server the ids are 0, 1 and 2, and only id 0 starts selected.
                    entity1.add(new ExpandTypeEntity( count, item, count == 0));
                    count++;
                }

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(1), entity1));
                break;

            case MONEY_SORT://按照金额排序
                //公告金额
                List<ExpandTypeEntity> entityMoney = new ArrayList<>();
                int countt = 0;
                for (String item : firmCateEntity.getTenderMoney()) {
                    // This type reads getTenderMoney instead of getMoneySort and tags entries
                    // "money" to tell them from the "sort" entries, whose ids are also 0 and 1.
                    entityMoney.add(new ExpandTypeEntity( countt, item, countt == 0,"money"));
                    countt++;
                }

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(0), entityMoney));

                //排序方式
                List<ExpandTypeEntity> entitySort = new ArrayList<>();
                // Neither order starts selected, so unless one is picked the confirmed list holds
                // only the amount choice.
                entitySort.add(new ExpandTypeEntity(0, "从小到大", false,"sort"));
                entitySort.add(new ExpandTypeEntity(1, "从大到小", false,"sort"));
                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(1), entitySort));
                break;

            case MODE1://精准和智能两个按钮
                List<ExpandTypeEntity> entity = new ArrayList<>();
                // The precise option, id "2", starts selected over the smart one, id "1".
                entity.add(new ExpandTypeEntity("2","精准", true));
                entity.add(new ExpandTypeEntity("1","智能", false));

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(0), entity));

                //基本的全项查询
                List<ExpandTypeEntity> entity5 = new ArrayList<>();

                entity5.add(new ExpandTypeEntity("1","全部", true));
                entity5.add(new ExpandTypeEntity("1","标题", false));
                entity5.add(new ExpandTypeEntity("2","正文", false));

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(1), entity5));

                List<ExpandTypeEntity> entity2 = new ArrayList<>();
                int count2 = 0;
                for (String item : firmCateEntity.getMoneySort()) {
                    entity2.add(new ExpandTypeEntity( count2, item, count2 == 0));
                    count2++;
                }

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(2), entity2));

                break;

            case MODE2://精准和智能两个按钮
                List<ExpandTypeEntity> entity66 = new ArrayList<>();
                entity66.add(new ExpandTypeEntity("2","精准", true));
                entity66.add(new ExpandTypeEntity("1","智能", false));

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(0), entity66));

                //公告金额
                List<ExpandTypeEntity> entity6 = new ArrayList<>();
                int count6 = 0;
                for (String item : firmCateEntity.getMoneySort()) {
                    entity6.add(new ExpandTypeEntity( count6, item, count6 == 0));
                    count6++;
                }

                mTypeAdapter.addData(new ExpandTypeListEntity(titleList.get(1), entity6));

                break;
            default:


                break;
        }


    }

    public void showViewData(View view) {
        RecyclerView typeRv = view.findViewById(R.id.rv_list_type);
        typeRv.setLayoutManager(new LinearLayoutManager(context));
        //取消键
        View tvClear = view.findViewById(R.id.tv_clear_selected);
        tvClear.setOnClickListener(v -> {
            selectLayout.dismiss();
        });

        //确认键
        View tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            List<ExpandTypeEntity> list = new ArrayList<>();

            //获取所有数据，然后将选中的状态的回调出去
            for (ExpandTypeListEntity item : mTypeAdapter.getData()) {
                // Only the first selected entry of each group is taken, and a group with none adds
                // nothing, so the list keeps group order but can be shorter than the number of
                // groups.
                for (ExpandTypeEntity item2 : item.getEntityList()) {
                    if(item2.isSelect()) {
                        list.add(item2);
                        break;
                    }
                }
            }
            listener.onItemSelect(list);
            selectLayout.dismiss();
        });

        // Only the first show creates the adapter. Later shows reuse it and load data again only
        // if nothing was received yet, so groups are not appended twice and choices persist.
        if (mTypeAdapter == null) {
            mTypeAdapter = new ExpandTypeListAdapter(null);
            getCooperationCate(type);
        } else if (firmCateEntity == null) {
            getCooperationCate(type);
        }

        typeRv.setAdapter(mTypeAdapter);
    }
}

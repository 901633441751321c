/*
 * Drives the enterprise-filter panel. showViewData wires the list and the clear and confirm
 * buttons to a root view and fetches enterprise parameters once through JavaHttpRequest; loadData
 * then turns them into three titled groups for an ExpandTypeListAdapter. Selections live in the
 * entity objects and are read back when the user confirms or clears. The result goes to the
 * DatabaseTypeListener before the owning ExpandTypeSelectLayout is dismissed. The adapter and the
 * fetched response are cached in fields, so reopening the panel keeps earlier choices.
 */
package com.sellalix.zhaobiao.widgets.typeselect.subselect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeListEntity;
import com.sellalix.zhaobiao.bean.FirmCateEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;
import com.sellalix.zhaobiao.widgets.typeselect.adapter.ExpandTypeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandEnterpriseTypeSubSelect {
    /**
     * Created lazily by the first showViewData and kept across calls; getCooperationCate's
     * callback reads it, so it must exist before a fetch starts.
     */
    private ExpandTypeListAdapter mTypeAdapter;
    /**
     * Cached response; it stays null until the first successful fetch, and while it is null
     * showViewData fetches again.
     */
    private FirmCateEntity firmCateEntity;
    private ExpandTypeSelectLayout.DatabaseTypeListener listener;
    private Context context;
    private ExpandTypeSelectLayout selectLayout;
    /**
     * Panel kind passed to loadData; only ENTERPRISE_SORT builds any groups.
     */
    private ExpandTypeSelectLayout.DatabaseType type;

    public ExpandEnterpriseTypeSubSelect(Context context,ExpandTypeSelectLayout.DatabaseTypeListener listener,ExpandTypeSelectLayout.DatabaseType type, ExpandTypeSelectLayout selectLayout) {
        this.context=context;
        this.listener=listener;
        this.type=type;
        this.selectLayout=selectLayout;
    }

    /**
     * Cached data is reused. Otherwise it is fetched and loaded when it arrives. Only success is
     * handled, so after a failure the list stays empty until the panel is shown again.
     */
    private void getCooperationCate(ExpandTypeSelectLayout.DatabaseType databaseType) {
        if (firmCateEntity != null) {
            loadData(databaseType);
        } else {
            JavaHttpRequest.getEnterpriseParameter(new HttpCallback<FirmCateEntity>() {
                @Override
                public void onSuccess(BaseResponse<FirmCateEntity> data) {
                    firmCateEntity = data.getObject();
                    // Building only into an empty list keeps a late response from replacing groups
                    // the user is already choosing in.
                    if (mTypeAdapter.getData().isEmpty()) {
                        loadData(databaseType);
                    }
                }
            });
        }
    }

    private void loadData(ExpandTypeSelectLayout.DatabaseType databaseType) {
        // Any other type leaves the adapter's data as it is.
        if (databaseType == ExpandTypeSelectLayout.DatabaseType.ENTERPRISE_SORT) {
            List<ExpandTypeListEntity> dataList = new ArrayList<>();
            List<ExpandTypeEntity> typeList = new ArrayList<>();
            // Entries are read by position 0 to size-1, and each position is passed as the first
            // constructor value. A three-entry map therefore yields entries 0, 1 and 2, each
            // unselected and tagged with the group's fixed string.
            for (int i = 0; i < firmCateEntity.getTypeMap().size(); i++) {
                String str = firmCateEntity.getTypeMap().get(i);
                typeList.add(new ExpandTypeEntity(i, str, false, "tcp"));
            }
            dataList.add(new ExpandTypeListEntity("企业分类", typeList));
            List<ExpandTypeEntity> statusList = new ArrayList<>();
            for (int i = 0; i < firmCateEntity.getStatusMap().size(); i++) {
                String str = firmCateEntity.getStatusMap().get(i);
                statusList.add(new ExpandTypeEntity(i, str, false, "st_cp"));
            }
            dataList.add(new ExpandTypeListEntity("企业状态", statusList));
            List<ExpandTypeEntity> capitalList = new ArrayList<>();
            for (int i = 0; i < firmCateEntity.getAreamap().size(); i++) {
                String str = firmCateEntity.getAreamap().get(i);
                capitalList.add(new ExpandTypeEntity(i, str, false, "reg_assets"));
            }
            dataList.add(new ExpandTypeListEntity("注册资本", capitalList));
            // Replaces the adapter's data with the three groups in a fixed order: category,
            // status, registered capital.
            mTypeAdapter.setNewData(dataList);
        }
    }

    /**
     * May be called again with a new root view. The adapter, its data and its selections persist,
     * and a call fetches while nothing has arrived.
     */
    public void showViewData(View rootView) {
        RecyclerView rvType = rootView.findViewById(R.id.rv_list_type);
        rvType.setLayoutManager(new LinearLayoutManager(context));
        TextView tvClear = rootView.findViewById(R.id.tv_clear_selected);
        tvClear.setText("清空");
        // Clearing resets every flag and reports an empty list, so the listener receives no
        // filters; then the panel closes.
        tvClear.setOnClickListener(v -> {
            for (ExpandTypeListEntity entity : mTypeAdapter.getData()) {
                for (ExpandTypeEntity typeEntity : entity.getEntityList()) {
                    typeEntity.setSelect(false);
                }
            }
            List<ExpandTypeEntity> data= new ArrayList<>();
            listener.onItemSelect(data);
            selectLayout.dismiss();

        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            List<ExpandTypeEntity> data= new ArrayList<>();
            // Only the first selected entry of each group is taken
            for (ExpandTypeListEntity entity : mTypeAdapter.getData()) {
                for (ExpandTypeEntity typeEntity : entity.getEntityList()) {
                    if (typeEntity.isSelect()) {
                        data.add(typeEntity);
                        break;
                    }
                }
            }
            // With three groups, the list holds zero to three entries, in group order.
            listener.onItemSelect(data);
            selectLayout.dismiss();
        });
        // The adapter starts with null data, which BaseQuickAdapter treats as an empty list. It is
        // created before the fetch because the response callback checks its data.
        if (mTypeAdapter == null) {
            mTypeAdapter = new ExpandTypeListAdapter(null);
            getCooperationCate(type);
        } else if (firmCateEntity == null) {
            getCooperationCate(type);
        }
        rvType.setAdapter(mTypeAdapter);
    }
}

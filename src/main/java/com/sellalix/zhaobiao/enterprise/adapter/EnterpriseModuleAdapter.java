/*
 * Renders a vertical list of named module groups, each hosting its own four-column grid of entries
 * built by EnterpriseModuleItemAdapter from that group's item list. A tap on a grid cell goes to
 * the inner adapter's click listener, which forwards it to the ModuleAdapterListener given at
 * construction, together with the outer group and the cell's position inside that group.
 */
package com.sellalix.zhaobiao.enterprise.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EnterpriseModuleEntity;

import java.util.List;

public class EnterpriseModuleAdapter  extends BaseQuickAdapter<EnterpriseModuleEntity, BaseViewHolder> {
    /**
     * Called on every grid tap, so it must be non-null for clicks to work.
     */
    private ModuleAdapterListener adapterListener;

    public EnterpriseModuleAdapter(List<EnterpriseModuleEntity> datas, ModuleAdapterListener adapterListener) {
        super(R.layout.item_adapter_enterprise_module, datas);
        this.adapterListener = adapterListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final EnterpriseModuleEntity item) {
        helper.setText(R.id.tv_module_name, item.getName());
        RecyclerView rv_module_list = helper.getView(R.id.rv_module_list);
        // A fresh layout manager and inner adapter are made on each bind, so a recycled row never
        // keeps another group's grid. With 4 columns, 6 entries fill 2 rows.
        rv_module_list.setLayoutManager(new GridLayoutManager(mContext, 4));

        EnterpriseModuleItemAdapter adapter = new EnterpriseModuleItemAdapter(item.getModuleItemEntityList());
        // Keeps the inner grid from taking over scrolling, so the outer list scrolls as one piece.
        rv_module_list.setNestedScrollingEnabled(false);
        rv_module_list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position counts within this group's own entry list, not within the outer list.
            adapterListener.onItemClick(item, position);
        });
    }

    public interface ModuleAdapterListener {
        void onItemClick(EnterpriseModuleEntity item, int position);
    }
}

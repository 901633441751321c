/*
 * Shows a four-column grid of cities in a dialog, lets the user toggle any number of them, and
 * posts the short names of the selected ones as a PayCityEvent when confirmed. The cities and the
 * earlier selection arrive as serializable arguments, read in onCreate before onCreateDialog
 * inflates the layout and calls initView to build the adapter. Cities whose short name appears in
 * the earlier selection start selected. Cancel closes the dialog without posting anything.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CityEntity;
import com.sellalix.zhaobiao.bean.PayAddressCityEntity;
import com.sellalix.zhaobiao.bean.PayCityEntity;
import com.sellalix.zhaobiao.event.PayCityEvent;
import com.sellalix.zhaobiao.user.adapter.AddAreaAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The full city list shown in the grid, read from the "content" argument.
     */
    private PayAddressCityEntity contetnt;
    private AddAreaAdapter addAreaAdapter;
    public RecyclerView recyclerView;
    /**
     * The earlier selection, read from the "entity" argument; its list holds short names that are
     * matched against the grid entries.
     */
    private PayCityEntity payCityEntity;
    private List<String> list;

    /**
     * 初始化
     *
     * @param view
     */
    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.determine).setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each tap flips the selected flag on the tapped CityEntity itself and redraws only that
        // cell, so the selection lives in the adapter data that the confirm button later scans.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityEntity cityEntity = addAreaAdapter.getData().get(position);
                cityEntity.setSelect(!cityEntity.isSelect());
                addAreaAdapter.notifyItemChanged(position);
            }
        });
        // The adapter is built and preselected only once per fragment instance; a later initView
        // call reuses it with the toggles already made.
        if (addAreaAdapter == null) {
            addAreaAdapter = new AddAreaAdapter(null);
            if (ObjectUtils.isNotEmpty(contetnt) && contetnt.getList().size() != 0) {
                addAreaAdapter.setNewData(contetnt.getList());
                if (ObjectUtils.isNotEmpty(payCityEntity)) {
                    if (payCityEntity.getList() != null && payCityEntity.getList().size() != 0) {
                        // Compares every earlier name with every grid entry by short name, so
                        // repeated entries are all marked; e.g. an earlier list ["A"] against grid
                        // short names ["A","B","A"] selects entries 0 and 2.
                        for (int i = 0; i < payCityEntity.getList().size(); i++) {
                            for (int j = 0; j < addAreaAdapter.getData().size(); j++) {
                                if (payCityEntity.getList().get(i).equals(addAreaAdapter.getData().get(j).getShortName())) {
                                    addAreaAdapter.getData().get(j).setSelect(true);
                                }
                            }
                        }
                        // Refreshes the grid after the preselection loop; when content is missing
                        // or its list is empty, the grid stays empty.
                        addAreaAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        recyclerView.setAdapter(addAreaAdapter);
    }

    public static CityDialog newInstance(PayAddressCityEntity entity, PayCityEntity payCityEntity) {
        Bundle b = new Bundle();
        b.putSerializable("content", entity);
        b.putSerializable("entity", payCityEntity);
        CityDialog fragment = new CityDialog();
        fragment.setArguments(b);
        return fragment;

    }

    /**
     * Copies the list into a HashSet and refills the same list from it, so duplicates drop out but
     * the order follows the set's iteration rather than the original order. The passed list is
     * changed in place and also returned.
     */
    public static List removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.determine:
                // A fresh list on each confirm, holding the short names of the currently selected
                // entries in grid order before de-duplication.
                list = new ArrayList<>();
                for (CityEntity cityEntity : addAreaAdapter.getData()) {
                    if (cityEntity.isSelect()) {
                        list.add(cityEntity.getShortName());
                    }
                }
                list = removeDuplicate(list);
                EventBus.getDefault().post(new PayCityEvent(list));
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments are set, both fields stay null and initView leaves the grid empty.
        if (ObjectUtils.isNotEmpty(getArguments())) {
            contetnt = (PayAddressCityEntity) (getArguments().getSerializable("content"));
            payCityEntity = (PayCityEntity) (getArguments().getSerializable("entity"));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_select_city, null);
        builder.setView(view);
        builder.setCancelable(false);
        initView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Centres the dialog and sizes its width to its content; the changed attributes take
        // effect only once written back below.
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 重新设置
        window.setAttributes(wlp);

    }
}

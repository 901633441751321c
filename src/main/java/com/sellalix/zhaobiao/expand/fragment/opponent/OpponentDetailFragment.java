/*
 * Builds a filtered activity list for one company whose name arrives through the activity-scoped
 * OpponentViewModel rather than through arguments. Two selector rows open ExpandTypeSelectLayout
 * pickers, one for a notice type and one for a year. Each pick stores its value in mType or mTime,
 * relabels its row and refreshes the list. Refreshes go through a BaseListUtil1 whose loader runs
 * getData, which gathers the company, both filters and the helper's page number into a parameter
 * map. initData2 also reloads the list owned by OpponentActivityFragment through that class's
 * static accessor.
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.OpponentDeatilAdapter;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OpponentDetailFragment extends BaseTitleFragment implements View.OnClickListener {
    private RelativeLayout rllt;
    private ImageView image;
    private TextView tvTypeArea;
    private TextView tvTypeTime;
    private RecyclerView rvList;
    private ExpandTypeSelectLayout selectLayout;
    /**
     * Created in initData2. The name observer and both picker callbacks use it to reload.
     */
    private BaseListUtil1 listUtil;
    private String companyName;

    /**
     * Both filters start as empty strings and are placed in the parameters as they are until a
     * picker replaces them.
     */
    private String mType = "";
    private String mTime = "";
    private MySmartRefreshLayout srfLoading;


    /**
     * Collects the current company, type filter, page number and time filter under the keys
     * companyName, noticeType, pageNo and time. The page number comes from listUtil, so it follows
     * the helper's paging.
     */
    private void getData() {
        HashMap<String,String> pData = new HashMap<String,String>();
        pData.put("companyName",companyName);
        pData.put("noticeType",mType);
        pData.put("pageNo",listUtil.getMPageNum()+"");
        pData.put("time",mTime);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opponent_detail;
    }

    public static OpponentDetailFragment getInstance() {
        Bundle args = new Bundle();
        OpponentDetailFragment fragment = new OpponentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rllt = (RelativeLayout) rootView.findViewById(R.id.rllt);
        image = (ImageView) rootView.findViewById(R.id.jiazia_image);
        tvTypeArea = (TextView) rootView.findViewById(R.id.tv_type_area);
        tvTypeTime = (TextView) rootView.findViewById(R.id.tv_type_time);
        srfLoading = (MySmartRefreshLayout) rootView.findViewById(R.id.srf_loading);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        selectLayout = (ExpandTypeSelectLayout) rootView.findViewById(R.id.exTypeSelector);
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_time).setOnClickListener(this);

        // Both selector labels start in the selected state, and each pick sets it again.
        tvTypeArea.setSelected(true);
        tvTypeTime.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        OpponentViewModel viewModel = ViewModelProviders.of(activity).get(OpponentViewModel.class);
        // Each new name retitles the screen and reloads the list, so this fragment can switch
        // companies without being recreated.
        viewModel.getStringName().observe(this, name -> {
            companyName = name;
            setTitle2(name);
            listUtil.refreshList();
        });

        OpponentDeatilAdapter adapter = new OpponentDeatilAdapter(null);
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvList, adapter,rllt,image, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getData();
                return Unit.INSTANCE;
            }
        });
        // Reloads the list of OpponentActivityFragment through the static helper that fragment
        // created most recently.
        OpponentActivityFragment.getListUtil().refreshList();
        listUtil.refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.OPENTYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String value, String text) {
                        super.onItemSelect(value, text);
                        // The value goes into the query parameters, while the text only labels the
                        // row.
                        mType = value;
                        tvTypeArea.setText(text);
                        tvTypeArea.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;

            case R.id.ll_type_time:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.YEAR, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String value, String text) {
                        super.onItemSelect(value, text);
                        // As with the type filter, the value feeds the time parameter and the text
                        // only labels the row.
                        mTime = value;
                        tvTypeTime.setText(text);
                        tvTypeTime.setSelected(true);
                        listUtil.refreshList();
                    }
                });
                break;

        }
    }
}

/*
 * Shows monitoring detail entries for one company that is passed in as an argument and filtered by
 * a type picked from ExpandTypeSelectLayout. getInstance stores the name under "company",
 * initArguments reads it back, and initView puts it in the title. initData2 attaches the adapter
 * to the RecyclerView before the first getData call. Each type pick stores the value and calls
 * getData again. Results replace the adapter data, and a placeholder layout takes the list's place
 * when nothing comes back.
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.OpponentDetailEntity2;
import com.sellalix.zhaobiao.expand.adapter.OpponentActivityDetailAdapter1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;

public class OpponentDetailFragment1 extends BaseTitleFragment implements View.OnClickListener {
    private TextView tvTypeArea;
    private RecyclerView rvList;
    private LinearLayout ll_opponent_null;
    private ExpandTypeSelectLayout selectLayout;
    private String companyName;
    private OpponentActivityDetailAdapter1 opponentDeatilAdapter;
    /**
     * "0" is the type sent with the first request, before any pick.
     */
    private String mType = "0";



    /**
     * Sends the company name and the current type as "company" and "type". Each call reflects
     * whatever mType holds at that moment.
     */
    private void getData() {
        HashMap<String, String> args = new HashMap<>();
        args.put("company", companyName);
        args.put("type", mType);

        JavaHttpRequest.getCompanyMonitorDetail(args, new HttpCallback<OpponentDetailEntity2>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // A failure shows the placeholder and clears the adapter, so rows from an earlier
                // type are not left behind.
                ll_opponent_null.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                opponentDeatilAdapter.setNewData(null);
            }

            @Override
            public void onSuccess(BaseResponse<OpponentDetailEntity2> response) {
                List<OpponentDetailEntity2> list = response.getList();
                // ObjectUtils.isEmpty is true for a null list as well as an empty one. Either case
                // shows the placeholder instead of the list.
                if (ObjectUtils.isEmpty(list) || list.size() == 0) {
                    ll_opponent_null.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                } else {
                    ll_opponent_null.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                    opponentDeatilAdapter.setNewData(list);
                }
            }
        });
    }


    /**
     * The "company" key written here must match the key that initArguments reads.
     */
    public static OpponentDetailFragment1 getInstance(String companyName) {
        Bundle args = new Bundle();
        args.putString("company", companyName);
        OpponentDetailFragment1 fragment = new OpponentDetailFragment1();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opponent_detail;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // When this check fails, companyName stays null for the title and the request.
        if (ObjectUtils.isNotEmpty(bundle)) {
            companyName = bundle.getString("company");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2(companyName);
        tvTypeArea = (TextView) rootView.findViewById(R.id.tv_type_area);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        selectLayout = (ExpandTypeSelectLayout) rootView.findViewById(R.id.exTypeSelector);
        ll_opponent_null = (LinearLayout) rootView.findViewById(R.id.ll_opponent_null);
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        tvTypeArea.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();
        opponentDeatilAdapter = new OpponentActivityDetailAdapter1(null, activity);
        // The layout manager and adapter are set before getData because its callbacks write into
        // opponentDeatilAdapter.
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(opponentDeatilAdapter);
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_type_area:
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.OPENTYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String value, String text) {
                        super.onItemSelect(value, text);
                        // The value drives the request, while the text only labels the row.
                        mType = value;
                        tvTypeArea.setText(text);
                        tvTypeArea.setSelected(true);
                        getData();
                    }
                });
                break;
        }
    }
}

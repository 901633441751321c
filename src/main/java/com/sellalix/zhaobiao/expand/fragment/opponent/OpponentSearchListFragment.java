/*
 * Lets the user pick companies and add them to monitoring. The adapter is filled either from
 * listCompany when the search box is empty or from sreachCompany with the typed text; the search
 * action, the delete icon and the initial load in initData2 all apply this same rule. Tapping a
 * row first asks iscompanymonitor and toggles the row's checked flag only for one response value.
 * The title-bar confirm button collects the checked rows, sends them as JSON to addCompanyMonitor
 * and, on success, refreshes the lists held statically by OpponentListFragment and
 * OpponentActivityFragment before reloading the default list.
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.AddCompanyEntity;
import com.sellalix.zhaobiao.bean.AttentionEntity;
import com.sellalix.zhaobiao.bean.OppolistCompanyEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.expand.adapter.OpponentSearchAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OpponentSearchListFragment extends BaseTitleFragment implements View.OnClickListener {
    private RecyclerView rvOpponentList;
    private EditText etOpponent;
    private ImageView ivSearchDelete;
    private OpponentSearchAdapter opponentAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        rvOpponentList = view.findViewById(R.id.rv_opponent_list);
        etOpponent = view.findViewById(R.id.et_opponent);
        ivSearchDelete = view.findViewById(R.id.iv_search_delete);
        ivSearchDelete.setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opponent_search_list;
    }

    @Override
    public void initData2() {
        super.initData2();
        // Unlike OpponentListFragment, emptying the box here only hides the icon and does not
        // reload; a reload happens on the search action or a click.
        etOpponent.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        etOpponent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword loads the default company list; anything else is sent as a
                    // search.
                    String keyWork = etOpponent.getText().toString();
                    if (!keyWork.equals("")) {
                        goSearch(keyWork);
                    } else {
                        loadCompanyList();
                    }
                    return true;
                }
                return false;
            }
        });


        setTitle2("添加监控");
        // Confirm handler: selection lives in each entity's checked flag, so only rows in the
        // adapter's current data can be submitted.
        setRightText("确定",v -> {
            Gson gson = new Gson();
            List<AddCompanyEntity> companyEntities = new ArrayList<>();
            for (OppolistCompanyEntity oppolistCompanyEntity : opponentAdapter.getData()) {
                if (oppolistCompanyEntity.getChecked() ) {
                    AddCompanyEntity companyEntity = new AddCompanyEntity(oppolistCompanyEntity.getCompany(), oppolistCompanyEntity.getLogo());
                    companyEntities.add(companyEntity);
                }
            }
            // With nothing checked a toast is shown and no request is sent.
            if (companyEntities.isEmpty()) {
                ToastUtil.showAttentionTop("请选择要添加的企业",statusBarHeight);
                return;
            }
            // The payload is a Gson JSON array of AddCompanyEntity, each holding a company name
            // and logo.
            JavaHttpRequest.addCompanyMonitor(gson.toJson(companyEntities), new SimpleCallback() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // A fixed message is shown; the server's errorMsg is not displayed.
                    ToastUtil.showAttentionTop("添加失败", statusBarHeight);
                }

                @Override
                public void onSuccess(SimpleResponseEntity simpleEntity) {
                    ToastUtil.showToastCenter(simpleEntity.getMsg());
                    // The other two screens reload to show the new monitors, and this list reloads
                    // from listCompany whatever the search box currently holds.
                    OpponentListFragment.getListUtil().refreshList();
                    OpponentActivityFragment.getListUtil().refreshList();
                    loadCompanyList();
                }
            });


        });
        rvOpponentList.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with null data until the first listCompany or sreachCompany response calls
        // setNewData.
        opponentAdapter = new OpponentSearchAdapter(null);
        rvOpponentList.setAdapter(opponentAdapter);

        // Initial load follows the same empty-or-search rule as the search action.
        String keyWork = etOpponent.getText().toString();
        if (!keyWork.equals("")) {
            goSearch(keyWork);
        } else {
            loadCompanyList();
        }

        rvOpponentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OppolistCompanyEntity oppolistCompanyEntity = opponentAdapter.getData().get(position);

                // The captured entity is changed in place and notifyItemChanged redraws just that
                // row.
                JavaHttpRequest.iscompanymonitor(oppolistCompanyEntity.getCompany(), new HttpCallback<AttentionEntity>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ToastUtil.showAttentionTop("监控失败",statusBarHeight);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AttentionEntity> response) {
                        // Only a response of -1 toggles the selection; any other value leaves the
                        // row unchanged and shows a toast.
                        if (response.getObject().getIsMonitor() == -1) {
                            oppolistCompanyEntity.setChecked(!oppolistCompanyEntity.getChecked());
                            opponentAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.showToastCenter("当前企业已监控");
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every click reloads after the switch; a tap on the delete icon clears the text first, so
        // it always falls through to the default list.
        switch (v.getId()) {
            case R.id.iv_search_delete:
                etOpponent.setText("");
                break;
        }
        String keyWork = etOpponent.getText().toString();
        if (!keyWork.equals("")) {
            goSearch(keyWork);
        } else {
            loadCompanyList();
        }

    }

    private void goSearch(String s) {
        // On failure the adapter keeps whatever rows it already shows.
        JavaHttpRequest.sreachCompany(s, new HttpCallback<OppolistCompanyEntity>() {

            @Override
            public void onSuccess(BaseResponse<OppolistCompanyEntity> response) {
                List<OppolistCompanyEntity> oppolistCompanyEntities = response.getList();
                opponentAdapter.setNewData(oppolistCompanyEntities);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });

    }

    public static OpponentSearchListFragment newInstance() {
        Bundle args = new Bundle();
        OpponentSearchListFragment fragment = new OpponentSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the adapter's data with the full default company list; like goSearch, a failure
     * changes nothing.
     */
    public void loadCompanyList() {
        JavaHttpRequest.listCompany(new HttpCallback<OppolistCompanyEntity>() {

            @Override
            public void onSuccess(BaseResponse<OppolistCompanyEntity> response) {
                List<OppolistCompanyEntity> oppolistCompanyEntityList = response.getList();
                opponentAdapter.setNewData(oppolistCompanyEntityList);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }
}

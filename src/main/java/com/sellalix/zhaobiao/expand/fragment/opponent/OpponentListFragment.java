/*
 * Shows the paged list of monitored companies, filtered by the text in the search box, and lets
 * the user open, delete or add entries. initView must run before initData2, because initData2
 * wires listeners onto the views that initView looks up. In initData2 a BaseListUtil1 is built
 * whose load callback asks the activity-scoped OpponentViewModel for the current page; the
 * fragment's observer on getOpponentList passes each result back to listUtil and shows or hides
 * the empty placeholder. listUtil is static and exposed through getListUtil, so other screens can
 * refresh this list after they change monitoring. A sticky EventBus FollowEvent tagged "monitor"
 * also triggers a refresh while the fragment is registered between onStart and onDestroy.
 */
package com.sellalix.zhaobiao.expand.fragment.opponent;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.OpponentEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.event.FollowEvent;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.expand.adapter.OpponentAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpponentListFragment extends BaseFragment implements View.OnClickListener {
    private OpponentAdapter opponentAdapter;
    /**
     * Static so OpponentSearchListFragment and the delete callback can reach it through
     * getListUtil; each run of initData2 replaces it, so it holds the most recently built
     * instance, and it stays null until initData2 has run at least once.
     */
    private static BaseListUtil1<OpponentEntity> listUtil;
    private RecyclerView rvOpponentList;
    private LinearLayout llNoOpponentData;
    private MySmartRefreshLayout srfLoading;
    private ImageView image, ivSearchDelete;
    private RelativeLayout relativeLayout;
    private TextView textNext;
    private EditText etOpponent;

    @Override
    public void initView(View view) {
        super.initView(view);
        relativeLayout = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.builderenquiry_image);
        rvOpponentList = view.findViewById(R.id.rv_opponent_list);
        srfLoading = view.findViewById(R.id.srf_loading);
        llNoOpponentData = view.findViewById(R.id.ll_no_opponent_data);
        textNext = view.findViewById(R.id.text_next);
        textNext.setOnClickListener(this);
        textNext.setText("添加监控");
        // The scale animation runs on the add button until onDestroy clears it.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scale);

        textNext.startAnimation(animation);
        etOpponent = view.findViewById(R.id.et_opponent);
        ivSearchDelete = view.findViewById(R.id.iv_search_delete);
        ivSearchDelete.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // A non-empty box only shows the delete icon, because searching waits for the keyboard's
        // search action; emptying the box reloads the list at once without a filter.
        etOpponent.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                    listUtil.refreshList();
                }
            }
        });
        etOpponent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other editor action is left to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listUtil.refreshList();
                    return true;
                }
                return false;
            }
        });
        // Scoped to the activity rather than the fragment, so other fragments in the same activity
        // that use ViewModelProviders.of(activity) get this same instance and its LiveData.
        OpponentViewModel opponentViewModel = ViewModelProviders.of(activity).get(OpponentViewModel.class);
        opponentAdapter = new OpponentAdapter(null);


        // The callback reads the search text and page number each time it runs; with an empty box
        // on page 2 it calls loadCompanyMonitor("", "2"), and the result arrives through the
        // observer registered below rather than through this callback.
        listUtil = new BaseListUtil1<>(activity, srfLoading, rvOpponentList, opponentAdapter, relativeLayout, image, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                opponentViewModel.loadCompanyMonitor(etOpponent.getText().toString(), listUtil.getMPageNum() + "");
                return Unit.INSTANCE;
            }
        });
        //设置列表
        rvOpponentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data directly, and the numeric id is
                // turned into a string for the enterprise page.
                OpponentEntity item = opponentAdapter.getData().get(position);
                UIHelperKt.goEnterprisePage(activity, item.getId() + "", item.getCompanyName());
            }
        });


        opponentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OpponentEntity opponentEntity = opponentAdapter.getData().get(position);
                // The monitor is deleted by company name, not by id.
                JavaHttpRequest.delCompanyMontior(opponentEntity.getCompanyName(), new SimpleCallback() {

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ToastUtil.showAttentionTop(errorMsg,statusBarHeight);
                    }

                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter(simpleEntity.getMsg());
                        // After a successful delete both this list and the one held by
                        // OpponentActivityFragment reload; on failure nothing is refreshed and the
                        // server message is shown.
                        listUtil.refreshList();
                        OpponentActivityFragment.getListUtil().refreshList();
                    }
                });
            }
        });
        // Bound to this fragment's lifecycle, so results are delivered only while it is started
        // and the observer is dropped when it is destroyed.
        opponentViewModel.getOpponentList().observe(this, (List<OpponentEntity> opponentEntities) -> {
            listUtil.onLoadList(opponentEntities);
            // The placeholder appears only when a null or empty result comes back for page 1; an
            // empty page 3, for example, keeps it hidden.
            if (ObjectUtils.isEmpty(opponentEntities) && listUtil.getMPageNum() == 1) {
                llNoOpponentData.setVisibility(View.VISIBLE);
            } else {
                llNoOpponentData.setVisibility(View.GONE);
            }
        });
        // Starts the first load as soon as the listeners and observer are in place.
        listUtil.refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_next:
                // Offline, the base class's setNetWork is called instead of opening the search
                // screen.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                } else {
                    addFragment(OpponentSearchListFragment.newInstance());
                }
                break;
            case R.id.iv_search_delete:
                etOpponent.setText("");
                listUtil.refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart; the isRegistered check there stops a second
        // register call, which EventBus rejects, when onStart runs again.
        EventBus.getDefault().unregister(this);//注销
        super.onDestroy();
        textNext.clearAnimation();
    }

    /**
     * Sticky, so a FollowEvent posted before this fragment registered is still delivered on
     * registration; only the "monitor" tag leads to a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowEvent event) {
        if (event.getFollowTag().equals("monitor")) {
             listUtil.refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_opponent_list;
    }

    public static OpponentListFragment newInstance() {
        Bundle args = new Bundle();
        OpponentListFragment fragment = new OpponentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null if no instance has run initData2 yet.
     */
    public static synchronized BaseListUtil1<OpponentEntity> getListUtil() {
        return listUtil;
    }


}

/*
 * Shows recommended subscription keywords as wrapping chips that the user can toggle, add to and
 * save. onCreate wires the views, then loadData installs the adapter and click handling and
 * fetches the words. getData appends a trailing entry of type 1, and new keywords are inserted in
 * front of it. The save button joins every checked name into one comma-separated string, sends it,
 * and closes the screen on success. The list field is filled only by the fetch, so adding keywords
 * depends on that request having succeeded.
 */
package com.sellalix.zhaobiao.subscribe.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseActivity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.SubKeyWordEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.subscribe.adapter.SubscriberKeyWordAdapter;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeKeyWordActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recycle;
    private TextView baocun;
    private SubscriberKeyWordAdapter subscriberkeywordadapter;
    private RxPopup popup;
    /**
     * Latest text from the add dialog's text watcher, read when the dialog's confirm button is
     * pressed.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe_keyword;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: loadData sets the adapter on recycle, which is null until
        // findViewById runs.
        initView();
        loadData();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();
    }
    /**
     * Keyword entries from the server plus the trailing type-1 entry. It stays null until getData
     * succeeds, and the add callback inserts into it.
     */
    private List<SubKeyWordEntity.ListBean> list;

    @SuppressLint("ResourceAsColor")
    private void loadData() {
        // Created with no data; getData later fills it through setNewData, which needs this
        // adapter to exist.
        subscriberkeywordadapter = new SubscriberKeyWordAdapter(null);
        recycle.setAdapter(subscriberkeywordadapter);
        recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the add entry's child view builds the dialog.
                if (view.getId()==R.id.item_add){
                    popup = RxPopupManager.showAddSubscriber(new ITextChangedListener() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            keyword = s.toString();
                        }
                    }, view1 -> {
                        // Blank or whitespace-only text is ignored, but non-blank text is stored
                        // untrimmed.
                        if (keyword.trim().isEmpty()) {
                            return;
                        }
                        SubKeyWordEntity.ListBean listBean = new SubKeyWordEntity.ListBean();
                        listBean.setName(keyword);
                        listBean.setCheck(true);

                        // Inserting at size minus one keeps the type-1 entry last. With three
                        // words plus that entry (size 4), the new word goes to index 3 and the
                        // entry moves to 4. New words start checked.
                        list.add(list.size()-1,listBean);
                        subscriberkeywordadapter.notifyDataSetChanged();
                        Log.e("123",keyword);
                    });
                }
                popup.showFragment(getSupportFragmentManager(), R.layout.dialog_add_subscriber);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubKeyWordEntity.ListBean> data = subscriberkeywordadapter.getData();
                SubKeyWordEntity.ListBean listBean = data.get(position);
                // Flips only the tapped item. The save button's colour then follows this item
                // alone: full blue when it is now checked, and the same blue at alpha 0x80 (about
                // half opacity) when unchecked, whatever the other items hold.
                listBean.setCheck(!listBean.getCheck());
                subscriberkeywordadapter.notifyItemChanged(position);
                if (listBean.getCheck()){
                    baocun.setTextColor(Color.parseColor("#0d86ff"));
                }else {
                    baocun.setTextColor(Color.parseColor("#800d86ff"));
                }
            }


        });
        getData();
    }

    private void getData() {
        JavaHttpRequest.getRecommendedWord(new HttpCallback<SubKeyWordEntity>() {
            @Override
            public void onSuccess(BaseResponse<SubKeyWordEntity> response) {
                SubKeyWordEntity object = response.getObject();
                list = object.getList();
                SubKeyWordEntity.ListBean listBean = new SubKeyWordEntity.ListBean();
                listBean.setType(1);
                // Appends the type-1 entry at the end; the add callback inserts new words before
                // it.
                list.add(listBean);
                subscriberkeywordadapter.setNewData(list);

            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.showAttentionTop("加载失败",topOffset);
            }
        });
    }

    /**
     * Builds an explicit Intent for this activity; the caller starts it.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SubscribeKeyWordActivity.class);
        return intent;
    }

    private void initView() {
        baocun = findViewById(R.id.baocun);
        recycle = findViewById(R.id.recycle);
        baocun.setOnClickListener(this);
        // Row direction with wrapping lays entries out left to right and breaks onto new lines;
        // the manager turns off vertical scrolling.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle.setLayoutManager(manager);
        initTopView(baocun);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.baocun) {
            List<String> names = new ArrayList<>();

            // Gathers the names of every checked entry, in list order.
            for (SubKeyWordEntity.ListBean listBean : subscriberkeywordadapter.getData()) {
                if (listBean.getCheck()){
                    names.add(listBean.getName());
                }
            }
            // Stops when nothing is checked, which also keeps the trailing-comma trim below from
            // running on an empty builder.
            if (ObjectUtils.isEmpty(names)){
                ToastUtil.showAttentionTop("请选择至少一个关键词",topOffset);
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                stringBuilder.append(names.get(i));
                stringBuilder.append(",");
            }
            // Drops the final comma: names a and b build "a,b," and become "a,b".
            String s = stringBuilder.substring(0, stringBuilder.length() - 1);
            Log.e("123",s);

            JavaHttpRequest.insertListToCustom(s, new SimpleCallback() {
                @Override
                public void onFailed(int code, String message) {
                    ToastUtil.showAttentionTop("添加失败",topOffset);

                }

                @Override
                public void onSuccess( SimpleResponseEntity simpleEntity) {
                    ToastUtil.showToastCenter("添加成功");

                    // The screen closes only after the server reports success; on failure it stays
                    // open with its selection.
                    finish();
                }
            });

        }
    }


    /**
     * Time of the last back press that showed the exit tip; it is 0 until the first press.
     */
    private long exitTime =0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms close every activity in the task. A press at 10000
            // ms (exitTime 0) shows the tip and stores 10000; a second press at 11500 ms is only
            // 1500 ms later and calls finishAffinity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.tips_exit_out));
                exitTime = System.currentTimeMillis();
            } else {
                finishAffinity();
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

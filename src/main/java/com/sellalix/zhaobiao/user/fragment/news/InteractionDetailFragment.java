/*
 * Shows one interaction thread: a top entry with its title, time and comment, followed by a list
 * of comments loaded once for the id given to getInstance. Tapping the comment bar opens a popup
 * for a new top-level comment, and tapping a row opens the same popup as a reply to that row. A
 * row's delete button asks the server to remove that comment. Text typed in the popup is
 * URL-encoded into pinglunContent on every change, and getComment sends whatever that field holds
 * when the popup's send action runs.
 */
package com.sellalix.zhaobiao.user.fragment.news;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.InteractionDetailEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.adapter.InteractionDetailAdapter;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class InteractionDetailFragment extends BaseTitleFragment
        implements View.OnClickListener {

    private TextView name;
    private TextView time;
    private TextView comment;
    private TextView title;
    private RecyclerView rvList;
    /**
     * Interaction id read from the "ID" argument; it stays null when no arguments were given.
     */
    private String id;
    private InteractionDetailAdapter detailAdapter;
    /**
     * Top entry from the last successful load. It is null until then, which the title click checks
     * for.
     */
    private InteractionDetailEntity.TopBean top;
    private RxPopup rxPopup;
    /**
     * URL-encoded text of the open comment popup. Both the reply popup and the top-level popup
     * share it, and it is read only when a comment is sent.
     */
    private String pinglunContent;


    public static InteractionDetailFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        InteractionDetailFragment interactionDetailFragment =
                new InteractionDetailFragment();
        interactionDetailFragment.setArguments(bundle);
        return interactionDetailFragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_interaction_detail;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        // ObjectUtils.isNotEmpty skips a null or empty bundle, so getString is called only when
        // arguments exist.
        if (ObjectUtils.isNotEmpty(args)) {
            id = args.getString("ID");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle2("回复");
        name = view.findViewById(R.id.name);
        time = view.findViewById(R.id.time);
        comment = view.findViewById(R.id.comment);
        title = view.findViewById(R.id.title);
        rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        view.findViewById(R.id.ll_pinglun).setOnClickListener(this);
        title.setOnClickListener(this);
    }

    /**
     * URL-encodes the text as UTF-8, so "a b&c" becomes "a+b%26c". Every Java platform supports
     * UTF-8, so the catch branch and its null result are not reached for this charset.
     */
    public static String stringToUtf8(String string) {
        String result = null;
        try {
            result = URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("context", e.toString());
        }
        return result;
    }


    /**
     * Reverses stringToUtf8: "a+b%26c" decodes back to "a b&c". The stored top comment passes
     * through this before it is displayed.
     */
    public static String utf8ToString(String utf8) {
        String result = null;
        try {
            result = URLDecoder.decode(utf8, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("context", e.toString());
        }
        return result;
    }

    @Override
    public void initData2() {
        super.initData2();
        detailAdapter = new InteractionDetailAdapter(null);
        rvList.setAdapter(detailAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.delete:
                        // Sends a delete request for the tapped row's id; the outcome is reported
                        // only through a toast.
                        InteractionDetailEntity.ListBeanX.ListBean listBean = detailAdapter.getData().get(position);
                        JavaHttpRequest.deteledUserRequirementComment(listBean.getId() + "", new SimpleCallback() {
                            @Override
                            public void onSuccess(@NonNull SimpleResponseEntity simpleEntity) {
                                ToastUtil.showToastCenter("删除成功");
                            }

                            @Override
                            public void onFailed(int code, @Nullable String error) {
                                ToastUtil.showAttentionTop("删除失败", statusBarHeight);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A row tap opens a reply: the row's id becomes parentId and its uid becomes
                // replyUser, while requId is left empty. The row's phone is also passed to the
                // popup.
                InteractionDetailEntity.ListBeanX.ListBean listBean = detailAdapter.getData().get(position);
                rxPopup = RxPopupManager.showComment(new ITextChangedListener() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        pinglunContent = stringToUtf8(s.toString());
                    }
                }, view1 -> getComment(pinglunContent, listBean.getId() + "",
                        listBean.getUid() + "", ""), listBean.getPhone());
                // The popup content comes from dialog_pinglun, and it is shown through this
                // fragment's fragment manager.
                rxPopup.showFragment(getFragmentManager(), R.layout.dialog_pinglun);
            }
        });
        getData();
    }

    private void getData() {
        // Requests page "1" of the thread, the only page this fragment ever loads.
        JavaHttpRequest.interactioninfo(id, "1", new HttpCallback<InteractionDetailEntity>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<InteractionDetailEntity> response) {
                InteractionDetailEntity interactionDetailEntity = response.getObject();
                List<InteractionDetailEntity.ListBeanX.ListBean> listBeans = interactionDetailEntity.getList().getList();
                // The comment list replaces any previous rows, and the top entry fills the header
                // views.
                detailAdapter.setNewData(listBeans);
                top = interactionDetailEntity.getTop();
                name.setText(top.getPhone());
                time.setText(top.getCreateTime() + "");
                comment.setText(utf8ToString(top.getComment()));

                // Type 1 passes the supply label to stringChangeRed along with the title; any
                // other type passes the demand label.
                if (top.getType() == 1) {
                    title.setText(StringBuilderUtil.stringChangeRed(activity, top.getTitle(), "", "供应"));
                } else {
                    title.setText(StringBuilderUtil.stringChangeRed(activity, top.getTitle(), "", "需求"));
                }
            }

            @Override
            public void onFailed(int code, @Nullable String error) {
                ToastUtil.showAttentionTop("加载失败", statusBarHeight);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                // Ignored until getData has stored the top entry, so a tap made before loading
                // finishes does nothing.
                if (top != null) {
                    UIHelperKt.goHomeMorePage(activity, HomeType.SUPPLYANDDEMANDDETAIL, top.getRequId() + "");
                }
                break;
            case R.id.ll_pinglun:
                // A top-level comment leaves parentId, replyUser and requId as empty strings.
                rxPopup = RxPopupManager.showComment(new ITextChangedListener() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        pinglunContent = stringToUtf8(s.toString());
                    }
                }, view1 -> getComment(pinglunContent,"", "", ""), "");
                rxPopup.showFragment(getFragmentManager(), R.layout.dialog_pinglun);
                break;
        }
    }

    /**
     * All four values go to the server exactly as given, including the empty ids of a top-level
     * comment. The comment text has already been URL-encoded by the popup's text listener.
     */
    private void getComment(String pinglunContent, String parentId, String replyUser, String requId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("comment", pinglunContent);
        hashMap.put("parentId", parentId);
        hashMap.put("replyUser", replyUser);
        hashMap.put("requId", requId);
        JavaHttpRequest.insertUserRequirementComment(hashMap, new SimpleCallback() {

            @Override
            public void onFailed(int code, @Nullable String error) {
                ToastUtil.showAttentionTop("评论失败", statusBarHeight);
            }

            @Override
            public void onSuccess(@NonNull SimpleResponseEntity simpleEntity) {
                ToastUtil.showToastCenter("评论成功");
            }
        });
    }
}

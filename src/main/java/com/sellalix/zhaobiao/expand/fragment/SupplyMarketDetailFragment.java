/*
 * Shows one supply or demand post, loaded by the id passed in the fragment arguments, with its
 * text, a horizontal image strip and a comment list. Users can post top-level comments, reply to a
 * comment and delete a comment. Each successful change calls getData again to reload the whole
 * post. The order is initArguments (sets id), then initView (binds views), then initData2 (creates
 * the adapters and dialog manager, then loads). getData depends on all three having run. The
 * loaded entity, the image URL list and the encoded comment text are fields shared between the
 * load and the click handlers.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.SupplyDeatilEntity;
import com.sellalix.zhaobiao.expand.adapter.SupplyDetailAdapter;
import com.sellalix.zhaobiao.expand.adapter.SupplyDetailImgListAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.utils.StringBuilderUtil;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class SupplyMarketDetailFragment extends BaseTitleFragment implements View.OnClickListener {
    private TextView title, content, createTime, areaPhone, name, company;
    private RecyclerView imgLists, commentsDTOList;
    private VipDialogManager dialogManager;
    private SupplyDetailImgListAdapter imgListAdapter;
    private SupplyDetailAdapter supplyDetailAdapter;
    private String id;
    /**
     * Overwritten with the URL-encoded popup text on every text change, and read when the popup's
     * send action fires; both comment popups share it.
     */
    private String pinglunContent;
    private RxPopup rxPopup;
    private InputMethodManager mIMM;

    /**
     * Null until the first successful load, so onClick falls back to the argument id for requId.
     */
    private SupplyDeatilEntity object;
    /**
     * Full image URLs handed to the picture viewer; rebuilt in the same order as the image
     * adapter's data, so a clicked position indexes the same image here.
     */
    private ArrayList list = new ArrayList();

    /**
     * @param comment   评论内容
     * @param parentId  评论Id
     * @param replyUser 被回复人的id
     * @param requId    详情id
     * @mothed 发布评论
     */
    private void getComment(String comment, String parentId, String replyUser, String requId) {
        // A top-level comment sends empty strings for parentId and replyUser; a reply sends the
        // target comment's id and uid.
        HashMap<String, String> map = new HashMap<>();
        map.put("comment", comment);
        map.put("parentId", parentId);
        map.put("replyUser", replyUser);
        map.put("requId", requId);
        JavaHttpRequest.insertUserRequirementComment(map, new SimpleCallback() {
            @Override
            public void onFailed(int code, String message) {
                ToastUtil.showAttentionTop("评论失败", statusBarHeight);
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                ToastUtil.showToastCenter("评论成功");
                // Reloads the whole post instead of inserting the comment locally, so the list
                // matches the server.
                getData();
            }
        });
    }

    private void getData() {
        JavaHttpRequest.getOneUserRequirement(id, "1", new HttpCallback<SupplyDeatilEntity>() {
            @Override
            public void onFailed(int code, String message) {
                // Load failures go to VipDialogManager with the server code and message, not a
                // toast.
                dialogManager.onMessageGet(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<SupplyDeatilEntity> response) {
                object = response.getObject();
                // Type 1 gets the "供应" label; any other type value gets "需求".
                if (object.getType() == 1) {
                    title.setText(StringBuilderUtil.stringChangeRed(activity, object.getTitle(), "", "供应"));
                } else {
                    title.setText(StringBuilderUtil.stringChangeRed(activity, object.getTitle(), "", "需求"));
                }
                content.setText(object.getContent());
                areaPhone.setText(object.getArea() + "  " + object.getPhone());
                name.setText(object.getName());
                company.setText(object.getCompany());
                createTime.setText(object.getCreateTime());
                // Cleared before refilling so repeated loads don't append duplicates; when the
                // post has no images it stays empty.
                list.clear();
                if (ObjectUtils.isNotEmpty(object.getImgLists())) {
                    imgLists.setVisibility(View.VISIBLE);
                    imgListAdapter.setNewData(object.getImgLists());
                    for (String s : object.getImgLists()) {
                        list.add("http://" + s);
                    }
                } else {
                    imgLists.setVisibility(View.GONE);
                }
                if (ObjectUtils.isNotEmpty(object.getCommentsDTOList())) {
                    supplyDetailAdapter.setNewData(object.getCommentsDTOList());
                } else {
                    // Passing null clears comments left from the previous load, so the empty view
                    // appears after the last comment is deleted.
                    supplyDetailAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * The id is stored under "ID", the key initArguments reads back.
     */
    public static SupplyMarketDetailFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        SupplyMarketDetailFragment fragment = new SupplyMarketDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Percent-encodes the text as UTF-8, e.g. a space becomes "+" and "评" becomes "%E8%AF%84". It
     * returns null only if the encoding throws, after logging the error.
     */
    public static String stringToUtf8(String str) {
        String tmp = null;
        try {
            tmp = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("context", e.toString());
        }
        return tmp;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Without arguments id stays null and getData requests with a null id.
        if (ObjectUtils.isNotEmpty(bundle)) {
            id = bundle.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("供需内容详情");
        NestedScrollView nested = rootView.findViewById(R.id.nested);
        title = rootView.findViewById(R.id.title);
        content = rootView.findViewById(R.id.content);
        createTime = rootView.findViewById(R.id.createTime);
        areaPhone = rootView.findViewById(R.id.area_phone);
        name = rootView.findViewById(R.id.name);
        company = rootView.findViewById(R.id.company);
        /*-----------------------------------------图片list------------------------------*/
        imgLists = rootView.findViewById(R.id.imgLists);
        // Images scroll horizontally in one row.
        imgLists.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        /*-----------------------------------------评论list------------------------------*/
        commentsDTOList = rootView.findViewById(R.id.commentsDTOList);
        commentsDTOList.setLayoutManager(new LinearLayoutManager(activity));
        rootView.findViewById(R.id.tv_pinglun).setOnClickListener(this);
        // Starts the page at the top.
        nested.smoothScrollTo(0, 0);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Must exist before getData runs, because load failures are reported through it.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        // Both adapters start empty; getData fills them.
        imgListAdapter = new SupplyDetailImgListAdapter(null);
        imgLists.setAdapter(imgListAdapter);

        supplyDetailAdapter = new SupplyDetailAdapter(null);
        commentsDTOList.setAdapter(supplyDetailAdapter);
        //无数据时的空View
        View emptyView = getLayoutInflater().inflate(R.layout.item_adapter_supply_nodata, null);
        // Shown whenever the comment adapter has no data, including after setNewData(null).
        supplyDetailAdapter.setEmptyView(emptyView);
        commentsDTOList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the delete child view is handled. position indexes the adapter's current
                // data, so the id is that comment's id, sent as a string.
                if (view.getId() == R.id.delete) {
                    JavaHttpRequest.deteledUserRequirementComment(supplyDetailAdapter.getData().get(position).getId() + "", new SimpleCallback() {
                        @Override
                        public void onFailed(int code, String message) {
                            ToastUtil.showAttentionTop("删除失败", statusBarHeight);
                        }

                        @Override
                        public void onSuccess(SimpleResponseEntity simpleEntity) {
                            ToastUtil.showToastCenter("删除成功");
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local object shadows the loaded-entity field, which is why requId below is
                // read through SupplyMarketDetailFragment.this.object.
                SupplyDeatilEntity.CommentsDTOListBean object = supplyDetailAdapter.getData().get(position);
                // Reply popup: parentId is the tapped comment's id, replyUser its uid, requId the
                // loaded post's id. The comment's phones value is also passed to the popup.
                rxPopup = RxPopupManager.showComment(new ITextChangedListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        pinglunContent = stringToUtf8(s.toString());
                    }
                }, v -> getComment(pinglunContent, object.getId() + "", object.getUid() + "", SupplyMarketDetailFragment.this.object.getId() + ""), object.getPhones());
                rxPopup.showFragment(getFragmentManager(), R.layout.dialog_pinglun);
                mIMM = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                // Waits 200 ms so the popup is attached before forcing the soft keyboard onto the
                // tapped view.
                view.postDelayed(() -> mIMM.showSoftInput(view, InputMethodManager.SHOW_FORCED), 200);
            }
        });
        // The tapped index i becomes the viewer's start index into list, so viewing begins at the
        // tapped image.
        imgListAdapter.setOnItemClickListener((adapter, view, i) -> {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(list)//图片数据List<String> list
                    .setPosition(i)//图片下标（从第position张图片开始浏览）
                    .needDownload(false)//是否显示下载图标
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        });
        getData();
    }

    @Override
    public void onClick(View view) {
        // Only tv_pinglun registers this listener. It opens a top-level comment popup whose requId
        // is the loaded post id, or the argument id if nothing has loaded yet.
        switch (view.getId()) {
            case R.id.tv_pinglun:
                rxPopup = RxPopupManager.showComment(new ITextChangedListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        pinglunContent = stringToUtf8(s.toString());
                    }
                }, v -> getComment(pinglunContent, "", "", object != null ? object.getId() + "" : id), "");
                break;
        }
        // Shows the popup built in the case above, using the dialog_pinglun layout.
        rxPopup.showFragment(getFragmentManager(), R.layout.dialog_pinglun);
    }

    @Override
    public int getContentLayoutId() {
        // Layout that contains the nested scroll view, text views, both lists and the tv_pinglun
        // button found in initView.
        return R.layout.fragment_supplymarket_detail;
    }
}

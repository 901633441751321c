/*
 * Lets the user create a keyword subscription or edit an existing one, chosen by whether a
 * CustomEntity arrived in the arguments. In edit mode the form is prefilled and a delete action is
 * wired up. Picker popups write the area, the type and the push hours into shared fields, and
 * addUserCustom reads those fields on confirm. It then sends either an add or an update request
 * and, on success, closes itself and posts a TabEvent(2) and a CustomEvent. A successful delete
 * posts a CustomEvent for the removed id and finishes the whole activity.
 */
package com.sellalix.zhaobiao.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.event.CustomEvent;
import com.sellalix.zhaobiao.event.TabEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加订阅Fragment
 */
public class AddSubscribeFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvDelete;
    private TextView allArea;
    private TextView allType;
    private ImageView ivPushStatus;
    private TextView tvPushTime;

    /**
     * Non-null only in edit mode. Every edit-only branch below checks this field.
     */
    private CustomEntity customEntity;

    private EditText etKey;

    private TextView tvTitle;

    /**
     * Defaults sent when the user never opens a picker. In edit mode initData2 overwrites them
     * with the stored values.
     */
    private String mProvince = "全国";

    private String mType = "全部类型";

    /**
     * Kept as a field so the push-time listener can dismiss the popup it belongs to. It is
     * replaced each time any picker opens.
     */
    private RxPopup popup;
    /**
     * Push window start and end hours. A 0/0 pair loaded from an entity means all day. The
     * push-time picker instead reports -1 for all day, and addUserCustom turns that into 0/0
     * before sending.
     */
    private int start;
    private int end;

    /**
     * Without the "custom" key, initArguments leaves customEntity null, so the fragment opens in
     * add mode.
     */
    public static AddSubscribeFragment newInstance() {
        Bundle bundle = new Bundle();
        AddSubscribeFragment fragment = new AddSubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddSubscribeFragment newInstance(CustomEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("custom", entity);
        AddSubscribeFragment fragment = new AddSubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            customEntity = (CustomEntity) bundle.getSerializable("custom");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addsubscribe;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
        setStatusBarMarginRelative(rootView.findViewById(R.id.rl_top));
        tvDelete = rootView.findViewById(R.id.tv_delete);
        allArea = rootView.findViewById(R.id.all_area);
        allType = rootView.findViewById(R.id.all_type);
        ivPushStatus = rootView.findViewById(R.id.iv_push_status);
        tvPushTime = rootView.findViewById(R.id.tv_pushtime);
        etKey = rootView.findViewById(R.id.ed_guanjianci);
        tvTitle = rootView.findViewById(R.id.title);
        ivPushStatus.setOnClickListener(this);
        rootView.findViewById(R.id.back).setOnClickListener(this);
        rootView.findViewById(R.id.confirm).setOnClickListener(this);
        rootView.findViewById(R.id.rl_area).setOnClickListener(this);
        rootView.findViewById(R.id.rl_type).setOnClickListener(this);
        rootView.findViewById(R.id.rl_push_time).setOnClickListener(this);
        // Push starts switched on for a new subscription. In edit mode initData2 replaces this
        // with the entity's push flag.
        ivPushStatus.setSelected(true);
    }


    @Override
    public void initData2() {
        super.initData2();
        // Uses the views bound in initView, so it must run after that method.
        if (customEntity != null) {
            tvDelete.setVisibility(View.VISIBLE);
            // The delete listener is registered only here, which is why the tv_delete branch of
            // onClick can call customEntity.getId() without a null check.
            tvDelete.setOnClickListener(this);
            etKey.setText(customEntity.getWord());
            allArea.setText(customEntity.getAddr());
            allType.setText(customEntity.getType());
            ivPushStatus.setSelected(customEntity.isPush());
            mProvince = customEntity.getAddr();
            mType = customEntity.getType();
            start = customEntity.getPushStart();
            end = customEntity.getPushEnd();
            String time;
            // Both hours are zero-padded to two digits: start 8 and end 18 give "08:00-18:00", and
            // 0/0 gives the all-day text.
            if (start == 0 && end == 0) {
                time = "全天推送";
            } else {
                if (start < 10) {
                    time = "0" + start + ":00-";
                } else {
                    time = start + ":00-";
                }
                if (end < 10) {
                    time = time + "0" + end + ":00";
                } else {
                    time = time + end + ":00";
                }
            }
            tvPushTime.setText(time);
            tvTitle.setText("编辑订阅项目");
        } else {
            tvTitle.setText("添加订阅项目");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_push_time:
                popup = RxPopupManager.showPushTime(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(ExpandTypeEntity entity) {
                        super.onItemSelect(entity);
                        // The picker reports the start hour as parentId and the end hour as mId.
                        // Only the start is padded here, and the end text is taken from the
                        // entity's name: start 7 with name "20:00" shows "07:00-20:00".
                        start = entity.getParentId();
                        end = entity.getMId();
                        String pushTime;
                        // If either hour is -1 the window is all day. The -1 values are kept in
                        // the fields until addUserCustom converts them.
                        if (start == -1 || end == -1) {
                            pushTime = "全天推送";
                        } else {
                            if (start < 10) {
                                pushTime = "0" + start + ":00-" + entity.getName();
                            } else {
                                pushTime = start + ":00-" + entity.getName();
                            }
                        }
                        tvPushTime.setText(pushTime);
                        popup.dismiss();
                    }
                });
                popup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.iv_push_status:
                // Toggles push on or off. addUserCustom reads this selected state to send "1" or
                // "-1".
                ivPushStatus.setSelected(!ivPushStatus.isSelected());
                break;
            case R.id.back:
                removeSelf();
                break;
            case R.id.confirm:
                // Both confirm and delete skip the request when there is no connection and call
                // setNetWork instead.
                if (NetworkUtils.isConnected()) {
                    addUserCustom();
                } else {
                    setNetWork();
                }
                break;
            case R.id.rl_area:
                popup = RxPopupManager.showallArea1(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        // The area and type pickers only store and show the choice. Unlike the
                        // push-time picker, their listeners do not dismiss the popup.
                        mProvince = item;
                        allArea.setText(item);
                    }
                });
                popup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.rl_type:
                popup = RxPopupManager.showtype1(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mType = item;
                        allType.setText(item);
                    }
                });
                popup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.tv_delete:
                if (NetworkUtils.isConnected()) {
                    deleteUserCustom(customEntity.getId());
                } else {
                    setNetWork();
                }
                break;
        }
    }

    private void addUserCustom() {
        String keyWord = etKey.getText().toString();
        // An empty keyword stops here with a top warning and no request.
        if (ObjectUtils.isEmpty(keyWord)) {
            ToastUtil.showAttentionTop("请输入订阅关键词", statusBarHeight);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("addr", mProvince);
            params.put("push", ivPushStatus.isSelected() ? "1" : "-1");
            // This also rewrites the fields, so after confirming an all-day choice, start and end
            // read 0/0.
            if (start == -1 || end == -1) {
                start = 0;
                end = 0;
            }
            params.put("pushStart", start + "");
            params.put("pushEnd", end + "");
            // The keyword is sent twice, as both "title" and "word".
            params.put("title", keyWord);
            params.put("type", mType);
            params.put("word", keyWord);
            // Add mode calls addUserCustom. Edit mode adds the existing "id" and calls
            // updateUserCustom with the same parameters.
            if (customEntity == null) {
                JavaHttpRequest.addUserCustom(params, new SimpleCallback() {
                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter("添加订阅成功");
                        removeSelf();
                        // On success the fragment removes itself before posting TabEvent(2) and
                        // then the CustomEvent.
                        EventBus.getDefault().post(new TabEvent(2));
                        // 事件通知
                        notifyCustomChange();
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        // A failure keeps the form open and shows the server's message, so the
                        // user can retry.
                        ToastUtil.showAttentionTop(message, statusBarHeight);
                    }
                });
            } else {
                params.put("id", customEntity.getId());
                JavaHttpRequest.updateUserCustom(params, new SimpleCallback() {
                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter("修改订阅成功");
                        removeSelf();
                        EventBus.getDefault().post(new TabEvent(2));
                        // 事件通知
                        notifyCustomChange();
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        ToastUtil.showAttentionTop(message, statusBarHeight);
                    }
                });
            }
        }
    }

    /**
     * In add mode the event carries an empty id and word. In edit mode it carries the entity's id
     * and the keyword as currently typed, which may differ from the stored word.
     */
    private void notifyCustomChange() {
        String id = "";
        String word = "";
        if (customEntity != null) {
            id = customEntity.getId();
            word = etKey.getText().toString();
        }
        EventBus.getDefault().post(new CustomEvent(id, word));
    }

    private void deleteUserCustom(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customId", id);
        JavaHttpRequest.deleteUserCustom(params, new SimpleCallback() {
            @Override
            public void onSuccess(SimpleResponseEntity t) {
                ToastUtil.showToastCenter("删除成功");
                // Unlike add and update, a successful delete finishes the hosting activity instead
                // of only removing this fragment.
                EventBus.getDefault().post(new CustomEvent(customEntity.getId()));
                activity.finish();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showAttentionTop("删除失败", statusBarHeight);
            }

            @Override
            public void onFailed(int status, String message) {
                ToastUtil.showAttentionTop(message, statusBarHeight);
            }
        });
    }
}

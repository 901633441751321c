/*
 * Shows a form for creating or editing a keyword subscription: the area, the type, the push switch
 * and a push time window. A non-empty customId from the arguments switches it to edit mode, where
 * initData2 loads the record and initCustom fills the form and shows the delete button. Popups
 * write the chosen area, type and hours into the fields that addUserCustom later sends to the add
 * or update endpoint. Each successful add, update or delete is broadcast as a CustomEvent on the
 * default EventBus.
 */
package com.sellalix.zhaobiao.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.event.CustomEvent;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddSubscribeFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Area and type default to these labels, so a subscription saved without opening the pickers
     * still sends a value for addr and type.
     */
    private String mProvince = "全国";
    private String mType = "全部类型";

    private RxPopup popup;
    private TextView allArea;
    private EditText etKey;
    private TextView allType;
    private TextView tvPushTime;
    private ImageView ivPushStatus;
    private TextView tvDelete;

    /**
     * Push window hours: the push-time picker sets -1 for all day, and the server record uses 0/0
     * for all day; both start at 0 when nothing is picked.
     */
    private int start;
    private int end;

    /**
     * Null or empty means create mode; otherwise it is the id of the subscription being edited,
     * deleted or reported in events.
     */
    private String customId;

    /**
     * Pass null or an empty string to open a blank form for a new subscription.
     */
    public static AddSubscribeFragment2 newInstance(String customId) {
        Bundle args = new Bundle();
        // The stored value is a String, so initArguments can read it back with getString.
        args.putSerializable("ID", customId);
        AddSubscribeFragment2 fragment = new AddSubscribeFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Without arguments customId stays null and the fragment works in create mode.
        if (ObjectUtils.isNotEmpty(arguments)) {
            customId = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        View topLayout = view.findViewById(R.id.rl_top);
        setStatusBarMarginRelative(topLayout);
        tvDelete = view.findViewById(R.id.tv_delete);
        allArea = view.findViewById(R.id.all_area);
        allType = view.findViewById(R.id.all_type);
        ivPushStatus = view.findViewById(R.id.iv_push_status);
        tvPushTime = view.findViewById(R.id.tv_pushtime);
        etKey = view.findViewById(R.id.ed_guanjianci);
        ivPushStatus.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        view.findViewById(R.id.rl_area).setOnClickListener(this);
        view.findViewById(R.id.rl_type).setOnClickListener(this);
        view.findViewById(R.id.rl_push_time).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // A record is loaded only in edit mode; in create mode the form keeps its defaults.
        if (ObjectUtils.isNotEmpty(customId)) {
            getCustomById(customId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeSelf();
                break;
            case R.id.confirm:
                addUserCustom();
                break;
            case R.id.iv_push_status:
                // The selected state itself is the push flag that addUserCustom reads, so no
                // separate field is kept.
                ivPushStatus.setSelected(!ivPushStatus.isSelected());
                break;
            case R.id.rl_area:
                //选择范围

                popup = RxPopupManager.showallArea(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String typeEntity) {
                        super.onItemSelect(typeEntity);
                        // mProvince is the value sent as addr; the TextView only displays it.
                        mProvince = typeEntity;
                        allArea.setText(typeEntity);
                    }
                });
                popup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.rl_push_time:
                //时间

                popup = RxPopupManager.showPushTime(new ExpandTypeSelectLayout.DatabaseTypeListener() {

                    @Override
                    public void onItemSelect(ExpandTypeEntity typeEntity) {
                        super.onItemSelect(typeEntity);
                        // The chosen entity's parentId and mId are used as the start and end
                        // hours; -1 in either means all day. For example start 8 gives a label of
                        // "08:00-" followed by the entity's name, with the hour padded to two
                        // digits.
                        start = typeEntity.getParentId();
                        end = typeEntity.getMId();
                        String content = "全天推送";
                        if (start != -1 && end != -1) {
                            if (start < 10)
                                content = "0" + start + ":00-" + typeEntity.getName();
                            else
                                content = start + ":00-" + typeEntity.getName();
                        }
                        tvPushTime.setText(content);
                        // This listener closes the popup itself after a choice.
                        popup.dismiss();
                    }
                });

                popup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.rl_type:
                //选择类型

                popup = RxPopupManager.showtype(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String typeEntity) {
                        super.onItemSelect(typeEntity);
                        mType = typeEntity;
                        allType.setText(typeEntity);

                    }
                });
                popup.showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.tv_delete:
                // tv_delete gets this listener only in initCustom, so this branch runs only after
                // an existing record has loaded.
                deleteUserCustom(customId);
                break;
            default:
                break;
        }

    }

    private void addUserCustom() {
        String gjc = etKey.getText().toString();
        // An empty keyword stops the request here with a hint under the status bar.
        if (ObjectUtils.isEmpty(gjc)) {
            ToastUtil.showAttentionTop("请输入订阅关键词", statusBarHeight);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("addr", mProvince);
        // Push is sent as "1" when the switch is selected and "-1" otherwise.
        String push = ivPushStatus.isSelected() ? "1" : "-1";
        params.put("push", push);
        // The picker's -1 marker becomes 0/0, which initCustom later reads back as all day; the
        // fields themselves are overwritten, so the form keeps 0 from then on.
        if (start == -1 || end == -1) {
            start = 0;
            end = 0;
        }
        params.put("pushStart", start + "");
        params.put("pushEnd", end + "");
        // The keyword goes out as both title and word; initCustom fills the input from title.
        params.put("title", gjc);
        params.put("type", mType);
        params.put("word", gjc);
        // An empty customId creates a new record; otherwise the same params plus id update the
        // existing one.
        if (ObjectUtils.isEmpty(customId)) {
            JavaHttpRequest.addUserCustom(params, new SimpleCallback() {
                @Override
                public void onFailed(int status, String throwable) {
                    ToastUtil.showAttentionTop(throwable, statusBarHeight);
                }

                @Override
                public void onSuccess(SimpleResponseEntity entity) {
                    ToastUtil.showToastCenter("添加订阅成功");
                    // On success the form closes and listeners are told to refresh; on failure the
                    // form stays open so the user can retry.
                    removeSelf();
                    notifyCustomChange();
                }
            });
        } else {
            params.put("id", customId);
            JavaHttpRequest.updateUserCustom(params, new SimpleCallback() {
                @Override
                public void onFailed(int status, String throwable) {
                    ToastUtil.showAttentionTop(throwable, statusBarHeight);
                }

                @Override
                public void onSuccess(SimpleResponseEntity entity) {
                    ToastUtil.showToastCenter("修改订阅成功");
                    removeSelf();
                    notifyCustomChange();
                }
            });

        }

    }

    private void deleteUserCustom(String customId) {
        Map<String, String> param = new HashMap<>();
        param.put("customId", customId);
        JavaHttpRequest.deleteUserCustom(param, new SimpleCallback() {
            @Override
            public void onFailed(int status, String throwable) {
                ToastUtil.showAttentionTop(throwable, statusBarHeight);
            }

            @Override
            public void onSuccess(SimpleResponseEntity entity) {
                ToastUtil.showToastCenter("删除成功");
                // Deletion posts the single-argument event with the removed id and finishes the
                // whole activity instead of removing only this fragment.
                EventBus.getDefault().post(new CustomEvent(customId));
                activity.finish();
            }
        });
    }

    private void getCustomById(String customId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", customId);
        JavaHttpRequest.getCustomById(params, new HttpCallback<CustomEntity>() {
            @Override
            public void onSuccess(BaseResponse<CustomEntity> response) {
                // The loaded record is passed straight to initCustom to fill the form.
                CustomEntity entity = response.getObject();
                initCustom(entity);
            }

            // On failure the error is shown and the form is closed, so defaults are never sent as an update.
            @Override
            public void onFailed(int status, String throwable) {
                ToastUtil.showAttentionTop(throwable, statusBarHeight);
                removeSelf();
            }
        });
    }

    private void initCustom(CustomEntity customEntity) {
        // The delete button becomes visible and clickable only once a record has loaded.
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(this);
        etKey.setText(customEntity.getTitle());
        etKey.setText(customEntity.getTitle());
        // The area and type fields take the server values, so saving without opening the pickers
        // sends them back unchanged.
        mProvince = customEntity.getAddr();
        mType = customEntity.getType();
        allArea.setText(customEntity.getAddr());
        allType.setText(customEntity.getType());
        ivPushStatus.setSelected(customEntity.isPush());
        start = customEntity.getPushStart();
        end = customEntity.getPushEnd();
        String content = "";
        // 0/0 shows the all-day label; otherwise both hours are padded to two digits, so start 9
        // and end 18 show "09:00-18:00".
        if (start == 0 && end == 0) {
            content = "全天推送";
        } else {
            if (start < 10)
                content = "0" + start + ":00-";
            else
                content = start + ":00-";
            if (end < 10)
                content += "0" + end + ":00";
            else
                content += end + ":00";
        }
        tvPushTime.setText(content);
    }

    private void notifyCustomChange() {
        // In create mode the event carries empty strings for id and name; in edit mode it carries
        // the id and the keyword currently in the input.
        String customId = "";
        String customName = "";
        if (ObjectUtils.isNotEmpty(this.customId)) {
            customId = this.customId;
            customName = etKey.getText().toString();
        }
        EventBus.getDefault().post(new CustomEvent(customId, customName));
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment; it must contain every view id looked up in initView.
        return R.layout.fragment_addsubscribe;
    }
}

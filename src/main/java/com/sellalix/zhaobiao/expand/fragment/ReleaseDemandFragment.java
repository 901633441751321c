/*
 * Lets a user fill in and publish a requirement form with contact details, industry, area, title,
 * content, an optional amount and up to three uploaded images. Construction arguments choose the
 * starting mode, and initData2 loads any existing record for the given id into the fields. Picked
 * images are uploaded first, and the ids the server returns are kept in the image adapter.
 * Publishing reads the fields, checks them in a fixed order and sends them with the comma-joined
 * image ids. On success it posts a GongxuEvent and closes the fragment.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.UpdateSupplyEntity;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.event.GongxuEvent;
import com.sellalix.zhaobiao.expand.adapter.SupplierImageAdapter;
import com.sellalix.zhaobiao.net.HttpRequest;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * The base class is expected to call initArguments, initView and then initData2, because initData2
 * uses views and arguments that the first two set up.
 */
public class ReleaseDemandFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {

    private TextView xuqiu;
    private TextView gongying;
    private EditText company;
    private EditText name;
    private EditText phone;
    private TextView tvIndustry;
    private TextView area;
    private EditText title;
    private EditText money;
    private EditText content;
    private TextView fabu;
    private RelativeLayout llMoney;
    /**
     * Mode code sent as the "type" parameter: "1" while the gongying tab is selected and the money
     * row is shown, "2" while xuqiu is selected and money is hidden.
     */
    private String type = "2";
    private TextView contentNum;
    /**
     * strType is the raw mode argument and decides the starting tab in initData2. id is the record
     * id used both to load the record and to publish.
     */
    private String strType, id;
    private RecyclerView recycle;
    private TextView tvUploadImageNum;
    private SupplierImageAdapter imageAdapter;

    /**
     * Picker results; publishing overwrites both with the text shown in the industry and area
     * views before sending.
     */
    private String industry, mProvince;

    /**
     * The mode is stored under the "company" key, and initArguments reads it back from that same
     * key, so the two must change together.
     */
    public static ReleaseDemandFragment getInstance(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("company", type);
        ReleaseDemandFragment fragment = new ReleaseDemandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Without arguments, id and strType stay null.
        if (ObjectUtils.isNotEmpty(arguments)) {
            id = arguments.getString("ID");
            strType = arguments.getString("company");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Enables keyboard-aware layout adjustment so the form inputs are not hidden behind the
        // soft keyboard.
        ImmersionBar.with(activity).keyboardEnable(true).init();
        setTitle("发布内容");
        xuqiu = (TextView) view.findViewById(R.id.xuqiu);
        gongying = (TextView) view.findViewById(R.id.gongying);
        company = (EditText) view.findViewById(R.id.company);
        name = (EditText) view.findViewById(R.id.name);
        phone = (EditText) view.findViewById(R.id.phone);
        tvIndustry = (TextView) view.findViewById(R.id.industry);
        area = (TextView) view.findViewById(R.id.area);
        title = (EditText) view.findViewById(R.id.title);
        content = (EditText) view.findViewById(R.id.content);
        contentNum = (TextView) view.findViewById(R.id.content_num);
        recycle = (RecyclerView) view.findViewById(R.id.image_recycler);
        tvUploadImageNum = (TextView) view.findViewById(R.id.tv_uploadImage_num);
        fabu = (TextView) view.findViewById(R.id.fabu);
        llMoney = (RelativeLayout) view.findViewById(R.id.ll_money);
        money = (EditText) view.findViewById(R.id.money);
        xuqiu.setOnClickListener(this);
        gongying.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        area.setOnClickListener(this);
        fabu.setOnClickListener(this);
        // Demand is the default selection; initData2 may switch to gongying after this.
        xuqiu.setSelected(true);
        view.findViewById(R.id.add_image).setOnClickListener(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_release_demand;
    }

    @Override
    public void initData2() {
        super.initData2();
        // The argument and the stored code are inverted: strType "2" selects gongying and sets
        // type "1", and any other value selects xuqiu and sets type "2".
        if (strType.equals("2")) {
            xuqiu.setSelected(false);
            gongying.setSelected(true);
            llMoney.setVisibility(View.VISIBLE);
            type = "1";
        } else {
            xuqiu.setSelected(true);
            gongying.setSelected(false);
            llMoney.setVisibility(View.GONE);
            type = "2";
        }

        // This listener only updates the counter. The content field gets a second listener further
        // down that drives the publish button style.
        content.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ITextChangedListener.super.onTextChanged(s, start, before, count);
                // Shows the current length against 1000, for example "37/1000" after 37
                // characters.
                contentNum.setText(s.length() + "/1000");
            }
        });
        // Starts with no data; the adapter is filled later by the record load or by uploads.
        imageAdapter = new SupplierImageAdapter(null, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycle.setLayoutManager(layoutManager);

        recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click (the item's own control) deletes that image and refreshes the
                // "n/3" counter.
                super.onItemChildClick(adapter, view, position);
                imageAdapter.remove(position);
                tvUploadImageNum.setText(imageAdapter.getData().size() + "/3");

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                addImageList = new ArrayList<>();
                List<NetImageEntity> data = imageAdapter.getData();
                for (NetImageEntity entity : data) {
                    addImageList.add("http://" + entity.getPath());
                }

                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(addImageList)
                        .setPosition(position)
                        .needDownload(false)
                        .build();
                ImagePagerActivity.startActivity(activity, pictureConfig);
            }
        });
        recycle.setAdapter(imageAdapter);
        //根据id获取对应信息进行展示
        JavaHttpRequest.getOneUserRequirementById(id, new HttpCallback<UpdateSupplyEntity>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (ObjectUtils.isNotEmpty(id)) {
                    ToastUtil.showAttentionTop(errorMsg, statusBarHeight);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UpdateSupplyEntity> response) {
                // Copies every field of the loaded record into the form. The industry and area
                // texts replace the placeholder, so publishing validation treats them as already
                // chosen.
                UpdateSupplyEntity object = response.getObject();
                //初始化信息
                company.setText(object.getCompany());
                name.setText(object.getName());
                phone.setText(object.getPhone());
                tvIndustry.setText(object.getIndustry());

                money.setText(object.getMoney());
                area.setText(object.getArea());
                title.setText(object.getTitle());
                content.setText(object.getContent());
                //加载网络图片
                imageAdapter.setNewData(object.getImgList());
                tvUploadImageNum.setText(imageAdapter.getData().size() + "/3");

            }
        });

        // Each field gets its own listener instance from getiTextChange. All of them run the same
        // completeness check after any edit.
        company.addTextChangedListener(getiTextChange());
        name.addTextChangedListener(getiTextChange());
        phone.addTextChangedListener(getiTextChange());
        title.addTextChangedListener(getiTextChange());
        content.addTextChangedListener(getiTextChange());
        money.addTextChangedListener(getiTextChange());
    }

    /**
     * Builds a listener that restyles the publish button once every required text field is
     * non-empty. Money counts as required only in mode "1". Industry and area are not checked
     * here.
     */
    private ITextChangedListener getiTextChange() {
        return new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (type.equals("1")) {
                    if (company.getText().toString().length() > 0
                            && name.getText().toString().length() > 0
                            && phone.getText().toString().length() > 0
                            && title.getText().toString().length() > 0
                            && money.getText().toString().length() > 0
                            && content.getText().toString().length() > 0) {
                        fabu.setBackground(activity.getDrawable(R.drawable.bg_baocun));
                    }
                } else {
                    if (company.getText().toString().length() > 0
                            && name.getText().toString().length() > 0
                            && phone.getText().toString().length() > 0
                            && title.getText().toString().length() > 0
                            && content.getText().toString().length() > 0) {
                        fabu.setBackground(activity.getDrawable(R.drawable.bg_baocun));
                    }
                }

            }
        };
    }

    private void permissions() {

        // Asks for both storage permissions together. The gallery opens only if all of them are
        // granted, and a refusal does nothing further.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Opens an image-only picker limited to three items, with compression on and
                    // cropping off. The result comes back to onActivityResult under request code
                    // 188.
                    PictureSelector
                            .create(ReleaseDemandFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(3)
                            .imageSpanCount(4)
                            .compress(true)
                            .selectionMode(2)
                            .previewImage(true)
                            .enableCrop(false)
                            .selectionMedia(selectList)
                            .rotateEnabled(false)
                            .forResult(188);
                }
            }
        });
    }

    /**
     * Passed to the picker as its current selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 188 starts an upload; cancelled or other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                upLoadImages(localMedia);
            }
        }
    }


    private void upLoadImages(List<LocalMedia> localMedia) {
        // Returns early so an empty selection sends no request.
        if (localMedia.isEmpty()) {
            return;
        }
        final List<String> uploadImages = new ArrayList<>();
        for (LocalMedia media : localMedia) {
            // Sends the compressed file when the picker produced one, and the original path
            // otherwise.
            if (media.isCompressed()) {
                uploadImages.add(media.getCompressPath());
            } else {
                uploadImages.add(media.getPath());
            }
        }
        HttpRequest.uploadImages(uploadImages, new HttpCallback<NetImageEntity>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                ToastUtil.showAttentionTop(errorMsg, statusBarHeight);
            }

            @Override
            public void onSuccess(BaseResponse<NetImageEntity> response) {
                List<NetImageEntity> list = response.getList();
                // Trims the server's result to the free slots. For example, with 2 images already
                // held and 3 returned, remain = 1 and only the first is added. With 3 already
                // held, remain = 0 and nothing is added.
                int remain = Math.max(0, 3 - imageAdapter.getData().size());
                if (list.size() > remain) {
                    list = new ArrayList<>(list.subList(0, remain));
                }
                imageAdapter.addData(list);
                tvUploadImageNum.setText(imageAdapter.getData().size() + "/3");
            }
        });
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    /**
     * Full image URLs handed to the image pager; replaced on each image tap.
     */
    private ArrayList<String> addImageList;

    @Override
    public void onClick(View v) {
        // Handles the tabs, both pickers and publishing. The add-image button has no case here and
        // is handled by the second switch below.
        switch (v.getId()) {
            case R.id.xuqiu:
                // Tab switches change only the selection state, the money row and type. A money
                // value already typed stays in the field and is still sent.
                xuqiu.setSelected(true);
                gongying.setSelected(false);
                llMoney.setVisibility(View.GONE);
                type = "2";
                break;
            case R.id.gongying:
                xuqiu.setSelected(false);
                gongying.setSelected(true);
                llMoney.setVisibility(View.VISIBLE);
                type = "1";
                break;
            case R.id.industry:
                RxPopupManager
                        .showallIndustry(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                // Keeps the chosen industry and switches the label from
                                // placeholder grey to the normal text colour.
                                industry = item;
                                tvIndustry.setText(item);
                                tvIndustry.setTextColor(Color.parseColor("#333333"));
                            }
                        })
                        .showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.area:
                RxPopupManager
                        .showallArea(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                            @Override
                            public void onItemSelect(String item) {
                                super.onItemSelect(item);
                                mProvince = item;
                                area.setText(item);
                                area.setTextColor(Color.parseColor("#333333"));
                            }
                        })
                        .showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.fabu:
                // Reads every field as text. Industry and area come from the labels, so values
                // loaded from the server pass just like picked ones.
                String company1 = company.getText().toString();
                String name1 = name.getText().toString();
                String phone1 = phone.getText().toString();
                String title1 = title.getText().toString();
                String content1 = content.getText().toString();
                String money1 = money.getText().toString();
                String industry1 = tvIndustry.getText().toString();
                String area1 = area.getText().toString();
                industry = industry1;
                mProvince = area1;
                // Checks stop at the first failure and show its message. The order is: company,
                // name, phone present, phone format, industry, money (only in mode "1"), area,
                // title, content.
                if (ObjectUtils.isEmpty(company1)) {
                    ToastUtil.showAttentionTop("请输入企业名称", statusBarHeight);
                    return;
                } else if (ObjectUtils.isEmpty(name1)) {
                    ToastUtil.showAttentionTop("请输入姓名", statusBarHeight);
                    return;
                } else if (ObjectUtils.isEmpty(phone1)) {
                    ToastUtil.showAttentionTop("请输入电话", statusBarHeight);
                    return;
                } else if (!RegexUtils.isMobileExact(phone1)) {
                    ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
                    return;
                } else if (tvIndustry.getText().equals("请选择")) {
                    ToastUtil.showAttentionTop("请选择行业", statusBarHeight);
                    return;
                } else if (type.equals("1") && ObjectUtils.isEmpty(money1)) {
                    ToastUtil.showAttentionTop("请输入金额", statusBarHeight);
                    return;
                } else if (area.getText().equals("请选择")) {
                    ToastUtil.showAttentionTop("请选择位置", statusBarHeight);
                    return;
                } else if (ObjectUtils.isEmpty(title1)) {
                    ToastUtil.showAttentionTop("请输入内容标题", statusBarHeight);
                    return;
                } else if (ObjectUtils.isEmpty(content1)) {
                    ToastUtil.showAttentionTop("请输入内容详情", statusBarHeight);
                    return;
                }
                // Joins the image ids with commas and drops the last comma. For example, ids 5 and
                // 9 give "5,9," and then "5,9". With no images the value stays "".
                String newIds = "";
                if (imageAdapter.getData().size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (NetImageEntity entity : imageAdapter.getData()) {
                        sb.append(entity.getId()).append(",");
                    }
                    newIds = sb.substring(0, sb.length() - 1);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("area", mProvince);
                // The id from the construction arguments is sent with the form, so a form that
                // loaded a record publishes under that record's id.
                map.put("id", this.id);
                map.put("company", company1);
                map.put("content", content1);
                map.put("imgList", newIds);
                map.put("industry", industry);
                map.put("money", money1);
                map.put("name", name1);
                map.put("phone", phone1);
                map.put("title", title1);
                map.put("type", type);
                JavaHttpRequest.insertUserRequirement(map, new SimpleCallback() {
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        ToastUtil.showAttentionTop("发布失败", statusBarHeight);
                    }

                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter("发布成功");
                        // Tells other screens that listen for GongxuEvent that a new item was
                        // published, then closes this screen.
                        EventBus.getDefault().post(new GongxuEvent("1"));
                        removeSelf();
                    }
                });
                break;
        }

        switch (v.getId()) {
            case R.id.add_image:
                // A non-empty "storage" preference means the user already agreed, so the
                // permission request runs directly. Otherwise a consent dialog is shown first.
                Object storage = SPUtils.get(activity, "storage", "");
                if (!storage.toString().equals("")) {
                    permissions();
                } else {
                    // Declining the dialog only shows a toast. Accepting runs the same permission
                    // request, which then opens the gallery.
                    RxPopupManager.
                            showLocationRemissions(getFragmentManager(), "您是否同意我们获取您的存储信息以及您的相机权限", "获取您的存储信息以及相机权限后,您可以拍摄图片以及选择图片进行提交~",
                                    view1 -> ToastUtils.showShort("请打开您的存储权限~"),
                                    view1 -> permissions());
                }
                break;
        }

    }

}

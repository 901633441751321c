/*
 * A feedback form: the user picks one of three categories, types the feedback text, enters a phone
 * number and can attach up to three images before submitting. Images are picked from the gallery
 * after a storage-permission check. Each batch is uploaded as soon as the picker returns, through
 * onActivityResult with code 188. The server's image entities are kept in imageAdapter, which
 * feeds the thumbnails, the full-screen preview and the id list sent on submit. The type field is
 * written by the category row clicks and read by the submit check, which refuses to send while it
 * is still 0.
 */
package com.sellalix.zhaobiao.user.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.net.HttpRequest;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.adapter.ImageAdapter;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.utils.TextSizeCheckUtil;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 意见反馈
 **/
public class FeedbackFragment extends BaseTitleFragment implements View.OnClickListener {
    private ImageView radius1,radius2,radius3,addImage;
    private TextView abonrmal,suggest,other,edNumber,confirm,imageSize;
    private EditText edittextContent,phone;
    private  RecyclerView imageRecycler;
    /**
     * Handed to the picker as its preselected media.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Local file paths of the latest picked batch, rebuilt on every upload.
     */
    public List<String> uploadPaths;
    /**
     * 0 means no category chosen yet; rows rlly_1, rlly_2 and rlly_3 set it to 1, 2 or 3, and it
     * is sent as the "type" field.
     */
    private int type=0;
    /**
     * Scratch list of uploaded image ids, cleared and refilled on each submit.
     */
    private List<Integer> imageId = new ArrayList<>();
    /**
     * Comma-joined image ids for the "img" field, e.g. ids 12 and 34 give "12,34"; empty when no
     * image is attached.
     */
    private String img="";
    /**
     * Preview URLs rebuilt on every thumbnail tap.
     */
    private ArrayList<String> addImageList;

    public static FeedbackFragment newInstance() {
        Bundle bundle = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        setTitle2("意见反馈");
        // Dark status-bar icons, plus the library's keyboard handling so the inputs can be pushed
        // above the soft keyboard.
        ImmersionBar.with(activity).keyboardEnable(true).statusBarDarkFont(true).init();
        radius1 = mView.findViewById(R.id.radius_1);
        radius2 = mView.findViewById(R.id.radius_2);
        radius3 = mView.findViewById(R.id.radius_3);
        abonrmal = mView.findViewById(R.id.yichang);
        suggest = mView.findViewById(R.id.jianyi);
        other = mView.findViewById(R.id.qita);
        edNumber = mView.findViewById(R.id.ed_number);
        edittextContent = mView.findViewById(R.id.edittext_content);
        phone = mView.findViewById(R.id.phone);
        imageRecycler = mView.findViewById(R.id.image_recycler);
        imageSize = mView.findViewById(R.id.image_size);
        confirm = mView.findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        addImage = mView.findViewById(R.id.add_image);
        addImage.setOnClickListener(this);
        // The three rows act as one radio group; their clicks are handled in onClick.
        mView.findViewById(R.id.rlly_1).setOnClickListener(this);
        mView.findViewById(R.id.rlly_2).setOnClickListener(this);
        mView.findViewById(R.id.rlly_3).setOnClickListener(this);

    }
    @SuppressLint("ResourceType")
    @Override
    public void initData2() {
        super.initData2();
        // The right title text opens the history list.
        setRightText("历史反馈", view -> {
            UIHelperKt.goUserPage(activity, UserType.HISTORICAL_FEEDBACK);
        });
        edittextContent.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ITextChangedListener.super.onTextChanged(s, start, before, count);
                // Shows the current length against 200, e.g. 57 typed characters show "57/200".
                edNumber.setText(s.length()+"/200");
            }
        });
       // Only the content field is registered, so the confirm button looks active once it has
       // text; this changes only the background, and the real checks run in onClick.
       TextSizeCheckUtil.getInstance()
                .setBtn(confirm)
                .addAllEditText(edittextContent)
                .setChangeListener(isAllHasContent -> {
                    //更改Btn状态
                    if (isAllHasContent) {
                        confirm.setBackground(activity.getDrawable(R.drawable.bg_baocun));
                    } else {
                        confirm.setBackground(activity.getDrawable(R.drawable.bg_baocun_un));
                    }
                });
        // Starts with no data; upload results are appended to it.
        imageAdapter=new ImageAdapter(null);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        imageRecycler.setLayoutManager(linearLayoutManager);
        imageRecycler.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view click removes that image, then recomputes the counter and the add
                // button, e.g. removing one of three shows "2/3" and brings the add button back.
                super.onItemChildClick(adapter, view, position);
                imageAdapter.remove(position);
                imageSize.setText(String.format(Locale.CHINA, "%d/3", imageAdapter.getData().size()));
                if (imageAdapter.getData().size()>=3){
                    addImage.setVisibility(View.GONE);
                }else{
                    addImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击查看图片
               addImageList = new ArrayList<>();
                for (NetImageEntity images:imageAdapter.getData()){
                    addImageList.add("http://"+images.getPath());
                }
                PictureConfig build = new PictureConfig.Builder()
                        .setListData(addImageList)
                        .setPosition(position)
                        .needDownload(false)
                        .build();
                // The pager opens at the tapped thumbnail.
                ImagePagerActivity.startActivity(activity, build);
            }
        });
        imageRecycler.setAdapter(imageAdapter);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    upLoadImages(PictureSelector.obtainMultipleResult(data));
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm:
                // Checks run in order: category, content, empty phone, phone format. The first
                // failure shows a toast and returns without sending anything.
                if (type==0){
                    ToastUtil.showAttentionTop("请选择反馈问题",statusBarHeight);
                    return;
                }
                if (edittextContent.getText().toString().equals("")){
                    ToastUtil.showAttentionTop("请输入您的意见",statusBarHeight);
                    return;
                }
                if (phone.getText().toString().equals("")){
                    ToastUtil.showAttentionTop("请输入您的手机号",statusBarHeight);
                    return;
                }
                if (!RegexUtils.isMobileExact(phone.getText().toString())) {
                    ToastUtil.showAttentionTop("请输入正确的手机号码",statusBarHeight);
                    return;
                }
                // Joins ids with a comma after each and drops the last one, e.g. 5, 9, 14 build
                // "5,9,14," and become "5,9,14". The size check keeps the substring off an empty
                // builder.
                if (imageAdapter.getData().size()!=0){
                    imageId.clear();
                    for (NetImageEntity image:imageAdapter.getData()) {
                        imageId.add(image.getId());
                    }
                    StringBuilder builders = new StringBuilder();
                    for (int i = 0; i < imageId.size(); i++) {
                        builders.append(imageId.get(i).toString().trim());
                        builders.append(",");
                    }
                    String listStrs = builders.substring(0, builders.length() - 1);
                    img=listStrs;
                }else{
                    img="";
                }
                HashMap hashMap = new HashMap();
                hashMap.put("contact",phone.getText().toString());
                hashMap.put("content",edittextContent.getText().toString());
                // The isEmpty check still sends an empty string if img is null.
                hashMap.put("img",ObjectUtils.isEmpty(img)?"":img);
                hashMap.put("type",type+"");
                JavaHttpRequest.insertFeedback(hashMap, new SimpleCallback() {
                    @Override
                    public void onSuccess(SimpleResponseEntity simpleEntity) {
                        ToastUtil.showToastCenter(simpleEntity.getMsg());
                        // On success the form closes itself.
                        removeSelf();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtil.showAttentionTop(msg,statusBarHeight);
                    }
                });
                break;
            case R.id.rlly_1:
                // Each row marks its own icon and label as selected, clears the other two rows and
                // stores its type.
                radius1.setSelected(true);
                radius2.setSelected(false);
                radius3.setSelected(false);
                abonrmal.setSelected(true);
                suggest.setSelected(false);
                other.setSelected(false);
                type=1;
                break;
            case R.id.rlly_2:
                radius1.setSelected(false);
                radius2.setSelected(true);
                radius3.setSelected(false);
                abonrmal.setSelected(false);
                suggest.setSelected(true);
                other.setSelected(false);
                type=2;
                break;
            case R.id.rlly_3:
                radius1.setSelected(false);
                radius2.setSelected(false);
                radius3.setSelected(true);
                abonrmal.setSelected(false);
                suggest.setSelected(false);
                other.setSelected(true);
                type=3;
                break;
            // The "storage" preference is a flag set inside permissions(). Once it is set, the
            // system permission request runs directly; before that, an explanation popup is shown
            // whose accept action calls permissions() and whose decline action only shows a toast.
            case R.id.add_image:
                //检查读取权限是否打开
                if (!SPUtils.get(activity, "storage", "").toString().equals("")) {
                    //检查是否有存储权限
                    permissions();
                } else {
                    //请求授权
                    RxPopupManager.showLocationRemissions(getFragmentManager(),
                            "您是否同意我们获取您的存储信息以及您的相机权限", "获取您的存储信息以及相机权限后," +
                                    "您可以拍摄图片以及选择图片进行提交~",
                            v1 -> ToastUtils.showShort("请打开您的存储权限~"),
                            v1 -> {
                                //检查是否有存储
                                permissions();
                            });
                }
                break;
        }
    }

    //图片选择权限请求
    private void permissions() {
        // The permission request is bound to this fragment.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, //读写内存权限
                Manifest.permission.READ_EXTERNAL_STORAGE) //读取内存权限
                .subscribe(aBoolean -> {
                    // The picker limit is 3 minus the images already held, e.g. one uploaded image
                    // allows two more; the selection comes back through onActivityResult with 188.
                    if (aBoolean) {
                        PictureSelector
                                .create(this)
                                .openGallery(PictureMimeType.ofImage())//图片后缀筛选
                                .maxSelectNum(3 - imageAdapter.getData().size())// 最大图片选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .compress(true) // 是否压缩
                                .selectionMode(2)  //多选
                                .previewImage(true)
                                .enableCrop(false)
                                .selectionMedia(selectList) // 是否传入已选图片
                                .rotateEnabled(false) // 裁剪是否可旋转图片
                                .forResult(188);/*
                    结果回调onActivityResult code
                     */
                    }
                    // The flag is written after either answer, granted or denied, so the
                    // explanation popup is skipped on later taps.
                    SPUtils.put(activity, "storage", "1");
                });
    }

    //图片上传
    private void upLoadImages(List<LocalMedia> selectList) {
        // An empty selection triggers no upload.
        if (selectList.isEmpty()) return;
        uploadPaths = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            // Because the picker compresses images, the compressed file is sent when it exists,
            // and the original path otherwise.
            if (localMedia.isCompressed()) {
                uploadPaths.add(localMedia.getCompressPath());
            } else {
                uploadPaths.add(localMedia.getPath());
            }
        }
        HttpRequest.uploadImages(uploadPaths, new HttpCallback<NetImageEntity>() {
            @Override
            public void onSuccess(BaseResponse<NetImageEntity> baseResponse) {
                //上传图片成功
                List<NetImageEntity> entitys=baseResponse.getList();
                // Server entities are appended to the existing ones; each supplies the id used on
                // submit and the path used for preview.
                imageAdapter.addData(entitys);
                //最多只能上传三张
                if (imageAdapter.getData().size()>=3){
                    addImage.setVisibility(View.GONE);
                }else{
                    addImage.setVisibility(View.VISIBLE);
                }
                imageSize.setText(String.format(Locale.CHINA, "%d/3", imageAdapter.getData().size()));
            }

            @Override
            public void onError(Throwable throwable) {
                // onError shows a fixed message, while onFailed shows the message that comes with
                // the code.
                ToastUtil.showAttentionTop("图片上传失败", statusBarHeight);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showAttentionTop(msg, statusBarHeight);
            }
        });
    }

}

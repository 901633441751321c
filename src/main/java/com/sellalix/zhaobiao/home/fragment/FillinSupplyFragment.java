/*
 * Shows a supplier application form that can be prefilled from an earlier application and is sent
 * to the server as one field map. When an id argument is present, initData2 fetches the current
 * application, and loadApplicationData copies it into the views and the project-image adapter.
 * Each of the three upload targets records a slot in type, requests storage permissions and opens
 * the picker with request code 188. onActivityResult then uploads the picked files, and
 * upLoadImages routes the returned paths by type to the license slot, the certificate slot or the
 * project list. getFabu validates the fields in order, builds the map and closes the fragment
 * after a short result image.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.JoinSuppliesDetailEntity;
import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.expand.adapter.SupplierImageAdapter;
import com.sellalix.zhaobiao.net.HttpRequest;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FillinSupplyFragment extends EnterpriseModuleInfoFragment implements View.OnClickListener {

    /**
     * Server id of the loaded application, set by loadApplicationData; it stays 0 when nothing was
     * loaded and is sent as "id" by getFabu.
     */
    private int supplierId;
    // 地区
    private String mProvince = "";
    private TextView area;
    private TextView industry;
    private EditText legalPerson, qualifiName, content, areaDetail;

    private TextView uplode1, uplode2;
    private ImageView companyLicenseImg, qualifiCertifiImg;
    /**
     * Rebuilt on every project-image tap and handed to the image pager as full URLs.
     */
    private ArrayList<String> addImageList;
    /**
     * img holds the comma-joined ids of the project images built in getFabu; id is the bundle
     * argument stored under "ID".
     */
    private String img = "", id;
    /**
     * Set only by the industry popup callback and sent as "industry" by getFabu.
     */
    private String mIndustry = "";
    private EditText companyName, contactName, contactPhone;
    private TextView tvRelease;
    /**
     * Passed to the project-image picker as its preselection; entries are removed in step with
     * adapter rows on a child click.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Selects which slot the next upload fills: 1 is the business license, 2 the qualification
     * certificate, any other value the project image list.
     */
    private int type;
    /**
     * Server paths returned by the upload for the license and the certificate; they stay empty
     * until an upload for that slot succeeds.
     */
    private String companyLicense = "", qualifiCertify = "";
    /**
     * Remaining picker limit for project images. It starts at 3 and drops by the number of images
     * in each successful upload response, whatever the slot, so one license upload leaves 2.
     */
    private int imgNum = 3;
    private RecyclerView recycle;
    private SupplierImageAdapter imageAdapter;
    /**
     * Containers that show an uploaded image with its delete button; their visibility is toggled
     * against uplode1 and uplode2 and read by getFabu to decide whether an image exists.
     */
    private RelativeLayout yingyeRlyt, zizhiRlyt;
    /**
     * Overlay that briefly shows the success or error picture after submission.
     */
    private ImageView imageView; // 提交结果图片
    /**
     * Prefix added to the server-relative image paths before Glide loads them.
     */
    private String tvHttp = "http://";

    /**
     * Reads the id written by getInstance; a non-empty id later makes initData2 fetch the existing
     * application.
     */
    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            id = bundle.getString("ID");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // keyboardEnable lets the immersive bar setup adjust the layout when the soft keyboard
        // opens, so lower fields stay reachable.
        ImmersionBar.with(activity)
                .keyboardEnable(true)
                .init();
        setTitle("加入供应商");
        companyName = view.findViewById(R.id.companyName);
        legalPerson = view.findViewById(R.id.legalPerson);
        contactName = view.findViewById(R.id.contactName);
        contactPhone = view.findViewById(R.id.contactPhone);
        industry = view.findViewById(R.id.industry);
        area = view.findViewById(R.id.area);
        areaDetail = view.findViewById(R.id.areaDetail);
        qualifiName = view.findViewById(R.id.qualifiName);
        content = view.findViewById(R.id.content);
        uplode1 = view.findViewById(R.id.uplode_1);
        uplode2 = view.findViewById(R.id.uplode_2);
        // Kept local because only its click listener is needed after setup.
        ImageView uplode3 = view.findViewById(R.id.uplode_3);
        recycle = view.findViewById(R.id.recycle);
        tvRelease = view.findViewById(R.id.tv_release);
        companyLicenseImg = view.findViewById(R.id.companyLicenseImg);
        ImageView companyLicenseImgDelete = view.findViewById(R.id.companyLicenseImg_delete);
        qualifiCertifiImg = view.findViewById(R.id.qualifiCertifiImg);
        ImageView qualifiCertifiImgDelete = view.findViewById(R.id.qualifiCertifiImg_delete);
        yingyeRlyt = view.findViewById(R.id.yingye_rlyt);
        zizhiRlyt = view.findViewById(R.id.zizhi_rlyt);

        // Every listener is this fragment, so onClick dispatches by view id.
        uplode1.setOnClickListener(this);
        uplode2.setOnClickListener(this);
        uplode3.setOnClickListener(this);
        industry.setOnClickListener(this);
        area.setOnClickListener(this);
        companyLicenseImgDelete.setOnClickListener(this);
        qualifiCertifiImgDelete.setOnClickListener(this);
        tvRelease.setOnClickListener(this);

        // 以纯数字弹出数字键盘。
        contactPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        imageView = view.findViewById(R.id.image);

    }


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_fillin_supply;
    }

    /**
     * Runs after initView, so every view used here is already bound.
     */
    @Override
    public void initData2() {
        super.initData2();

        // Each field gets its own watcher instance, and every watcher checks all four fields, so
        // any edit can enable the submit background.
        companyName.addTextChangedListener(getiTextChange());
        legalPerson.addTextChangedListener(getiTextChange());
        contactName.addTextChangedListener(getiTextChange());
        contactPhone.addTextChangedListener(getiTextChange());

        // Starts with no data; rows arrive from loadApplicationData or from project-image uploads.
        imageAdapter = new SupplierImageAdapter(null, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycle.setLayoutManager(linearLayoutManager);
        // One touch listener handles both the delete child inside a row and a tap on the row
        // itself.
        recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The adapter row is removed first; selectList, which preselects images the next
                // time the project picker opens, loses the entry at the same index when it holds
                // any.
                imageAdapter.remove(position);
                if (ObjectUtils.isNotEmpty(selectList)) {
                    selectList.remove(position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                addImageList = new ArrayList<>();
                List<NetImageEntity> list = imageAdapter.getData();
                for (NetImageEntity netImageEntity : list) {
                    addImageList.add("http://" + netImageEntity.getPath());
                }
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(addImageList)
                        .setPosition(position)
                        // 图片是否需要下载
                        .needDownload(false)
                        .build();
                ImagePagerActivity.startActivity(activity, pictureConfig);
            }
        });
        recycle.setAdapter(imageAdapter);
        // A new application starts empty; only an existing id triggers the prefill request.
        if (ObjectUtils.isNotEmpty(id)) {
            getApplicationStatus();
        }
    }

    /**
     * Fetches the current application and fills the form; a failure is ignored and the form stays
     * as it is.
     */
    private void getApplicationStatus() {
        JavaHttpRequest.getSupplierStatus(new HttpCallback<JoinSuppliesDetailEntity>() {
            @Override
            public void onSuccess(BaseResponse<JoinSuppliesDetailEntity> response) {
                JoinSuppliesDetailEntity data = response.getObject();
                loadApplicationData(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Expects a non-null supplier object with non-null image paths, because it calls methods on
     * both without checks.
     */
    private void loadApplicationData(JoinSuppliesDetailEntity data) {
        supplierId = data.getSupplier().getId();
        companyName.setText(data.getSupplier().getCompanyName());
        legalPerson.setText(data.getSupplier().getLegalPerson());
        industry.setText(data.getSupplier().getIndustry());
        area.setText(data.getSupplier().getArea());
        contactName.setText(data.getSupplier().getContactName());
        contactPhone.setText(data.getSupplier().getContactPhone());
        qualifiName.setText(data.getSupplier().getQualifiName());
        content.setText(data.getSupplier().getMainProjects());
        areaDetail.setText(data.getSupplier().getAreaDetail());
        // 营业执照照片
        if (!data.getSupplier().getCompanyLicenseImg().equals("")) {
            yingyeRlyt.setVisibility(View.VISIBLE);
            uplode1.setVisibility(View.GONE);
            Glide.with(activity).load(tvHttp + data.getSupplier().getCompanyLicenseImg()).into(companyLicenseImg);
        } else {
            yingyeRlyt.setVisibility(View.GONE);
            uplode1.setVisibility(View.VISIBLE);
        }
        // 资质证书照片
        if (!data.getSupplier().getQualifiCertifiImg().equals("")) {
            zizhiRlyt.setVisibility(View.VISIBLE);
            uplode2.setVisibility(View.GONE);
            Glide.with(activity).load(tvHttp + data.getSupplier().getQualifiCertifiImg()).into(qualifiCertifiImg);
        } else {
            zizhiRlyt.setVisibility(View.GONE);
            uplode2.setVisibility(View.VISIBLE);
        }
        // 主营项目照片
        List<NetImageEntity> list = new ArrayList<>();
        for (String s : data.getImages()) {
            NetImageEntity img = new NetImageEntity();
            img.setPath(s);
            list.add(img);
        }
        imageAdapter.setNewData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker methods use request code 188, so results from the single-image and
        // multi-image pickers all reach upLoadImages here.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            upLoadImages(selectList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.industry:
                // The chosen industry is stored in mIndustry for submission and shown in the view
                // with dark text in place of the placeholder.
                RxPopupManager.showallIndustry(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mIndustry = item;
                        industry.setText(item);
                        // 设置字体为黑色
                        industry.setTextColor(Color.parseColor("#333333"));
                    }
                }).showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.area:
                // The chosen area is stored in mProvince for submission, which getFabu sends as
                // "area".
                RxPopupManager.showallArea(new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String item) {
                        super.onItemSelect(item);
                        mProvince = item;
                        area.setText(item);
                        // 设置字体为黑色
                        area.setTextColor(Color.parseColor("#333333"));
                    }
                }).showFragment(activity.getSupportFragmentManager(), R.layout.dialog_all_area);
                break;
            case R.id.uplode_1:
                // 判断是否需要弹框
                if (!SPUtils.get(activity, "storage", "").toString().equals("")) {
                    permissions();
                } else {
                    // 申请存储权限 会弹框
                    RxPopupManager.showLocationRemissions(getFragmentManager(), "您是否同意我们获取您的存储信息以及您的相机权限", "获取您的存储信息以及相机权限后,您可以拍摄图片以及选择图片进行提交~",
                            v1 -> ToastUtils.showShort("请打开您的存储权限~"),
                            v1 -> {
                                permissions();
                            });
                }
                // type is assigned as soon as the click is handled, before any dialog, permission
                // or picker result, so upLoadImages later sees 1 for this slot.
                type = 1;
                break;
            case R.id.uplode_2:
                // 判断是否需要弹框
                if (!SPUtils.get(activity, "storage", "").toString().equals("")) {
                    permissions();
                } else {
                    // 申请存储权限 会弹框
                    RxPopupManager.showLocationRemissions(getFragmentManager(), "您是否同意我们获取您的存储信息以及您的相机权限", "获取您的存储信息以及相机权限后,您可以拍摄图片以及选择图片进行提交~",
                            v1 -> ToastUtils.showShort("请打开您的存储权限~"),
                            v1 -> {
                                permissions();
                            });
                }
                type = 2;
                break;
            case R.id.uplode_3:
                // 判断是否需要弹框
                if (!SPUtils.get(activity, "storage", "").toString().equals("")) {
                    // The project-image target uses the multi-select picker, limited by imgNum and
                    // preselected with selectList.
                    permissions1();
                } else {
                    // 申请存储权限 会弹框
                    RxPopupManager.showLocationRemissions(getFragmentManager(), "您是否同意我们获取您的存储信息以及您的相机权限", "获取您的存储信息以及相机权限后,您可以拍摄图片以及选择图片进行提交~",
                            v1 -> ToastUtils.showShort("请打开您的存储权限~"),
                            v1 -> {
                                permissions1();
                            });
                }
                type = 3;
                break;
            case R.id.tv_release:
                getFabu();
                break;
            // Only visibility changes; companyLicense keeps its path, but getFabu now treats the
            // license as missing until another upload succeeds.
            case R.id.companyLicenseImg_delete:
                yingyeRlyt.setVisibility(View.GONE);
                uplode1.setVisibility(View.VISIBLE);
                break;
            case R.id.qualifiCertifiImg_delete:
                zizhiRlyt.setVisibility(View.GONE);
                uplode2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order; the first failure shows a toast below the status bar and
     * stops without sending anything.
     */
    private void getFabu() {
        String companyNameStr = companyName.getText().toString();
        String legalPersonStr = legalPerson.getText().toString();
        String contactNameStr = contactName.getText().toString();
        String contactPhoneStr = contactPhone.getText().toString();
        String qualifiNameStr = qualifiName.getText().toString();
        String contentStr = content.getText().toString();

        // 企业名称
        if (ObjectUtils.isEmpty(companyNameStr)) {
            ToastUtil.showAttentionTop("请输入企业名称", statusBarHeight);
            return;
        }
        // 企业法人
        if (ObjectUtils.isEmpty(legalPersonStr)) {
            ToastUtil.showAttentionTop("请输入企业法人", statusBarHeight);
            return;
        }
        // 联系人姓名
        if (ObjectUtils.isEmpty(contactNameStr)) {
            ToastUtil.showAttentionTop("请输入联系人姓名", statusBarHeight);
            return;
        }
        // 联系电话
        if (ObjectUtils.isEmpty(contactPhoneStr)) {
            ToastUtil.showAttentionTop("请输入联系电话", statusBarHeight);
            return;
        }
        // Beyond being non-empty, the phone must match the library's exact mobile-number pattern.
        if (!RegexUtils.isMobileExact(contactPhoneStr)) {
            ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
            return;
        }
        // 行业
        if (industry.getText().equals("请选择")) {
            ToastUtil.showAttentionTop("请选择行业", statusBarHeight);
            return;
        }
        // 地区
        if (area.getText().equals("请选择")) {
            ToastUtil.showAttentionTop("请选择地区", statusBarHeight);
            return;
        }
        // 营业执照
        if (uplode1.getVisibility() == View.VISIBLE && yingyeRlyt.getVisibility() == View.GONE) {
            ToastUtil.showAttentionTop("请上传营业执照", statusBarHeight);
            return;
        }

        // 资质名称
        if (ObjectUtils.isEmpty(qualifiNameStr)) {
            ToastUtil.showAttentionTop("请输入资质名称", statusBarHeight);
            return;
        }

        // 资质证书
        if (uplode2.getVisibility() == View.VISIBLE && zizhiRlyt.getVisibility() == View.GONE) {
            ToastUtil.showAttentionTop("请上传资质证书", statusBarHeight);
            return;
        }

        // 主营项目的内容
        if (ObjectUtils.isEmpty(contentStr)) {
            ToastUtil.showAttentionTop("请输入您的主营项目内容", statusBarHeight);
            return;
        }

        //projectsImg 主营项目发布图片的ID
        List<NetImageEntity> list = imageAdapter.getData();
        if (imageAdapter.getData().size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (NetImageEntity netImageEntity : list) {
                sb.append(netImageEntity.getId()).append(",");
            }
            img = sb.substring(0, sb.length() - 1);
        }

        // Keys are the server's field names; the two certificate images are sent as their stored
        // upload paths, not as ids.
        HashMap map = new HashMap<>();

        // The concatenation always yields text, so "0" is sent when no existing application was
        // loaded.
        map.put("id", ("" + supplierId).equals("") ? "" : "" + supplierId);
        map.put("area", mProvince);         // 地区
        map.put("companyLicenseImg", companyLicense);             // 营业执照
        map.put("companyName", companyNameStr);           // 企业名称
        map.put("contactName", contactNameStr);           // 联系人姓名
        map.put("contactPhone", contactPhoneStr);         // 联系电话
        map.put("areaDetail", areaDetail.getText().toString());         // 详细地址
        map.put("industry", mIndustry);                   // 行业
        map.put("legalPerson", legalPersonStr);           // 法人
        map.put("mainProjects", contentStr);              // 主营项目的内容
        map.put("projectsImg", img);                       // 主营项目发布图片的ID
        map.put("qualifiCertifiImg", qualifiCertify);     // 资质证书
        map.put("qualifiName", qualifiNameStr);           // 资质名称

        JavaHttpRequest.insertUserSupplier(map, new SimpleCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // The error picture skips Glide's memory cache; after 1000 ms, on the main thread,
                // it is hidden and the server message is shown.
                imageView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.icon_tijiao_error).skipMemoryCache(true).into(imageView);  // 跳过内存缓存
                Observable.just("ti").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                    imageView.setVisibility(View.GONE);
                    ToastUtil.showAttentionTop(msg, statusBarHeight);
                });
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                // On success the joining-suppliers list is refreshed at once, and after 1500 ms
                // the overlay is hidden and the fragment removes itself.
                imageView.setVisibility(View.VISIBLE);
                GlideImageLoader.displayImage(activity, R.mipmap.icon_tijiao3, imageView);  // 正常加载图片
                JoiningSuppliersFragment.getListUtil().refreshList();
                Observable.just("ti").delay(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                    imageView.setVisibility(View.GONE);
                    removeSelf();
                });
            }
        });

    }

    /**
     * Enables the submit background only when all four required fields are non-empty; clearing a
     * field later does not switch it back.
     */
    private ITextChangedListener getiTextChange() {
        return new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 四个输入框都有内容时 发布按钮背景发生变化
                if (companyName.getText().toString().length() > 0
                        && legalPerson.getText().toString().length() > 0
                        && contactName.getText().toString().length() > 0
                        && contactPhone.getText().toString().length() > 0) {
                    tvRelease.setBackground(activity.getDrawable(R.drawable.bg_baocun));
                }
            }
        };
    }

    /**
     * Opens a picker limited to one image for the license or certificate slot; if permission is
     * denied, nothing happens.
     */
    private void permissions() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        // 多选模式
                        .selectionMode(2)
                        .previewImage(true)
                        .enableCrop(false)
                        .rotateEnabled(false)
                        .forResult(188);
            }
        });
    }

    /**
     * Same flow as permissions, but the limit is the remaining imgNum and the current selectList
     * is preselected.
     */
    private void permissions1() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(imgNum)
                        .imageSpanCount(4)
                        .compress(true)
                        // 多选模式
                        .selectionMode(2)
                        .previewImage(true)
                        .enableCrop(false)
                        .selectionMedia(selectList)
                        .rotateEnabled(false)
                        .forResult(188);
            }
        });
    }

    /**
     * An empty pick returns before any request is made; for each image the compressed file is
     * uploaded when the picker produced one, otherwise the original path.
     */
    private void upLoadImages(List<LocalMedia> selectList) {
        if (selectList.isEmpty()) return;
        List<String> uploadImages = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            if (localMedia.isCompressed()) {
                uploadImages.add(localMedia.getCompressPath());
            } else {
                uploadImages.add(localMedia.getPath());
            }
        }
        HttpRequest.uploadImages(uploadImages, new HttpCallback<NetImageEntity>() {
            @Override
            public void onSuccess(BaseResponse<NetImageEntity> response) {
                List<NetImageEntity> netImageEntities = response.getList();
                // The limit drops by the number of images returned, so uploading 2 project images
                // from 3 leaves 1.
                imgNum = imgNum - netImageEntities.size();
                // The license and certificate slots use only the first returned image and store
                // its path for submission; other types append every returned entity to the project
                // list.
                if (type == 1) {
                    yingyeRlyt.setVisibility(View.VISIBLE);
                    uplode1.setVisibility(View.GONE);
                    Glide.with(activity).load(tvHttp + netImageEntities.get(0).getPath()).into(companyLicenseImg);
                    companyLicense = netImageEntities.get(0).getPath();
                } else if (type == 2) {
                    zizhiRlyt.setVisibility(View.VISIBLE);
                    uplode2.setVisibility(View.GONE);
                    Glide.with(activity).load(tvHttp + netImageEntities.get(0).getPath()).into(qualifiCertifiImg);
                    qualifiCertify = netImageEntities.get(0).getPath();
                } else {
                    imageAdapter.addData(netImageEntities);
                }
            }
        });
    }

    /**
     * Stores the id under "ID", the key initArguments reads, so the fragment prefills when the id
     * is non-empty.
     */
    public static FillinSupplyFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        FillinSupplyFragment supplyFragment = new FillinSupplyFragment();
        supplyFragment.setArguments(bundle);
        return supplyFragment;
    }

    /**
     * Removes this fragment and returns true to mark the back press as handled.
     */
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

}

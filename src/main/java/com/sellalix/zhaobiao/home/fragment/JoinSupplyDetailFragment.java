/*
 * Shows one supplier's details in a fragment. getInstance stores the supplier id in the arguments,
 * and initArguments reads it back. initView binds the views. initData2 sets up the image strip and
 * the click handlers, then calls getData. getData loads the details, fills the text views and
 * images, and finally calls getCompanyInfoByName. That call asks the server whether a company with
 * that name exists, and the enterprise icon is shown only when the reply's data is "0".
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragmentActivity;
import com.sellalix.zhaobiao.bean.NetImageEntity;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.bean.SupplyDetailEntity;
import com.sellalix.zhaobiao.enterprise.module.EnterpriseModuleInfoFragment;
import com.sellalix.zhaobiao.expand.adapter.SupplierImageAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.VipDialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinSupplyDetailFragment extends EnterpriseModuleInfoFragment {

    /**
     * Holds the last loaded detail; it is null until getData succeeds, and the icon click listener
     * set in initData2 reads it.
     */
    private SupplyDetailEntity object;
    private TextView companyName,area,contactName,industry,
            legalPerson,phones,mainProjects,areaDetail;
    private RecyclerView rvImageList;
    private ArrayList<String> list;
    private ImageView ivCompanyInfo;

    private VipDialogManager dialogManager;
    private String id;
    private SupplierImageAdapter imageAdapter;

    /**
     * Any failure or error hides the enterprise icon; a success whose data is "0" shows it, while
     * any other status leaves its visibility unchanged.
     */
    private void getCompanyInfoByName(final String name){
        JavaHttpRequest.isCompanyExist(name, new SimpleCallback() {
            @Override
            public void onError(Throwable throwable) {
                ivCompanyInfo.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                ivCompanyInfo.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SimpleResponseEntity simpleEntity) {
                String status=simpleEntity.getData();
                if(status.equals("0")){
                    ivCompanyInfo.setVisibility(View.VISIBLE);
                    // Replaces the listener from initData2 with one that captures the checked name
                    // instead of reading object.
                    ivCompanyInfo.setOnClickListener(v -> {
                        UIHelperKt.goEnterprisePage(activity, "", name);
                    });
                }
            }
        });
    }

    /**
     * Sends the stored id with type "1"; failures go to dialogManager, so it must be created
     * before this runs.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        JavaHttpRequest.getUserSupplierDetails(map, new HttpCallback<SupplyDetailEntity>() {
            @Override
            public void onFailed(int code, String msg) {
                dialogManager.onMessageGet(code,msg);
            }

            @Override
            public void onSuccess(BaseResponse<SupplyDetailEntity> response) {
                object = response.getObject();
                companyName.setText(object.getCompanyName());
                area.setText(object.getArea());
                contactName.setText(object.getContactName());
                industry.setText(object.getIndustry());
                legalPerson.setText(object.getLegalPerson());
                phones.setText(object.getPhones());
                mainProjects.setText(object.getMainProjects());
                areaDetail.setText(object.getAreaDetail());

                if (ObjectUtils.isNotEmpty(object.getImages())) {
                    List<NetImageEntity> list = new ArrayList<>();
                    for (String str : object.getImages()) {
                        list.add(new NetImageEntity(0, str));
                    }
                    imageAdapter.setNewData(list);
                    // The outer field is named explicitly because the local variable "list" above
                    // hides it.
                    JoinSupplyDetailFragment.this.list = new ArrayList<>();
                    for (String url : object.getImages()) {
                        JoinSupplyDetailFragment.this.list.add("http://"+url);
                    }
                }

                // Runs only after the details arrive, because the check needs the company name
                // from the response.
                getCompanyInfoByName(object.getCompanyName());
            }
        });
    }

    /**
     * Stores the id under "ID", the same key initArguments reads.
     */
    public static JoinSupplyDetailFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        JoinSupplyDetailFragment fragment = new JoinSupplyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // With empty arguments, id stays null and getData sends that null id.
        if (ObjectUtils.isNotEmpty(arguments))
            id = arguments.getString("ID");
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("供应商详情");
        companyName = rootView.findViewById(R.id.companyName);
        area = rootView.findViewById(R.id.area);
        contactName = rootView.findViewById(R.id.contactName);
        industry = rootView.findViewById(R.id.industry);
        legalPerson = rootView.findViewById(R.id.legalPerson);
        phones = rootView.findViewById(R.id.phones);
        mainProjects = rootView.findViewById(R.id.mainProjects);
        areaDetail = rootView.findViewById(R.id.areaDetail);
        rvImageList = rootView.findViewById(R.id.rv_image_list);
        ivCompanyInfo = rootView.findViewById(R.id.iv_company_info);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Created before getData is called, because getData's failure callback uses it.
        dialogManager = new VipDialogManager((BaseFragmentActivity) activity, getLifecycle());
        imageAdapter = new SupplierImageAdapter(null,false);
        rvImageList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvImageList.setAdapter(imageAdapter);
        // Active until getCompanyInfoByName replaces it; it reads object, which is set only after
        // a successful load.
        ivCompanyInfo.setOnClickListener(v -> {
            UIHelperKt.goEnterprisePage(activity,"",object.getCompanyName());
        });
        // The tapped position is passed straight to the viewer as its start index into list.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureConfig config = new PictureConfig.Builder().setListData(list).setPosition(position).needDownload(false).build();
            ImagePagerActivity.startActivity(activity, config);
        });
        getData();
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_join_supply_detail;
    }
}

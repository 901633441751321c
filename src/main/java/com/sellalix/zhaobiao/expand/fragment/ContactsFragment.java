/*
 * Shows an area filter and a list of six identical hard-coded MaillistEntity rows through a
 * BusinessAdapter given a fixed type string. The keyword from the activity-scoped
 * ExpandSearchViewModel and the picked area are only stored in searchContent and mProvince;
 * neither starts a load, so the list never changes after initData2. initView finds the views and
 * wires the two filter rows, and initData2 attaches the adapter, so initView must have run first.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.MaillistEntity;
import com.sellalix.zhaobiao.expand.adapter.BusinessAdapter;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment implements View.OnClickListener {
    private MySmartRefreshLayout srfLoading;
    private RecyclerView recyclerView;
    private String searchContent = "";
    private String mProvince = "";
    private BusinessAdapter businessAdapter;
    private RelativeLayout rllt;
    private ImageView jiazaiImage;
    private TextView tvTypeArea, tvTypeMoney;
    private ExpandTypeSelectLayout selectLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    public static ContactsFragment newInstance() {

        Bundle args = new Bundle();

        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View layoutView) {
        super.initView(layoutView);
        rllt = layoutView.findViewById(R.id.rllt);
        jiazaiImage = layoutView.findViewById(R.id.built_jiazai_image);
        selectLayout = layoutView.findViewById(R.id.exTypeSelector);
        tvTypeArea = layoutView.findViewById(R.id.tv_type_area);
        tvTypeMoney = layoutView.findViewById(R.id.tv_type_money);
        recyclerView = layoutView.findViewById(R.id.recycler_view);
        layoutView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        layoutView.findViewById(R.id.ll_type_money).setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        ExpandSearchViewModel searchViewModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        searchViewModel.getSearchContent().observe(this, content -> {
            // A null keyword becomes an empty string, the same as the field's starting value.
            searchContent = content;
            if (content == null) {
                searchContent = "";
            }
        });
        businessAdapter = new BusinessAdapter(null);
        // The adapter is given a type string here, unlike in BusinessFragment, where setType is
        // not called.
        businessAdapter.setType("人脉探寻");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(businessAdapter);
        List<MaillistEntity> maillist = new ArrayList<>();
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        maillist.add(new MaillistEntity("测试姓名", "测试公司"));
        businessAdapter.setNewData(maillist);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type_area:
                // The LOCATION_CITY selector reports two strings, text and cityText, and only this
                // two-argument callback is overridden.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String text, String cityText) {
                        super.onItemSelect(text, cityText);
                        // cityText must not be null, since equals is called on it; when it is 全部
                        // the first text is kept instead, e.g. a pick whose cityText is 全部 shows
                        // text, any other pick shows cityText.
                        if (cityText.equals("全部")) {
                            mProvince = text;
                        } else {
                            mProvince = cityText;
                        }
                        // Only the label and mProvince change; no reload follows the pick.
                        tvTypeArea.setText(mProvince);
                        tvTypeArea.setSelected(true);
                    }
                });
                break;
        }
    }
}

/*
 * Shows a paged list of joining suppliers that can be searched and filtered by area and industry.
 * The filter state lives in mProvince, industry and key. Choosing an area, choosing an industry or
 * searching updates that state and calls mListUtil.refreshList. refreshList runs the loader
 * lambda, which calls getData. getData sends the filters with mListUtil's current page number and
 * passes the page list back to mListUtil.onLoadList, or null if the request fails. Tapping a row
 * opens the enterprise module for that supplier's id. initData2 also publishes the list helper
 * through the static listUtil field.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.JoinSuppliesDetailEntity;
import com.sellalix.zhaobiao.bean.JoinSuppliesEntity;
import com.sellalix.zhaobiao.bean.consts.EnterpriseType;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.home.adapter.JoinSuppliesAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public class JoiningSuppliersFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout rllt;
    private ImageView jiazaiImage,ivSearchDelete;

    private TextView tvTypeArea , tvTypeIndustry;
    private ExpandTypeSelectLayout selectLayout;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private EditText etContent;

 
    private RelativeLayout mRlStatus;
    /**
     * An empty value and the "全国" selection both end up as an empty area in the request.
     */
    private String mProvince = "";
    private String industry = "";
    private JoinSuppliesAdapter joinSuppliesAdapter;
    /**
     * Only ever the empty string in this class, so an empty search sends an empty keyword.
     */
    private String recommendKey = "";
    private String key = "";
    /**
     * Static, so it is shared across instances: each initData2 overwrites it with the newest
     * helper, and it is null before the first one runs.
     */
    private static BaseListUtil1<JoinSuppliesEntity> listUtil;
    private BaseListUtil1<JoinSuppliesEntity> mListUtil;
    private JoinSuppliesDetailEntity mSuppliersEntity;

    private void getData() {
        HashMap map = new HashMap();
        // Sends "全国" as an empty area and "全部" as an empty industry; any other selection is sent
        // as chosen.
        map.put("area",mProvince.equals("全国")?"":mProvince);
        map.put("industry",industry.equals("全部")?"":industry);
        map.put("keyword",key);
        // The page number comes from mListUtil, so getData must only run through mListUtil's
        // loader below.
        map.put("page",""+mListUtil.getMPageNum());


        JavaHttpRequest.searchUserSupplierList(map, new HttpCallback<JoinSuppliesEntity>() {
            @Override
            public void onFailed(int code, String msg) {
               // Reports a failure by passing null instead of a list.
               mListUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<JoinSuppliesEntity> response) {
                BasePagerEntity<JoinSuppliesEntity> pagerEntity = response.getPagerEntity();
               mListUtil.onLoadList(pagerEntity.getPagerList());
            }
        });

    }

    /**
     * The bundle is empty; this fragment reads no arguments.
     */
    public static JoiningSuppliersFragment getInstance() {

        Bundle bundle = new Bundle();

        JoiningSuppliersFragment fragment = new JoiningSuppliersFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_suppliers;
    }

    public static BaseListUtil1<JoinSuppliesEntity> getListUtil() {
        return listUtil;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setStatusBarMarginRelative(rootView.findViewById(R.id.llyt));
        rllt =rootView.findViewById(R.id.rllt);
        jiazaiImage =rootView.findViewById(R.id.jiazia_image);

        etContent = rootView.findViewById(R.id.et_enterprise);
        ivSearchDelete = rootView.findViewById(R.id.iv_search_delete);
        tvTypeArea = rootView.findViewById(R.id.tv_type_area);
        tvTypeIndustry = rootView.findViewById(R.id.tv_type_industry);
        selectLayout = rootView.findViewById(R.id.exTypeSelector);
        srfLoading = rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_list);
        mRlStatus = rootView.findViewById(R.id.rl_status);

        rootView.findViewById(R.id.tv_search).setOnClickListener(this);
        rootView.findViewById(R.id.back).setOnClickListener(this);
        rootView.findViewById(R.id.iv_search_delete).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_area).setOnClickListener(this);
        rootView.findViewById(R.id.ll_type_industry).setOnClickListener(this);
        tvTypeArea.setSelected(true);
        tvTypeIndustry.setSelected(true);
    }

    @Override
    public void initData2() {
        super.initData2();


        // The delete icon shows only while there is text; INVISIBLE keeps the icon's layout space
        // when it is hidden.
        etContent.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Only the IME search action is consumed (true); other actions return false and fall
        // through to default handling.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                goSearch();
                return true;
            }
            return false;
        });



        joinSuppliesAdapter = new JoinSuppliesAdapter(null);
        // The row is looked up in joinSuppliesAdapter's data by position, and its id is passed on
        // as a string.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<JoinSuppliesEntity> data= joinSuppliesAdapter.getData();

                UIHelperKt.goEnterpriseModule(activity, EnterpriseType.JOIN_SUPPLY_DATAIL, data.get(position).getId()+"");

            }
        });

        // The loader returns Unit.INSTANCE because BaseListUtil1 takes a Kotlin function type.
        // mListUtil calls it for refresh and paging.
        mListUtil = new BaseListUtil1<JoinSuppliesEntity>(activity, srfLoading, rvList, joinSuppliesAdapter, rllt,jiazaiImage, () -> {

            getData();
            return Unit.INSTANCE;
        });
        // Publishes this instance's helper so getListUtil can reach it.
        listUtil = mListUtil;

        // First load, with an empty area, industry and keyword.
        mListUtil.refreshList();



    }

    /**
     * Reads the keyword only here, so typed text takes effect on search, not while typing.
     */
    private void goSearch() {

        key = etContent.getText().toString();
        if (ObjectUtils.isEmpty(key)) {
            key = recommendKey;
        }
        KeyboardUtils.hideSoftInput(activity);

        mListUtil.refreshList();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeSelf();
                break;
            case R.id.iv_search_delete:
                // Clearing the text does not reload the list; key keeps its old value until the
                // next search.
                etContent.setText("");
                break;
            case R.id.ll_type_area:
                // The chosen area replaces mProvince, updates the label and reloads the list with
                // the new filter.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String str) {
                        super.onItemSelect(str);
                        mProvince = str;
                        tvTypeArea.setText(str);
                        tvTypeArea.setSelected(true);
                        mListUtil.refreshList();
                    }
                });
                break;
            case R.id.ll_type_industry:
                // Same flow as the area choice, but for the industry filter.
                selectLayout.openChooseView(ExpandTypeSelectLayout.DatabaseType.JOINING_INDUSTRY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String str) {
                        super.onItemSelect(str);
                        industry = str;
                        tvTypeIndustry.setText(str);
                        tvTypeIndustry.setSelected(true);
                        mListUtil.refreshList();
                    }
                });
                break;
            case R.id.tv_search:
                goSearch();
                break;


        }
    }




}

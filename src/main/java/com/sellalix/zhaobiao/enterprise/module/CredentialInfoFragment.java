/*
 * Lists a company's qualification records page by page through BaseListUtil1 and a
 * CredentialAdapter. getInstance puts an id and a company name in the bundle. The company goes
 * into every request from getData, while the id only decides whether the title shows the total
 * count. getData sends the page from listUtil.getMPageNum to JavaHttpRequest.credentiaist2. It
 * passes the rows, or null on failure, to listUtil.onLoadList.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.IntelligenceDetailEntity;
import com.sellalix.zhaobiao.enterprise.adapter.CredentialAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class CredentialInfoFragment extends EnterpriseModuleInfoFragment {
    private RecyclerView recycler;
    private RelativeLayout rllt;
    private ImageView image;

    /**
     * id is never sent in a request; getData only compares it with "2" to decide on the title.
     */
    private String id, company;
    private BaseListUtil1<IntelligenceDetailEntity> listUtil;
    private MySmartRefreshLayout srfLoading;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // When arguments are empty, both id and company stay null.
        if (ObjectUtils.isNotEmpty(arguments)) {
            company = arguments.getString("company");
            id = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View view) {
        // Unlike the other list screens, this one sets no title here; a title appears only from
        // getData's success path.
        super.initView(view);
        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        recycler = view.findViewById(R.id.rv_enterprise_list);
        srfLoading = view.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();
        CredentialAdapter credentialAdapter = new CredentialAdapter(null);
        // The lambda returns Unit.INSTANCE for the Kotlin loader type, and refreshList follows
        // only after listUtil is assigned, because getData reads it.
        listUtil = new BaseListUtil1<>(activity, srfLoading, recycler, credentialAdapter, rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

    @NonNull
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    /**
     * The id comes first and the company second; both are stored under the keys that initArguments
     * reads.
     */
    public static CredentialInfoFragment getInstance(String id, String company) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("company", company);
        CredentialInfoFragment fragment = new CredentialInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This method is public but reads listUtil, so it may only run after initData2 has created
     * listUtil.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("company", company);
        // Only company and page are sent, with no page size or table name.
        map.put("page", listUtil.getMPageNum()+"");
        JavaHttpRequest.credentiaist2(map, new HttpCallback<IntelligenceDetailEntity>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<IntelligenceDetailEntity> response) {
                BasePagerEntity<IntelligenceDetailEntity> pagerEntity = response.getPagerEntity();
                // Only an id of "2" sets a title. For example, a totalCount of 35 gives 企业资质(35).
                // The title is rewritten after every successful page.
                if (id.equals("2")) {
                    setTitle("企业资质" + "(" + pagerEntity.getTotalCount() + ")");
                }
                listUtil.onLoadList(pagerEntity.getPagerList());
            }

            @Override
            public void onFailed(int code, @NonNull String message) {
                // A failure hands null to onLoadList in place of rows.
                listUtil.onLoadList(null);
            }
        });
    }
}

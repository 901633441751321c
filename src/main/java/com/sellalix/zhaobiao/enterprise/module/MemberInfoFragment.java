/*
 * Lists the main members of a company page by page, with no row-click handling. The company name
 * arrives through the bundle built by getInstance. initView binds the refresh layout, list and
 * empty-state views. initData2 hands them, together with a MemberAdapter, to a BaseListUtil1 whose
 * load callback is getData. getData asks companyByTablename for the company_people table at the
 * helper's current page, then passes the page's list, or null on failure, back to the helper.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.MemberEntity;
import com.sellalix.zhaobiao.enterprise.adapter.MemberAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;

import kotlin.Unit;

public class MemberInfoFragment extends EnterpriseModuleInfoFragment {

    private String company;

    private MySmartRefreshLayout srfLoading;
    private RecyclerView recycler;
    private RelativeLayout rllt;
    private ImageView image;
    /**
     * Created in initData2. getData reads its page number, so getData must not run before then.
     */
    private BaseListUtil1<MemberEntity> listUtil;

    public static MemberInfoFragment getInstance(String company) {
        Bundle arguments = new Bundle();
        arguments.putString("company", company);

        MemberInfoFragment fragment = new MemberInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        if (ObjectUtils.isNotEmpty(args)) {
            company = args.getString("company");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("主要成员");

        rllt = view.findViewById(R.id.rllt);
        image = view.findViewById(R.id.image);
        recycler = view.findViewById(R.id.rv_enterprise_list);
        srfLoading = view.findViewById(R.id.srf_loading);
    }

    @Override
    public void initData2() {
        super.initData2();

        // Kept only as a local variable, since no item click listener here needs to read its data.
        MemberAdapter memberAdapter = new MemberAdapter(null);

        listUtil = new BaseListUtil1<MemberEntity>(
                activity, srfLoading, recycler, memberAdapter,
                rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });

        listUtil.refreshList();
    }

    /**
     * Public, unlike the other lists' getData, but it still needs listUtil to be set; called
     * earlier, it throws NullPointerException.
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("page", listUtil.getMPageNum() + "");
        // The page is sent under the key page, and the source is chosen by tableName instead of a
        // type code.
        params.put("tableName", "company_people");

        JavaHttpRequest.companyByTablename(params, new HttpCallback<MemberEntity>() {
            @Override
            public void onFailed(int errorCode, String e) {
                listUtil.onLoadList(null);
            }

            @Override
            public void onSuccess(BaseResponse<MemberEntity> t) {
                BasePagerEntity<MemberEntity> pagerEntity = t.getPagerEntity();
                listUtil.onLoadList(pagerEntity.getPagerList());
            }
        });
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }
}

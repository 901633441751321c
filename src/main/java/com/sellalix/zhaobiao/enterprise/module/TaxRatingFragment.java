/*
 * Shows a paged tax rating list for one company, fetched through JavaHttpRequest.creditRating. The
 * company travels from getInstance through the fragment arguments to initArguments. initView finds
 * the views in the shared list layout, and initData2 builds a BaseListUtil1 around them with a
 * TaxRatingAdapter and a lambda that calls getData. getData sends the helper's current page number
 * and passes the returned list back to the helper, or null when the request errors.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.TaxEntity;
import com.sellalix.zhaobiao.enterprise.adapter.TaxRatingAdapter;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class TaxRatingFragment extends EnterpriseModuleInfoFragment {
    private RelativeLayout rllt;
    private ImageView image;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvList;
    private BaseListUtil1<TaxEntity> listUtil;
    private String company;

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (ObjectUtils.isNotEmpty(bundle)) {
            company = bundle.getString("company");
        }
    }
    /**
     * The request always asks for ten rows ("pageSize"="10"). "page" is the helper's counter
     * turned into text, so a counter of 1 is sent as "1". Because the only caller is the loader
     * lambda, listUtil exists whenever this reads it.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("page", listUtil.getMPageNum() + "");
        map.put("pageSize", "10");

        JavaHttpRequest
                .creditRating(map, new HttpCallback<TaxEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Passing null lets the helper handle a failed page through the same entry
                        // point that it uses for a loaded one.
                        listUtil.onLoadList(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TaxEntity> response) {
                        BasePagerEntity<TaxEntity> pagerEntity = response.getPagerEntity();
                        listUtil.onLoadList(pagerEntity.getPagerList());
                    }
                });
    }
    /**
     * Both the key written here and the key read in initArguments are "company". Renaming only one
     * of them leaves company null in every request.
     */
    public static TaxRatingFragment getInstance(String company){
        Bundle bundle = new Bundle();
        bundle.putString("company",company);
        TaxRatingFragment taxRatingFragment = new TaxRatingFragment();
        taxRatingFragment.setArguments(bundle);
        return taxRatingFragment;
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("税务评级");
        rllt = rootView.findViewById(R.id.rllt);
        image = rootView.findViewById(R.id.image);
        srfLoading =rootView.findViewById(R.id.srf_loading);
        rvList = rootView.findViewById(R.id.rv_enterprise_list);

    }

    @Override
    public void initData2() {
        super.initData2();

        TaxRatingAdapter taxRatingAdapter = new TaxRatingAdapter(null);

        // The helper gets both the adapter and the loader. From then on, this class loads pages
        // only through the helper.
        listUtil = new BaseListUtil1<TaxEntity>(activity, srfLoading, rvList, taxRatingAdapter,
                rllt, image, () -> {
            getData();
            return Unit.INSTANCE;
        });
        // Comes after the assignment above, because getData dereferences listUtil.
        listUtil.refreshList();


    }
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }
}

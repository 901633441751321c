/*
 * Drives a two-pane region picker: provinces in a single column and the chosen province's cities
 * in a two-column grid. Region data is fetched once via JavaHttpRequest and cached. updaterPro
 * fills the province pane, marks the first province and fills the city pane through updaterCity.
 * Tapping a province refills the cities. Tapping a city reports its province and city names to the
 * DatabaseTypeListener and dismisses the owning ExpandTypeSelectLayout.
 */
package com.sellalix.zhaobiao.widgets.typeselect.subselect;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CityEntity;
import com.sellalix.zhaobiao.bean.FirmCateEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.home.adapter.CityAdapter;
import com.sellalix.zhaobiao.home.adapter.ProvinceAdapter;
import com.sellalix.zhaobiao.home.fragment.HomeFragment2;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpandLocationSelect {
    /**
     * Both adapters are created together in the first showViewData and reused afterwards.
     */
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Cached response; null until a fetch succeeds.
     */
    private FirmCateEntity firmCateEntity;
    private Context context;
    private ExpandTypeSelectLayout.DatabaseTypeListener listener;
    private ExpandTypeSelectLayout selectLayout;

    public ExpandLocationSelect(Context context,ExpandTypeSelectLayout.DatabaseTypeListener listener, ExpandTypeSelectLayout selectLayout) {
        this.context=context;
        this.listener=listener;
        this.selectLayout=selectLayout;
    }

    /**
     * Region data is fetched through getTenderParameter and then cached. Only success is handled,
     * so after a failure both panes stay empty until the picker is shown again.
     */
    private void getCooperationCate() {
        if (firmCateEntity != null) {
            updaterPro(firmCateEntity);
        } else {
            JavaHttpRequest.getTenderParameter(new HttpCallback<FirmCateEntity>() {
                @Override
                public void onSuccess(BaseResponse<FirmCateEntity> data) {
                    firmCateEntity = data.getObject();
                    updaterPro(firmCateEntity);
                }
            });
        }
    }

    /**
     * Builds fresh LocationEntity rows for one province, each unselected and carrying the
     * province's short name plus the city's short name and code. A newly shown province therefore
     * starts with no city chosen.
     */
    private void updaterCity(CityEntity proEntity) {
        List<LocationEntity> mCityList=new ArrayList<>();
        for (CityEntity.ChildBean cityEntity : proEntity.getChild()) {
            LocationEntity city = new LocationEntity();
            city.setCity(cityEntity.getShortName());
            city.setProvince(proEntity.getShortName());
            city.setAdCode(cityEntity.getCode());
            city.setSelect(false);
            mCityList.add(city);
        }
        cityAdapter.setNewData(mCityList);
    }

    private void updaterPro(FirmCateEntity firmCateEntity) {
        // The current-area entry is added only when the first province has a child list and the
        // home page reports a non-empty area.
        if (firmCateEntity.getCity().get(0)!=null&&firmCateEntity.getCity().get(0).getChild()!=null){
            if (ObjectUtils.isNotEmpty(HomeFragment2.getArea())){
                // Prepend a "current area" entry holding the area from the home page
                CityEntity childEntity1=new CityEntity();
                childEntity1.setShortName("当前地区");
                List<CityEntity.ChildBean> firmCateEntities=new ArrayList<>();
                CityEntity.ChildBean firmCateEntity1=new CityEntity.ChildBean();
                // The entry uses code -1 and holds only the home area name as its single city.
                firmCateEntity1.setCode("-1");
                firmCateEntity1.setShortName(HomeFragment2.getArea());
                firmCateEntities.add(firmCateEntity1);
                childEntity1.setChild(firmCateEntities);
                // The entry is inserted at index 0 of the cached city list, so it becomes the
                // first province shown.
                this.firmCateEntity.getCity().add(0,childEntity1);
            }
        }
        // Whatever ends up first is preselected and its cities are shown, so the city pane is
        // filled right after loading.
        firmCateEntity.getCity().get(0).setSelect(true);
        provinceAdapter.setNewData(firmCateEntity.getCity());
        updaterCity(firmCateEntity.getCity().get(0));
    }

    /**
     * Adapters and fetched data persist across calls. A call fetches while nothing has arrived.
     */
    public void showViewData(View rootView) {
        RecyclerView provinceRv = rootView.findViewById(R.id.province);
        RecyclerView cityRv = rootView.findViewById(R.id.city);
        provinceRv.setLayoutManager(new LinearLayoutManager(context));
        // Single selection among provinces: all flags are cleared before the tapped one is set,
        // then that province's cities replace the grid.
        provinceRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CityEntity cityEntity : provinceAdapter.getData()) {
                    cityEntity.setSelect(false);
                }
                provinceAdapter.getData().get(position).setSelect(true);
                provinceAdapter.notifyDataSetChanged();
                updaterCity(provinceAdapter.getData().get(position));
            }
        });
        cityRv.setLayoutManager(new GridLayoutManager(context, 2));
        cityRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (LocationEntity cityEntity : cityAdapter.getData()) {
                    cityEntity.setSelect(false);
                }
                LocationEntity cityEntity = cityAdapter.getData().get(position);
                cityEntity.setSelect(true);
                cityAdapter.notifyDataSetChanged();
                // Only names go to the listener; the code stored on the row is not passed.
                listener.onItemSelect(cityEntity.getProvince(),cityEntity.getCity());
                selectLayout.dismiss();
            }
        });
        // Adapters start with null data and are created before any fetch. Once the response is
        // cached, no further request is made; while it is still null, a new request is sent.
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(null);
            cityAdapter = new CityAdapter(null);
            getCooperationCate();
        } else if (firmCateEntity == null) {
            getCooperationCate();
        }
        provinceRv.setAdapter(provinceAdapter);
        cityRv.setAdapter(cityAdapter);
    }
}

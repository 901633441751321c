/*
 * Lets the user pick an area in two steps: a province list loaded from the server, then a
 * two-column grid of that province's cities. initView sets up both lists and their click handlers,
 * which read the adapters that initData2 creates and fills. Choosing a province rebuilds the city
 * grid from its children. Choosing a city posts a sticky LocationEvent and removes the fragment.
 * When HomeFragment2 reports a current area, a synthetic "当前地区" province holding that one city is
 * put first and preselected.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.CityEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.event.LocationEvent;
import com.sellalix.zhaobiao.home.adapter.CityAdapter;
import com.sellalix.zhaobiao.home.adapter.ProvinceAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：区域选择
 */

public class AreaSelectFragment extends BaseTitleFragment {

  private ProvinceAdapter provinceAdapter;
  private CityAdapter cityAdapter;
  private RecyclerView province;
  private RecyclerView city;

  /**
   * Holds the province list from the server response, plus the synthetic current-area entry when
   * one is inserted.
   */
  private List<CityEntity> provinceList;

  @Override
  public void initView(View view) {
    super.initView(view);
    this.setTitle2("地区选择");
    province = (RecyclerView) view.findViewById(R.id.province);
    city = (RecyclerView) view.findViewById(R.id.city);
    province.setLayoutManager(new LinearLayoutManager(activity));
    province.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only one province is selected at a time. All flags are cleared, the clicked one is set,
        // and the list is redrawn before the city grid is rebuilt from that province.
        List<CityEntity> data = provinceAdapter.getData();
        for (CityEntity pag : data) {
          pag.setSelect(false);
        }
        provinceAdapter.getData().get(position).setSelect(true);
        provinceAdapter.notifyDataSetChanged();
        updaterCity(provinceAdapter.getData().get(position));
      }
    });
    // Cities are laid out two per row.
    city.setLayoutManager(new GridLayoutManager(activity, 2));
    city.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // City selection mirrors province selection: all flags are cleared and the clicked city
        // alone is marked before redrawing.
        List<LocationEntity> data = cityAdapter.getData();
        for (LocationEntity pag : data) {
          pag.setSelect(false);
        }
        LocationEntity locationEntity = cityAdapter.getData().get(position);
        locationEntity.setSelect(true);
        cityAdapter.notifyDataSetChanged();
        LocationEvent locationEvent = new LocationEvent(locationEntity);
        String province = locationEntity.getProvince();
        String city = locationEntity.getCity();
        // Province and city are written back with their own values, and area is set to the city
        // name.
        locationEntity.setCity(city);
        locationEntity.setProvince(province);
        locationEntity.setArea(city);
        // The event is posted sticky on the default EventBus, so a subscriber that registers after
        // this fragment is gone still gets the latest choice.
        EventBus.getDefault().postSticky(locationEvent);
        removeSelf();
      }
    });
  }


  /**
   * The arguments bundle is empty, so the fragment takes no parameters.
   */
  public static AreaSelectFragment newInstance() {

    Bundle arg = new Bundle();

    AreaSelectFragment fragment = new AreaSelectFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override
  public void initData2() {
    super.initData2();
    // Both adapters start with no data, so the grids stay empty until the province response
    // arrives.
    provinceAdapter = new ProvinceAdapter(null);
    province.setAdapter(provinceAdapter);
    cityAdapter = new CityAdapter(null);
    city.setAdapter(cityAdapter);
    // Nothing is done on failure or error, so both lists stay empty in that case.
    JavaHttpRequest.getCitys(new HttpCallback<CityEntity>() {
      @Override
      public void onSuccess(BaseResponse<CityEntity> result) {
        // updaterPro may insert into this list, so the response list must be mutable.
        provinceList = result.getList();
        updaterPro(provinceList);
      }

      @Override
      public void onFailed(int code, String message) {

      }

      @Override
      public void onError(Throwable throwable) {

      }
    });
  }

  private void updaterPro(List<CityEntity> pagerList) {
    // The list must have at least one element, since get(0) is called unconditionally. The
    // current-area entry is added only when the first province and its children exist and
    // HomeFragment2 reports a non-empty area.
    if (pagerList.get(0) != null && pagerList.get(0).getChild() != null) {
      if (ObjectUtils.isNotEmpty(HomeFragment2.getArea())) {
        CityEntity cityEntity = new CityEntity();
        cityEntity.setShortName("当前地区");
        List<CityEntity.ChildBean> list = new ArrayList<>();
        CityEntity.ChildBean bean = new CityEntity.ChildBean();
        // "-1" is the code CityAdapter checks to show the location icon on this city.
        bean.setCode("-1");
        bean.setShortName(HomeFragment2.getArea());
        list.add(bean);
        cityEntity.setChild(list);
        provinceList.add(0, cityEntity);
      }
    }
    // pagerList is the same list as provinceList, so index 0 is the inserted "当前地区" entry when one was
    // added.
    pagerList.get(0).setSelect(true);
    // Loading the provinces and building the grid from index 0 shows the first province's cities
    // without a click. For example, when a current area was inserted, the grid opens showing just
    // that one city.
    provinceAdapter.setNewData(provinceList);
    updaterCity(provinceList.get(0));
  }

  private void updaterCity(CityEntity proEntity) {
    // Each child becomes a new, unselected LocationEntity carrying the city name, its code as ad
    // code and the province's short name. Because the entities are new, no selection carries over
    // between provinces.
    List<LocationEntity> list = new ArrayList<>();
    // A province without children empties the grid and returns early.
    if (proEntity.getChild() == null) {
      cityAdapter.setNewData(list);
      return;
    }
    for (CityEntity.ChildBean bean : proEntity.getChild()) {
      LocationEntity locationEntity = new LocationEntity();
      locationEntity.setCity(bean.getShortName());
      locationEntity.setAdCode(bean.getCode());
      locationEntity.setProvince(proEntity.getShortName());
      locationEntity.setSelect(false);
      list.add(locationEntity);
    }
    cityAdapter.setNewData(list);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_area_select;
  }
}

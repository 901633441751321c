/*
 * Drives a two-pane province and city picker shown inside an ExpandTypeSelectLayout popup.
 * showViewData wires the province list, the city grid and the reset and confirm buttons. On its
 * first call it creates both adapters and fetches the tender parameters, which updaterPro loads
 * into the province adapter and updaterCity turns into city rows. Selection state lives on the
 * CityEntity.ChildBean objects held by the province adapter and is mirrored onto LocationEntity
 * rows in the city adapter, while province labels are rewritten to show a count or "(全省)". Confirm
 * collects the selected names, removes duplicates, joins them with commas and passes them to the
 * listener.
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
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ExpandLocationSelect1 {

    private Context context;

    /**
     * Receives either the comma-joined selection from confirm or the literal "全国".
     */
    private ExpandTypeSelectLayout.DatabaseTypeListener listener;

    /**
     * Holds rows for the province currently shown; its data is replaced on every province click.
     */
    private CityAdapter cityAdapter;

    /**
     * Holds every province entry. It is created once in showViewData, and that null check decides
     * whether a fetch starts.
     */
    private ProvinceAdapter provinceAdapter;

    private List<LocationEntity> cityData;

    private FirmCateEntity firmCateEntity;

    /**
     * Plain labels captured before any suffix is appended, in the same order as the province
     * adapter data, so provinceNames.get(index) restores a label after "(2)" or "(全省)" was added.
     */
    private List<String> provinceNames = new ArrayList<>();//省份原始名称

    /**
     * Count of distinct selected child names in the current province; set back to 0 on reset, on
     * "全部" and on "全国".
     */
    private int citySelectNum = 0;

    private LocationEntity locationEntity;

    /**
     * Defaults to 0, which matches updaterPro showing the first province's cities before any
     * province click.
     */
    private int index;//选中省份索引

    private List<String> proviceList;

    private ExpandTypeSelectLayout selectLayout;

    private String selectCity = "";


    /**
     * Only stores collaborators; no views or data exist until showViewData runs.
     */
    public ExpandLocationSelect1(Context context, ExpandTypeSelectLayout.DatabaseTypeListener listener, ExpandTypeSelectLayout selectLayout) {
        this.context = context;
        this.listener = listener;
        this.selectLayout = selectLayout;
    }

    /**
     * Handles only the success path; the response replaces firmCateEntity and rebuilds both lists,
     * creating new entries and dropping the previous selections.
     */
    private void getCooperationCate() {
        JavaHttpRequest.getTenderParameter(new HttpCallback<FirmCateEntity>() {
            @Override
            public void onSuccess(BaseResponse<FirmCateEntity> response) {
                firmCateEntity = response.getObject();
                updaterPro(firmCateEntity);
            }
        });
    }

    /**
     * Rewrites the given list in place with its distinct elements and returns that same list;
     * order follows HashSet iteration, so ["A","B","A"] becomes two elements in no guaranteed
     * order.
     */
    public static List removeDuplicate(List list) {//取出重复元素
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }


    /**
     * Each child becomes a new row whose select flag is copied from the bean, so the grid shows
     * the stored selection. Row positions equal child positions, which the city click handler
     * relies on to update both objects.
     */
    private void updaterCity(CityEntity proEntity) {
//将省的数据全部放到城市现实里
        List<LocationEntity> list = new ArrayList<>();
        for (CityEntity.ChildBean bean : proEntity.getChild()) {
            locationEntity = new LocationEntity();
            locationEntity.setCity(bean.getShortName());
            locationEntity.setProvince(proEntity.getShortName());
            locationEntity.setAdCode(bean.getCode());
            locationEntity.setSelect(bean.getSelect());
            list.add(locationEntity);
        }
        cityAdapter.setNewData(list);
    }

    /**
     * When HomeFragment2.getArea() is non-empty, a synthetic "当前地区" province with one child coded
     * "-1" is put at the front. The first entry is then marked selected and its cities are shown.
     */
    private void updaterPro(FirmCateEntity cateEntity) {

        if (cateEntity.getCity().get(0) != null && cateEntity.getCity().get(0).getChild() != null) {
            if (ObjectUtils.isNotEmpty(HomeFragment2.getArea())) {
                CityEntity entity = new CityEntity();
                entity.setShortName("当前地区");
                List<CityEntity.ChildBean> list = new ArrayList<>();
                CityEntity.ChildBean bean = new CityEntity.ChildBean();
                bean.setCode("-1");
                bean.setShortName(HomeFragment2.getArea());
                list.add(bean);
                entity.setChild(list);
                firmCateEntity.getCity().add(0, entity);
            }
        }

        cateEntity.getCity().get(0).setSelect(true);
        // Names are captured here, before any click adds a suffix.
        provinceNames = new ArrayList<>();
        for (CityEntity entity : cateEntity.getCity()) {
            provinceNames.add(entity.getShortName());
        }
        provinceAdapter.setNewData(cateEntity.getCity());
        updaterCity(cateEntity.getCity().get(0));
    }

    /**
     * 展示数据
     *
     * @param view
     */
    public void showViewData(View view) {

        RecyclerView province = view.findViewById(R.id.province);
        RecyclerView city = view.findViewById(R.id.city);

        // Reset refetches instead of clearing flags, so every entry is replaced by fresh objects.
        view.findViewById(R.id.reset).setOnClickListener(view1 -> {
            citySelectNum =0;
            getCooperationCate();
        });

        // Walks every province's children, not just the one on screen, so selections made in
        // several provinces are all reported.
        view.findViewById(R.id.determine).setOnClickListener(view1 -> {
            proviceList = new ArrayList<>();
            for (int i = 0; i < provinceAdapter.getData().size(); i++) {
                for (int j = 0; j < provinceAdapter.getData().get(i).getChild().size(); j++) {
                    // A selected "全部" child adds the province name only when the label carries
                    // "(全省)"; any other selected child adds its own name.
                    if (provinceAdapter.getData().get(i).getChild().get(j).getSelect() && provinceAdapter.getData().get(i).getChild().get(j).getShortName().equals("全部")) {
                        if (provinceAdapter.getData().get(i).getShortName().contains("(全省)")) {
                            // Strips the 4-character "(全省)" suffix, e.g. "广东(全省)" becomes "广东".
                            // Only the reported value is changed, the shown entry keeps its label.
                            String shortName = provinceAdapter.getData().get(i).getShortName();
                            proviceList.add(shortName.substring(0, shortName.length() - 4));
                        }
                    } else if (provinceAdapter.getData().get(i).getChild().get(j).getSelect() && !provinceAdapter.getData().get(i).getChild().get(j).getShortName().equals("全部"))
                        proviceList.add(provinceAdapter.getData().get(i).getChild().get(j).getShortName());
                }
            }
            StringBuilder builder = new StringBuilder();
            if (ObjectUtils.isNotEmpty(proviceList) && proviceList.size() != 0) {
                List list = removeDuplicate(proviceList);
                for (int i = 0; i < list.size(); i++) {
                    builder.append(((String) list.get(i)).trim());
                    builder.append(",");
                }
                // Drops the trailing comma, e.g. "广州,深圳," becomes "广州,深圳".
                selectCity = builder.substring(0, builder.length() - 1);
                this.listener.onItemSelect(selectCity);
                selectLayout.dismiss();
            } else {
                // With nothing selected the popup stays open.
                ToastUtil.showToastCenter("请选择城市");
            }
        });

        locationEntity = new LocationEntity();
        province.setLayoutManager(new LinearLayoutManager(context));//省
        // Single-select highlight: every province is cleared, the clicked one is marked, and its
        // children rebuild the grid before index is updated.
        province.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CityEntity entity : provinceAdapter.getData()) {
                    entity.setSelect(false);
                }
                provinceAdapter.getData().get(position).setSelect(true);
                provinceAdapter.notifyDataSetChanged();
                updaterCity(provinceAdapter.getData().get(position));
                index = position;
            }
        });
        city.setLayoutManager(new GridLayoutManager(context, 2));
        city.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This fetch only replaces firmCateEntity when it returns; neither adapter is
                // touched by it.
                JavaHttpRequest.getTenderParameter(new HttpCallback<FirmCateEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<FirmCateEntity> response) {
                        firmCateEntity = response.getObject();

                        if (firmCateEntity.getCity().get(0) != null && firmCateEntity.getCity().get(0).getChild() != null) {
                            if (ObjectUtils.isNotEmpty(HomeFragment2.getArea())) {
                                CityEntity entity = new CityEntity();
                                entity.setShortName("当前地区");
                                List<CityEntity.ChildBean> list = new ArrayList<>();
                                CityEntity.ChildBean bean = new CityEntity.ChildBean();
                                bean.setCode("-1");
                                bean.setShortName(HomeFragment2.getArea());
                                list.add(bean);
                                entity.setChild(list);
                                // Inserting the same "当前地区" entry at 0 keeps firmCateEntity
                                // indexes aligned with the province list.
                                firmCateEntity.getCity().add(0, entity);
                            }
                        }
                    }
                });


                cityData = cityAdapter.getData();
                locationEntity = cityAdapter.getData().get(position);
                // The "全部" branch toggles row 0 in both the grid and the bean and clears every
                // other row. Example: with "全部" switched on, "广东" is relabelled "广东(全省)";
                // switching it off restores "广东".
                if (locationEntity.getCity().equals("全部")) {

                    for (int i = 0; i < cityData.size(); i++) {
                        if (i == 0) {
                            cityData.get(0).setSelect(!cityData.get(0).isSelect());
                            provinceAdapter.getData().get(index).getChild().get(0).setSelect(!provinceAdapter.getData().get(index).getChild().get(0).getSelect());
                            if (cityData.get(0).isSelect())
                                provinceAdapter.getData().get(index).setShortName(provinceNames.get(index) + "(全省)");
                            else
                                provinceAdapter.getData().get(index).setShortName(provinceNames.get(index));
                        } else {
                            cityData.get(i).setSelect(false);
                            provinceAdapter.getData().get(index).getChild().get(i).setSelect(false);
                        }
                    }
                    citySelectNum = 0;

                } else {

                    // Both labels are compared because the current area entry may already carry
                    // its "(1)" suffix.
                    if (provinceAdapter.getData().get(index).getShortName().equals("当前地区") || provinceAdapter.getData().get(index).getShortName().equals("当前地区(1)")) {

                        cityData.get(position).setSelect(!cityData.get(position).isSelect());

                        provinceAdapter.getData().get(index).getChild().get(position).setSelect(!provinceAdapter.getData().get(index).getChild().get(position).getSelect());
                        // The current area label reflects only row 0, giving "当前地区(1)" or the
                        // plain name.
                        if (cityData.get(0).isSelect()) {
                            provinceAdapter.getData().get(0).setShortName("当前地区" + "(1)");
                        } else
                            provinceAdapter.getData().get(0).setShortName("当前地区");

                    } else {


                        // "全国" bypasses confirm: a refetch clears the state, the value is reported
                        // directly and the popup closes.
                        if (locationEntity.getCity().equals("全国")) {

                            citySelectNum = 0;
                            getCooperationCate();
                            listener.onItemSelect("全国");
                            selectLayout.dismiss();

                        } else {
                            // Picking a specific city first deselects the "全部" row in both the
                            // grid and the bean.
                            cityAdapter.getData().get(0).setSelect(false);
                            provinceAdapter.getData().get(index).getChild().get(0).setSelect(false);
                            // The bean is toggled only for positions other than 0, while the row
                            // object is toggled below in every case.
                            if (position != 0)
                                provinceAdapter.getData().get(index).getChild().get(position).setSelect(!provinceAdapter.getData().get(index).getChild().get(position).getSelect());
                            locationEntity.setSelect(!locationEntity.isSelect());
                            // Selected children are keyed by short name, so duplicate names count
                            // once. Example: "广州" and "深圳" selected gives citySelectNum 2 and the
                            // label "广东(2)".
                            Map<String, Boolean> map = new HashMap<>();
                            for (CityEntity.ChildBean entity : provinceAdapter.getData().get(index).getChild()) {
                                if (entity.getSelect()) {
                                    map.put(entity.getShortName(), entity.getSelect());
                                }
                            }
                            citySelectNum = map.size();

                            if (citySelectNum == 0)
                                provinceAdapter.getData().get(index).setShortName(provinceNames.get(index));
                            else {
                                provinceAdapter.getData().get(index).setShortName(provinceNames.get(index) + "(" + citySelectNum + ")");
                            }
                        }
                    }
                }

                // Both adapters are refreshed because a city click can change row checks and the
                // province label.
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });

        // Later calls reuse the existing adapters and their selection state without fetching
        // again.
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(null);
            cityAdapter = new CityAdapter(null);
            getCooperationCate();
        }

        province.setAdapter(provinceAdapter);

        city.setAdapter(cityAdapter);

    }



}

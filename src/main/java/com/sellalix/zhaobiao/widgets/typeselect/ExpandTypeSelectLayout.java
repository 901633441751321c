/*
 * Hosts the drop-down filter panels of a search screen inside one overlay layout. openChooseView
 * takes a DatabaseType, clears the overlay, shows it and builds the matching panel; a tap on the
 * overlay background or a confirmed choice hides it again. Single- and multi-choice list panels
 * keep their items per type in typeListHashMap and fill them lazily: an empty list triggers
 * getCooperationCate, which picks a server request by type, stores the reply in firmCateEntity or
 * aptitudesEntity and hands over to loadData. loadData writes into the shared entityList and
 * mTypeAdapter only while the reply's type is still currentType, so openChooseView sets
 * currentType before a panel starts its request. The other panels go to helper objects that
 * receive the listener and this layout, are built once, and are kept in fields or maps.
 */
package com.sellalix.zhaobiao.widgets.typeselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.AptitudesEntity;
import com.sellalix.zhaobiao.bean.CityEntity;
import com.sellalix.zhaobiao.bean.ExpandTypeEntity;
import com.sellalix.zhaobiao.bean.FirmCateEntity;
import com.sellalix.zhaobiao.bean.LocationEntity;
import com.sellalix.zhaobiao.bean.TypeEntity;
import com.sellalix.zhaobiao.location.LocationHelper;
import com.sellalix.zhaobiao.location.LocationObserver;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.AnimationUtil;
import com.sellalix.zhaobiao.widgets.typeselect.adapter.ExpandLocationAdapter;
import com.sellalix.zhaobiao.widgets.typeselect.subselect.ExpandEnterpriseTypeSubSelect;
import com.sellalix.zhaobiao.widgets.typeselect.subselect.ExpandLocationSelect;
import com.sellalix.zhaobiao.widgets.typeselect.subselect.ExpandLocationSelect1;
import com.sellalix.zhaobiao.widgets.typeselect.subselect.ExpandTimeSelect;
import com.sellalix.zhaobiao.widgets.typeselect.subselect.ExpandTypeSubSelect;
import com.sellalix.zhaobiao.widgets.typeselect.subselect.UserCustomSelect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Visibility is the open or closed state: show and dismiss only switch between VISIBLE and GONE.
 * Each opening replaces all children with a freshly inflated panel, while item lists, helpers and
 * the location helper outlive the panels.
 */
public class ExpandTypeSelectLayout extends FrameLayout {

    /**
     * Adapters of the most recently built location list and type list. loadData refreshes these
     * fields, so a reply is shown in the panel that was built last.
     */
    private ExpandLocationAdapter mTypeLocationAdapter, mTypeAdapter;
    /**
     * Labels of the location panel bound last; the LocationHelper observer writes to whichever
     * labels these fields hold when the fix arrives.
     */
    private TextView mTvLocCity, mTvLocRefresh;
    private LocationHelper locationHelper;
    /**
     * entityList points at the item list of the type panel built last, which is one of the lists
     * in typeListHashMap. entityLocationList is created once and then kept, so the location items
     * and their marks survive reopening.
     */
    private List<ExpandTypeEntity> entityList, entityLocationList;
    /**
     * Type of the panel opened last. loadData discards replies for any other type, and
     * openChooseView compares against it to close the overlay when the same panel is asked for
     * again.
     */
    private DatabaseType currentType;
    /**
     * One item list per type, created empty on first opening. Because the same list object is
     * reused, marks persist between openings, and a list emptied by reset is fetched again on the
     * next opening.
     */
    private Map<DatabaseType, List<ExpandTypeEntity>> typeListHashMap = new HashMap<>();
    /**
     * Helpers cached per type, so the title list and listener passed on the first opening of a
     * type stay in use for later openings.
     */
    private Map<DatabaseType, ExpandTypeSubSelect> subSelectHashMap = new HashMap<>();
    private Map<DatabaseType, ExpandEnterpriseTypeSubSelect> subEnterpriseSelectHashMap = new HashMap<>();
    /**
     * Province from the last successful location fix. Empty means none is known, and the
     * current-location label then ignores taps.
     */
    private String mCity = "";
    /**
     * Each new reply from a request overwrites one of these two fields, and loadData reads it
     * right after, within the same success callback.
     */
    private AptitudesEntity aptitudesEntity;
    private FirmCateEntity firmCateEntity;
    private Context context;
    /**
     * Names marked in the multi-choice panel, rebuilt on each confirm; null until the first
     * confirm.
     */
    public List<String> selectedList;
    public ExpandLocationSelect locationSelect;
    public ExpandLocationSelect1 locationSelect1;
    public ExpandTimeSelect timeSelect;
    public UserCustomSelect userCustomSelect;

    /**
     * Prefetches through getCooperationCate(ALL), which takes the tender-parameter request;
     * because ALL never matches an opened panel, the reply only lands in firmCateEntity.
     */
    public ExpandTypeSelectLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        getCooperationCate(DatabaseType.ALL);
    }

    /**
     * The constructor LayoutInflater uses when the layout comes from XML; it prefetches like the
     * one-argument constructor.
     */
    public ExpandTypeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getCooperationCate(DatabaseType.ALL);
    }

    /**
     * Unlike the two shorter constructors, this one and the next start no prefetch.
     */
    public ExpandTypeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ExpandTypeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    //搜索企业条件合作板块获取
    private void getCooperationCate(DatabaseType databaseType) {
        // Each branch maps a group of types to one request. The reply is stored in the shared
        // entity field, and loadData is called with the type that asked, so a reply arriving after
        // the user has switched panels is dropped there. The failure and error handlers do
        // nothing: the list stays empty, and the next opening of that panel requests again.
        if (databaseType == DatabaseType.ENTERPRISE_INDUSTRY) {
            JavaHttpRequest.getEnterpriseParameter(new HttpCallback<FirmCateEntity>() {
                @Override
                public void onSuccess(BaseResponse<FirmCateEntity> response) {
                    firmCateEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else if (databaseType == DatabaseType.MONTH || databaseType == DatabaseType.MAJOR || databaseType == DatabaseType.BUILDER_GRADLE) {
            // MONTH, MAJOR and BUILDER_GRADLE read their options from this reply's FirmCateEntity.
            JavaHttpRequest.getParameter(new HttpCallback<FirmCateEntity>() {
                @Override
                public void onSuccess(BaseResponse<FirmCateEntity> response) {
                    firmCateEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else if (databaseType == DatabaseType.GRADLE || databaseType == DatabaseType.INTETYPE) {
            // GRADLE and INTETYPE read from an AptitudesEntity, as do the winning-bid,
            // joining-industry and plan branches below.
            JavaHttpRequest.aptitudesGetParameter(new HttpCallback<AptitudesEntity>() {
                @Override
                public void onSuccess(BaseResponse<AptitudesEntity> response) {
                    aptitudesEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });

        } else if (databaseType == DatabaseType.BIDWIN_MONEYS || databaseType == DatabaseType.BIDWIN_PHONES || databaseType == DatabaseType.BIDWIN_TIMES) {
            JavaHttpRequest.getWinbidParameter(new HttpCallback<AptitudesEntity>() {
                @Override
                public void onSuccess(BaseResponse<AptitudesEntity> response) {
                    aptitudesEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else if (databaseType == DatabaseType.JOINING_INDUSTRY) {
            JavaHttpRequest.getCityAndIndustry(new HttpCallback<AptitudesEntity>() {
                @Override
                public void onSuccess(BaseResponse<AptitudesEntity> response) {
                    aptitudesEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else if (databaseType == DatabaseType.BUILTREGION || databaseType == DatabaseType.BUILTTYPE) {
            JavaHttpRequest.getConditionByPlan(new HttpCallback<AptitudesEntity>() {
                @Override
                public void onSuccess(BaseResponse<AptitudesEntity> response) {
                    aptitudesEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else if (databaseType == DatabaseType.VIPTYPE || databaseType == DatabaseType.VIPNAME) {
            // Both VIP types share one request that fills firmCateEntity; only onSuccess is given
            // here.
            JavaHttpRequest.getVipTopInfo(new HttpCallback<FirmCateEntity>() {
                @Override
                public void onSuccess(BaseResponse<FirmCateEntity> response) {
                    firmCateEntity = response.getObject();
                    loadData(databaseType);
                }
            });

        } else {
            // Fallback for all remaining types, among them ALL, LOCATION, MONEY, TIME, TYPE,
            // TYPEMORE and the fixed lists YEAR, OPENTYPE, SORT and PURCHASE. The fixed lists
            // ignore the reply's content in loadData, but they are still filled only after a
            // successful reply.
            JavaHttpRequest.getTenderParameter(new HttpCallback<FirmCateEntity>() {
                @Override
                public void onSuccess(BaseResponse<FirmCateEntity> response) {
                    firmCateEntity = response.getObject();
                    loadData(databaseType);
                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * @Description: 自定义类型选择
     */
    private void getCustomType(DatabaseTypeListener databaseTypeListener, String title, DatabaseType type) {
        // Builds a single-choice list panel for type. The list comes from typeListHashMap, created
        // empty on first use, and becomes entityList, so loadData can fill it when the request
        // started at the end returns.
        if (typeListHashMap.get(type) == null) {
            typeListHashMap.put(type, new ArrayList<>());
        }
        entityList = typeListHashMap.get(type);
        // With attachToRoot true, inflate adds the panel to this layout and returns this layout.
        // findViewById then searches the panel just added, which is the only child after initView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_type_list, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTypeAdapter = new ExpandLocationAdapter(entityList);
        // A tap clears every mark, marks the tapped item, and reports it through three listener
        // forms: name alone, value with name, and id with name, so a caller overrides only the
        // form it needs. Then the overlay closes. The position indexes entityList, which is the
        // list the adapter shows.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ExpandTypeEntity expandTypeEntity : entityList) {
                    expandTypeEntity.setSelect(false);
                }
                entityList.get(position).setSelect(true);
                databaseTypeListener.onItemSelect(entityList.get(position).getName());
                databaseTypeListener.onItemSelect(entityList.get(position).getValue(), entityList.get(position).getName());
                databaseTypeListener.onItemSelect(entityList.get(position).getMId(), entityList.get(position).getName());
                dismiss();
            }
        });
        recyclerView.setAdapter(mTypeAdapter);
        // Only an empty list is requested. A filled list is shown as cached, with its last marks.
        if (entityList.isEmpty()) {
            getCooperationCate(type);
        }
    }

    /**
     * @Description: 自定义类型选择(类型多选)
     */
    private void getCustomType1(DatabaseTypeListener databaseTypeListener, String title, DatabaseType type) {
        // Multi-choice variant of the list panel: taps only toggle marks, and nothing is reported
        // until the confirm button is pressed.
        if (typeListHashMap.get(type) == null) {
            typeListHashMap.put(type, new ArrayList<>());
        }
        entityList = typeListHashMap.get(type);
        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_type_list1, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTypeAdapter = new ExpandLocationAdapter(entityList);
        // Reset marks only the first item, which the tap handler below treats as the all-types
        // entry, and clears the rest.
        view.findViewById(R.id.reset).setOnClickListener(view1 -> {
            for (int i = 0; i < mTypeAdapter.getData().size(); i++) {
                if(i!=0){
                    mTypeAdapter.getData().get(i).setSelect(false);
                } else {
                    mTypeAdapter.getData().get(i).setSelect(true);
                }
            }
            mTypeAdapter.notifyDataSetChanged();
        });
        // Confirm joins the trimmed names of the marked items with commas and drops the final
        // comma: marked " A" and "B" give "A,B". With nothing marked, the label 全部类型 is sent
        // instead. The result goes to the one-argument listener form and to the two-argument form
        // with an empty first value.
        view.findViewById(R.id.determine).setOnClickListener(view1 -> {
            selectedList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mTypeAdapter.getData().size(); i++) {
                if (mTypeAdapter.getData().get(i).isSelect()){
                    selectedList.add(mTypeAdapter.getData().get(i).getName());
                }
            }
            String selectType;
            if (selectedList.size()>0){
                for (int i = 0; i < selectedList.size(); i++) {
                    stringBuilder.append(selectedList.get(i).trim()).append(",");
                }
                selectType = stringBuilder.substring(0,stringBuilder.length()-1);
            }else {
                selectType = "全部类型";
            }
            databaseTypeListener.onItemSelect(selectType);
            databaseTypeListener.onItemSelect("",selectType);
            dismiss();
        });
        // Tapping item 0 toggles it and clears all others; tapping any other item clears item 0
        // and toggles only itself. So item 0 is never marked together with another item, while
        // several other items can be marked at once.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position==0){
                    mTypeAdapter.getData().get(0).setSelect(!mTypeAdapter.getData().get(0).isSelect());
                    for (int i = 0; i < mTypeAdapter.getData().size(); i++){
                        if(i!=position){
                            mTypeAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }else {
                    mTypeAdapter.getData().get(0).setSelect(false);
                    for (int i = 0; i < mTypeAdapter.getData().size(); i++){
                        if(i==position){
                            mTypeAdapter.getData().get(i).setSelect(!mTypeAdapter.getData().get(i).isSelect());
                        }
                    }
                }
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mTypeAdapter);
        if (entityList.isEmpty()) {
            getCooperationCate(type);
        }
    }

    /**
     * Delegates to an ExpandTypeSubSelect kept per type. titleList and the listener are taken from
     * the first opening of that type, and each opening hands the helper the freshly inflated view.
     */
    private void getCustomListType(DatabaseTypeListener databaseTypeListener, List<String> titleList, DatabaseType type) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_list_type, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        ExpandTypeSubSelect subSelect = subSelectHashMap.get(type);
        if (subSelect == null) {
            subSelect = new ExpandTypeSubSelect(context, databaseTypeListener, type, titleList, this);
            subSelect.showViewData(view);
            subSelectHashMap.put(type, subSelect);
        }
        subSelect.showViewData(view);
    }

    /**
     * @Description: 自定义类型选择
     */
    private void getEnterpriseCustomListType(DatabaseTypeListener databaseTypeListener, DatabaseType type) {
        // Same scheme as getCustomListType but with ExpandEnterpriseTypeSubSelect, which takes no
        // title list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_list_type, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        ExpandEnterpriseTypeSubSelect subSelect = subEnterpriseSelectHashMap.get(type);
        if (subSelect == null) {
            subSelect = new ExpandEnterpriseTypeSubSelect(context, databaseTypeListener, type, this);
            subSelect.showViewData(view);
            subEnterpriseSelectHashMap.put(type, subSelect);
        }
        subSelect.showViewData(view);
    }

    /**
     * @Description: 地区选择
     */
    private void getLocationType(DatabaseTypeListener databaseTypeListener) {
        // Builds the region panel: a current-location label with a refresh control above the city
        // list. The city list is created on first use and kept for the layout's lifetime.
        if (entityLocationList == null) {
            entityLocationList = new ArrayList<>();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_location_list, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        mTvLocCity = view.findViewById(R.id.tv_location_city);
        mTvLocRefresh = view.findViewById(R.id.tv_location_refresh);
        // Taps on the location label count only once a province is known. The list entry with the
        // same name is marked (none is marked if no name matches), and the province is reported by
        // name.
        mTvLocCity.setOnClickListener(onClick -> {
            if (!ObjectUtils.isEmpty(mCity)) {
                for (ExpandTypeEntity expandTypeEntity : entityLocationList) {
                    expandTypeEntity.setSelect(expandTypeEntity.getName().equals(mCity));
                }
                databaseTypeListener.onItemSelect(mCity);
                dismiss();
            }
        });
        // Refresh clears the label and asks the helper to check the location permission; the
        // result comes back through the observer built in getLocation.
        mTvLocRefresh.setOnClickListener(onClick -> {
            mTvLocCity.setText("");
            getLocation().checkLocationPermission(context);
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTypeLocationAdapter = new ExpandLocationAdapter(entityLocationList);

        // Same single-choice flow as the type panels, but it reports only the name.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ExpandTypeEntity expandTypeEntity : entityLocationList) {
                    expandTypeEntity.setSelect(false);
                }
                entityLocationList.get(position).setSelect(true);
                databaseTypeListener.onItemSelect(entityLocationList.get(position).getName());
                dismiss();
            }
        });
        recyclerView.setAdapter(mTypeLocationAdapter);
        // A location lookup starts on every opening, whether or not the city list is cached.
        getLocation().initLocation();
        if (entityLocationList.isEmpty()) {
            // LOCATION falls to the tender-parameter request, and loadData fills the city list
            // from the city short names with the first one marked.
            getCooperationCate(DatabaseType.LOCATION);
        }
    }

    /**
     * Lazily creates one LocationHelper for the layout's lifetime; its observer updates mCity and
     * the labels of the panel bound last.
     */
    private LocationHelper getLocation() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(new LocationObserver<LocationEntity>() {
                @Override
                public void onFailed(String message) {
                    // On failure mCity is cleared, so the current-location label selects nothing.
                    mCity = "";
                    // Removes the refresh icon that loadCity sets and shows the prompt text in its
                    // place.
                    mTvLocRefresh.setCompoundDrawables(null, null, null, null);
                    mTvLocRefresh.setText("开启定位");
                    mTvLocCity.setText("全国");
                }

                @Override
                public void onSuccess(LocationEntity locationEntity) {
                    // Only the province is kept. It is what the location label shows, what a tap
                    // on it reports, and what it matches against city names.
                    mCity = locationEntity.getProvince();
                    loadCity();
                }
            });
        }
        return locationHelper;
    }

    /**
     * 展示全国城市选择
     *
     * @param databaseTypeListener 选择回调
     */
    private void getLocationSelect(DatabaseTypeListener databaseTypeListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_area_select, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        // Built once. Later calls keep the first listener and only pass the new view to
        // showViewData (once: a second call on one view doubles its tap listeners).
        if (locationSelect == null) {
            locationSelect = new ExpandLocationSelect(context, databaseTypeListener, this);
        }
        locationSelect.showViewData(view);
    }

    private void getLocationSelect1(DatabaseTypeListener databaseTypeListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_area_select1, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        // Built once. Later calls keep the first listener and only pass the new view to
        // showViewData (once: a second call on one view doubles its tap listeners, and a city tap
        // would toggle twice).
        if (locationSelect1 == null) {
            locationSelect1 = new ExpandLocationSelect1(context, databaseTypeListener, this);
        }
        locationSelect1.showViewData(view);
    }

    /**
     * 展示推送时间选择
     *
     * @param databaseTypeListener 选择回调
     */
    private void getPushTime(DatabaseTypeListener databaseTypeListener) {
        // Unlike the other panels, no fade-in is run on this one.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_push_time, this, true);
        // Built once. Later calls keep the first listener and only pass the new view to
        // showViewData (once, as above).
        if (timeSelect == null) {
            timeSelect = new ExpandTimeSelect(context, databaseTypeListener, this);
        }
        timeSelect.showViewData(view);
    }

    /**
     * Fills entityList and mTypeAdapter (entityLocationList and mTypeLocationAdapter for LOCATION)
     * for the panel now shown. A response for another type than currentType is dropped; its list
     * stays empty, so the next opening of that panel asks again. ALL has no case, so its response
     * is only kept in firmCateEntity.
     */
    private void loadData(DatabaseType currentType) {
        // The parameter shadows the field, so the comparison is against this.currentType, the
        // panel opened last.
        if (currentType != this.currentType) {
            return;
        }
        switch (currentType) {
            case MONTH:
                entityList.clear();
                // Most cases follow this pattern: the item id is the option's position, and only
                // position 0 starts marked. For example, options X, Y and Z become ids 0, 1 and 2,
                // with X marked.
                int index = 0;
                for (String cooperationCateStr : firmCateEntity.getTimesMap()) {
                    entityList.add(new ExpandTypeEntity(index, cooperationCateStr, index == 0));
                    index++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case MONEY:
                entityList.clear();
                int index_1 = 0;
                for (String cooperationCateStr : firmCateEntity.getTenderMoney()) {
                    entityList.add(new ExpandTypeEntity(index_1, cooperationCateStr, index_1 == 0));
                    index_1++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case TYPE:
                entityList.clear();
                int index_2 = 0;
                for (TypeEntity cooperationCateStr : firmCateEntity.getType()) {
                    // TYPE and TYPEMORE keep the server's id instead of the position, and they
                    // still mark only the first entry.
                    entityList.add(new ExpandTypeEntity(cooperationCateStr.getId(), cooperationCateStr.getName(), index_2 == 0));
                    index_2++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case TYPEMORE:
                entityList.clear();
                int index_8 = 0;
                for (TypeEntity cooperationCateStr : firmCateEntity.getType()) {
                    entityList.add(new ExpandTypeEntity(cooperationCateStr.getId(), cooperationCateStr.getName(), index_8 == 0));
                    index_8++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case YEAR:
                entityList.clear();
                // All six fixed year ranges start unmarked, so no entry shows as chosen until a
                // tap.
                boolean check_5 = false;
                entityList.add(new ExpandTypeEntity("-1", "全部时间", check_5));
                entityList.add(new ExpandTypeEntity("1", "1年内", check_5));
                entityList.add(new ExpandTypeEntity("2", "1-5年", check_5));
                entityList.add(new ExpandTypeEntity("3", "5-10年", check_5));
                entityList.add(new ExpandTypeEntity("4", "10-15年", check_5));
                entityList.add(new ExpandTypeEntity("5", "15年以上", check_5));
                mTypeAdapter.setNewData(entityList);
                break;
            case LOCATION://城市
                entityLocationList.clear();
                int index_3 = 0;
                for (CityEntity string : firmCateEntity.getCity()) {
                    // City items carry the short name, which is also what a tap reports.
                    entityLocationList.add(new ExpandTypeEntity(index_3, string.getShortName(), index_3 == 0));
                    index_3++;
                }
                mTypeLocationAdapter.setNewData(entityLocationList);
                break;
            case ENTERPRISE_INDUSTRY:
                entityList.clear();
                int index_4 = 0;
                for (String cooperationCateStr : firmCateEntity.getIndustryMap()) {
                    entityList.add(new ExpandTypeEntity(index_4, cooperationCateStr, index_4 == 0));
                    index_4++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case OPENTYPE:
                entityList.clear();
                // Fixed list; the reply is not read, and the first entry starts marked.
                entityList.add(new ExpandTypeEntity("0", "全部公告", true));
                entityList.add(new ExpandTypeEntity("1", "经营信息", false));
                entityList.add(new ExpandTypeEntity("2", "知识产权", false));
                entityList.add(new ExpandTypeEntity("3", "企业信用", false));
                entityList.add(new ExpandTypeEntity("4", "工商信息", false));
                entityList.add(new ExpandTypeEntity("5", "中标项目", false));
                entityList.add(new ExpandTypeEntity("6", "招标项目", false));
                entityList.add(new ExpandTypeEntity("7", "投标项目", false));
                mTypeAdapter.setNewData(entityList);
                break;
            case MAJOR:
                entityList.clear();
                int index_11 = 0;
                for (String cooperationCateStr : firmCateEntity.getIsteredmajorMap()) {
                    entityList.add(new ExpandTypeEntity(index_11, cooperationCateStr, index_11 == 0));
                    index_11++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case SORT:
                entityList.clear();
                // The four non-default orders share the value "1", so a listener tells them apart
                // by name.
                entityList.add(new ExpandTypeEntity("0", "默认排序", true));
                entityList.add(new ExpandTypeEntity("1", "金额降序", false));
                entityList.add(new ExpandTypeEntity("1", "金额升序", false));
                entityList.add(new ExpandTypeEntity("1", "时间降序", false));
                entityList.add(new ExpandTypeEntity("1", "时间升序", false));
                mTypeAdapter.setNewData(entityList);
                break;
            case TIME:
                entityList.clear();
                int index_5 = 0;
                for (String cooperationCateStr : firmCateEntity.getMoneySort()) {
                    // Here the fourth option (position 3) starts marked instead of the first.
                    entityList.add(new ExpandTypeEntity(index_5, cooperationCateStr, index_5 == 3));
                    index_5++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case GRADLE:
                entityList.clear();
                int index_6 = 0;
                // Read from aptitudesEntity, not from firmCateEntity.
                for (String cooperationCateStr : aptitudesEntity.getGradeMap()) {
                    entityList.add(new ExpandTypeEntity(index_6, cooperationCateStr, index_6 == 0));
                    index_6++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case INTETYPE:
                entityList.clear();
                int index_7 = 0;
                for (String cooperationCateStr : aptitudesEntity.getTypeMap()) {
                    entityList.add(new ExpandTypeEntity(index_7, cooperationCateStr, index_7 == 0));
                    index_7++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case BUILDER_GRADLE:
                entityList.clear();
                int index_10 = 0;
                // Uses the same gradeMap name as GRADLE but reads it from firmCateEntity, which
                // the getParameter request fills.
                for (String cooperationCateStr : firmCateEntity.getGradeMap()) {
                    entityList.add(new ExpandTypeEntity(index_10, cooperationCateStr, index_10 == 0));
                    index_10++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case VIPNAME:
                entityList.clear();
                int index_9 = 0;
                for (String cooperationCateStr : firmCateEntity.getProjectTypeList()) {
                    entityList.add(new ExpandTypeEntity(index_9, cooperationCateStr, index_9 == 0));
                    index_9++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case BIDWIN_MONEYS:
                entityList.clear();
                int index_13 = 0;
                for (String cooperationCateStr : aptitudesEntity.getMoneys()) {
                    entityList.add(new ExpandTypeEntity(index_13, cooperationCateStr, index_13 == 0));
                    index_13++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case BIDWIN_PHONES:
                entityList.clear();
                int index_14 = 0;
                for (String cooperationCateStr : aptitudesEntity.getPhones()) {
                    entityList.add(new ExpandTypeEntity(index_14, cooperationCateStr, index_14 == 0));
                    index_14++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case BIDWIN_TIMES:
                entityList.clear();
                int index_15 = 0;
                for (String cooperationCateStr : aptitudesEntity.getTimes()) {
                    entityList.add(new ExpandTypeEntity(index_15, cooperationCateStr, index_15 == 0));
                    index_15++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case PURCHASE:
                entityList.clear();
                // Fixed list of purchase time ranges; the reply is not read, and the first entry
                // starts marked.
                entityList.add(new ExpandTypeEntity("0", "全部时间", true));
                entityList.add(new ExpandTypeEntity("1", "3日内", false));
                entityList.add(new ExpandTypeEntity("2", "7日内", false));
                entityList.add(new ExpandTypeEntity("3", "1个月内", false));
                entityList.add(new ExpandTypeEntity("4", "3个月内", false));
                mTypeAdapter.setNewData(entityList);
                break;
            case JOINING_INDUSTRY:
                entityList.clear();
                int index_16 = 0;
                for (String cooperationCateStr : aptitudesEntity.getIndustry()) {
                    entityList.add(new ExpandTypeEntity(index_16, cooperationCateStr, index_16 == 0));
                    index_16++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case BUILTREGION:
                entityList.clear();
                int index_17 = 0;
                for (String cooperationCateStr : aptitudesEntity.getRegion()) {
                    entityList.add(new ExpandTypeEntity(index_17, cooperationCateStr, index_17 == 0));
                    index_17++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case BUILTTYPE:
                entityList.clear();
                int index_18 = 0;
                for (String cooperationCateStr : aptitudesEntity.getType()) {
                    entityList.add(new ExpandTypeEntity(index_18, cooperationCateStr, index_18 == 0));
                    index_18++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
            case VIPTYPE:
                entityList.clear();
                int index_19 = 0;
                // Filled from the VIP request's reply, which VIPNAME also uses through a different
                // list.
                for (String cooperationCateStr : firmCateEntity.getTypeList()) {
                    entityList.add(new ExpandTypeEntity(index_19, cooperationCateStr, index_19 == 0));
                    index_19++;
                }
                mTypeAdapter.setNewData(entityList);
                break;
        }
    }

    /**
     * 重置 所有数据
     */
    public void reset(){
        // Clears the location list and the list of the type panel built last. The same list
        // objects stay in use, so those panels fetch again when next opened. Other cached type
        // lists and the helpers keep their contents.
        if(entityLocationList!=null){
            entityLocationList.clear();
        }
        if(entityList!=null){
            entityList.clear();
        }
    }

    /**
     * 显示用户自定义词汇
     *
     * @param databaseTypeListener 选择回调
     */
    public void showUserCustomWord(DatabaseTypeListener databaseTypeListener) {
        // Acts as a toggle: any visible panel, not only this one, is closed by the call.
        // currentType is left unchanged, so opening that earlier type while this panel is visible
        // closes the overlay.
        if (getVisibility() == VISIBLE) {
            dismiss();
            return;
        } else {
            show();
        }
        removeAllViews();
        setOnClickListener(view -> dismiss());
        // Uses the single-list layout of the type panels, filled by UserCustomSelect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expand_type_list, this, true);
        AnimationUtil.doAnimationFadeIn(view);
        // Built once. Later calls keep the first listener and only pass the new view to
        // showViewData (once, as above).
        if (userCustomSelect == null) {
            userCustomSelect = new UserCustomSelect(context, databaseTypeListener, this);
        }
        userCustomSelect.showViewData(view);
    }

    private void loadCity() {
        // Called after a successful fix; it writes to the labels bound by the last location panel.
        mTvLocCity.setText(mCity);
        Drawable nav_up = context.getResources().getDrawable(R.mipmap.ic_refresh_blue);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mTvLocRefresh.setCompoundDrawables(nav_up, null, null, null);
        mTvLocRefresh.setText("刷新");
    }

    public void openChooseView(DatabaseType databaseType, DatabaseTypeListener databaseTypeListener) {
        // Opening the type already shown closes the overlay instead. Any other type replaces the
        // shown panel directly, even while the overlay is visible.
        if (currentType != null && currentType.equals(databaseType) && getVisibility() == VISIBLE) {
            dismiss();
            return;
        } else {
            currentType = databaseType;
        }
        initView();
        // ALL is the only type without a case here; opening it leaves the overlay shown with no
        // panel.
        switch (databaseType) {
            case LOCATION:
                getLocationType(databaseTypeListener);
                break;
            case LOCATION_CITY:
                getLocationSelect(databaseTypeListener);
                break;
            case LOCATION_CITY1:
                getLocationSelect1(databaseTypeListener);
                break;
            case MONEY:
                getCustomType(databaseTypeListener, "金额", DatabaseType.MONEY);
                break;
            case TIME:
                getCustomType(databaseTypeListener, "时间", DatabaseType.TIME);
                break;
            case TYPE:
                getCustomType(databaseTypeListener, "公告类型", DatabaseType.TYPE);
                break;
            case TYPEMORE:
                getCustomType1(databaseTypeListener, "公告类型", DatabaseType.TYPEMORE);
                break;
            case OPENTYPE:
                getCustomType(databaseTypeListener, "对手监控公告类型", DatabaseType.OPENTYPE);
                break;
            case YEAR:
                getCustomType(databaseTypeListener, "时间", DatabaseType.YEAR);
                break;
            case MONTH:
                getCustomType(databaseTypeListener, "时间", DatabaseType.MONTH);
                break;
            case INTETYPE:
                getCustomType(databaseTypeListener, "资质类别", DatabaseType.INTETYPE);
                break;
            case GRADLE:
                getCustomType(databaseTypeListener, "资质等级", DatabaseType.GRADLE);
                break;
            case SORT:
                getCustomType(databaseTypeListener, "排序", DatabaseType.SORT);
                break;
            case MAJOR:
                getCustomType(databaseTypeListener, "专业分类", DatabaseType.MAJOR);
                break;
            case BUILDER_GRADLE:
                getCustomType(databaseTypeListener, "等级", DatabaseType.BUILDER_GRADLE);
                break;
            case BIDWIN_PHONES:
                getCustomType(databaseTypeListener, "中标查询有无电话", DatabaseType.BIDWIN_PHONES);
                break;
            case BIDWIN_TIMES:
                getCustomType(databaseTypeListener, "中标查询时间", DatabaseType.BIDWIN_TIMES);
                break;
            case BIDWIN_MONEYS:
                getCustomType(databaseTypeListener, "中标查询金额", DatabaseType.BIDWIN_MONEYS);
                break;
            case PURCHASE:
                getCustomType(databaseTypeListener, "政企采购时间", DatabaseType.PURCHASE);
                break;
            case JOINING_INDUSTRY:
                getCustomType(databaseTypeListener, "加入供应商行业筛选类型", DatabaseType.JOINING_INDUSTRY);
                break;
            case BUILTREGION:
                getCustomType(databaseTypeListener, "项目类型", DatabaseType.BUILTREGION);
                break;
            case BUILTTYPE:
                getCustomType(databaseTypeListener, "审批类型", DatabaseType.BUILTTYPE);
                break;
            case ENTERPRISE_SORT:
                getEnterpriseCustomListType(databaseTypeListener, DatabaseType.ENTERPRISE_SORT);
                break;
            case ENTERPRISE_INDUSTRY:
                getCustomType(databaseTypeListener, "行业分类", DatabaseType.ENTERPRISE_INDUSTRY);
                break;
            case MONEY_SORT:
                getCustomListType(databaseTypeListener, new ArrayList<>(Arrays.asList("招标金额", "招标金额排序模式")), DatabaseType.MONEY_SORT);
                break;
            case VIPTYPE:
                getCustomType(databaseTypeListener, "VIP类型", DatabaseType.VIPTYPE);
                break;
            case VIPNAME:
                getCustomType(databaseTypeListener, "VIP名称", DatabaseType.VIPNAME);
                break;
            case MODE1:
                getCustomListType(databaseTypeListener, new ArrayList<>(Arrays.asList("搜索模式", "检索内容", "发布时间")), DatabaseType.MODE1);
                break;
            case MODE:
                getCustomListType(databaseTypeListener, new ArrayList<>(Arrays.asList("检索内容", "发布时间")), DatabaseType.MODE);
                break;
            case MODE2:
                getCustomListType(databaseTypeListener, new ArrayList<>(Arrays.asList("搜索模式", "发布时间")), DatabaseType.MODE2);
                break;
            case PUSH_TIME:
                getPushTime(databaseTypeListener);
                break;
        }
    }


    /**
     * Every panel inflates into this layout, so removeAllViews keeps exactly one panel on screen
     * per opening.
     */
    private void initView() {
        show();
        removeAllViews();
        // The listener is on the overlay itself, so a tap on the area the panel does not take
        // closes it.
        setOnClickListener(view -> dismiss());
    }


    private void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Only hides the layout. Cached lists, helpers and the location helper stay, so a later
     * opening restores marks and reuses helpers.
     */
    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * One value per filter panel. It picks the panel in openChooseView, the request in
     * getCooperationCate and the fill rule in loadData. Here ALL is used only by the constructors'
     * prefetch.
     */
    public enum DatabaseType {
        ALL,
        LOCATION,
        MONEY,
        TIME,
        TYPE,
        YEAR,
        MONTH,
        MODE,
        MONEY_SORT,
        ENTERPRISE_SORT,
        ENTERPRISE_INDUSTRY,
        LOCATION_CITY,
        PUSH_TIME,
        GRADLE,
        INTETYPE,
        SORT,
        MAJOR,
        BUILDER_GRADLE,
        OPENTYPE,
        BIDWIN_PHONES,
        BIDWIN_TIMES,
        BIDWIN_MONEYS,
        PURCHASE,
        JOINING_INDUSTRY,
        BUILTREGION,
        BUILTTYPE,
        LOCATION_CITY1,
        TYPEMORE,
        MODE1,
        MODE2,
        VIPNAME,
        VIPTYPE;
    }

    /**
     * Callback with empty default methods, so a caller overrides only the forms it needs. The list
     * panels here call the single-name form together with one or more two-argument forms for the
     * same choice.
     */
    public static class DatabaseTypeListener {
        public void onItemSelect(String value) {
        }

        public void onItemSelect(ExpandTypeEntity expandTypeEntity) {
        }

        public void onItemSelect(List<ExpandTypeEntity> expandTypeEntityList) {
        }

        public void onItemSelect(String value, String value2) {
        }

        public void onItemSelect(int value, String value2) {
        }
    }
}

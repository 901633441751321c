/*
 * Gets a one-shot device location through the Baidu location SDK's LocationClient and hands it to
 * a LocationObserver as a LocationEntity. Callers either use the one-argument constructor, which
 * starts locating at once, or use the lifecycle constructor and later call
 * checkLocationPermission, requestPermission or initLocation, so that ON_DESTROY stops the client.
 * initLocation builds the client and registers a MyLocationListener, whose callbacks read and
 * write the helper's isReash flag and mLocationClient field. The listener trims province and city
 * names, passes success or failure through the observer's guarded Pre methods, and stops the
 * client once it has handled a result or a diagnostic message.
 */
package com.sellalix.zhaobiao.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellalix.zhaobiao.base.BaseApplication;
import com.sellalix.zhaobiao.bean.LocationEntity;

public class LocationHelper implements LifecycleObserver {
    /**
     * Receives results and failures, but only through onSuccessPre and onFailedPre, so an observer
     * that has seen ON_DESTROY drops them.
     */
    private LocationObserver<LocationEntity> locationObserver;
    /**
     * Starts true and is cleared by the first onReceiveLocation; nothing shown sets it back, so
     * one helper forwards at most one received location, even after initLocation builds a new
     * client.
     */
    private boolean isReash = true;
    /**
     * Null until initLocation runs, which is why stopLocation checks it first.
     */
    private LocationClient mLocationClient;

    /**
     * Starts locating immediately, without checking permission or registering with a lifecycle, so
     * no ON_DESTROY stops this client.
     */
    public LocationHelper(LocationObserver<LocationEntity> locationObserver) {
        this.locationObserver = locationObserver;
        initLocation();
    }

    /**
     * Only registers for lifecycle events; locating starts when the caller later calls
     * initLocation, directly or through checkLocationPermission or requestPermission.
     */
    public LocationHelper(LocationObserver<LocationEntity> locationObserver, Lifecycle lifecycle) {
        this.locationObserver = locationObserver;
        lifecycle.addObserver(this);
    }

    /**
     * Reached through the registration made by the two-argument constructor; it stops whichever
     * client initLocation built last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        stopLocation();
    }

    /**
     * Either permission is enough: coarse alone, fine alone or both return true, and false comes
     * back only when neither is granted.
     */
    public static boolean isHasLocPermission(Context context) {//判断是否有定位权限
        boolean isNetWorkSet = false;
        boolean isLocationSet = false;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            isNetWorkSet = true;
        }

        if (packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            isLocationSet = true;
        }


        if (!isNetWorkSet && !isLocationSet)//说明没有权限
        {
            return false;
        } else {//说明有权限
            return true;
        }
    }

    /**
     * Checks in order: if neither the GPS nor the network provider is on, it opens the system
     * location settings; if a provider is on but no location permission is granted, it opens this
     * app's details screen; otherwise it starts locating.
     */
    public void checkLocationPermission(Context context) {
        if (isLocServiceEnable(context)) {
            if (isHasLocPermission(context)) {
                initLocation();
            } else {//定位服务已打开但没有定位权限，跳转应用设置
                startAppSettings(context);
            }
        } else {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * True when either provider is enabled; if no LocationManager is returned, both flags stay
     * false and so does the result.
     */
    public static boolean isLocServiceEnable(Context context) {
        boolean gps = false;
        boolean network = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            gps = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            network = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        // 有可用的定位方式
        return gps || network;
    }

    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme plus this app's package name selects the app's own entry in the
        // details settings screen.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The flag is cleared before the null check, so a null first result, or one without
            // province or city, also ends delivery.
            if (isReash) {
                isReash = false;
                if (location != null && location.getProvince() != null && location.getCity() != null) {
                    String province = location.getProvince();
                    // Cuts at the first 省, so "广东省" becomes "广东"; a name without it, such as
                    // "北京市", passes unchanged.
                    if (province.contains("省")) {
                        province = province.substring(0, province.indexOf("省"));
                    }
                    String city = location.getCity();
                    // The same for 市: "广州市" becomes "广州".
                    if (city.contains("市")) {
                        city = city.substring(0, city.indexOf("市"));
                    }
                    LocationEntity entity = new LocationEntity();
                    entity.setProvince(province);
                    entity.setCity(city);
                    // Area and adCode both receive the administrative code; no district name is
                    // stored in area.
                    entity.setArea(location.getAdCode());
                    entity.setAdCode(location.getAdCode());
                    // onSuccessPre drops the entity if the observer has already seen ON_DESTROY.
                    locationObserver.onSuccessPre(entity);
                    mLocationClient.stop();
                } else {
                    // A missing location, province or city is only logged; onFailed is not called
                    // here, so the observer hears nothing for this attempt.
                    LogUtils.e("location is null");
                    mLocationClient.stop();
                    Log.e("byw", "定位失败");
                }
            }
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {//定位相关消息返回内容
            Log.e("byw", "onLocDiagnosticMessage=" + locType + "  " + diagnosticType + "   " + diagnosticMessage);
            // Only these three locType codes reach onFailed, with the SDK's message appended;
            // other diagnostic messages are just logged.
            if (locType == 67
                    || locType == 62
                    || locType == 167) {
                locationObserver.onFailedPre("定位失败" + diagnosticMessage);
            }
            // Stops the client after every diagnostic message, including those not reported as
            // failures.
            mLocationClient.stop();
        }
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        // Each call stops the previous client, then builds a new client and listener and
        // overwrites the field. stopLocation then reaches only the latest client.
        stopLocation();
        // Takes the application instance as context rather than a caller's activity.
        mLocationClient = new LocationClient(BaseApplication.getInstance());
        //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        String tempcoor = "gcj02";//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        int span = 0;//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        boolean isNeedAddress = true;//可选，设置是否返回地址信息，默认不返回地址信息
        boolean isNeedLocationDescribe = true;//可选，设置是否返回位置语义化信息，可以在BDLocation. getLocationDescribe()中得到数据，ex:"在天安门附近"， 可以用作地址信息的补充
        boolean isNeedLocationPoiList = true;//可选，设置是否返回POI的信息，可以在BDLocation. getPoiList()中得到数据
        boolean isLocationNotify = true;//可选，设置是否当卫星定位有效时按照1S/1次的频率输出卫星定位结果，默认不输出
        // As an inner class, the listener reads this helper's isReash flag and whatever
        // mLocationClient holds when it fires.
        MyLocationListener myBDAbstractLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myBDAbstractLocationListener);
        option.setLocationMode(tempMode);  // 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType(tempcoor);
        option.setScanSpan(span);
        option.setIsNeedAddress(isNeedAddress);
        option.setIsNeedLocationDescribe(isNeedLocationDescribe);
        option.setLocationNotify(isLocationNotify);
        option.setIsNeedLocationDescribe(isNeedLocationDescribe);
        option.setIsNeedLocationPoiList(isNeedLocationPoiList);
        option.setOpenGps(true);
        option.setOpenAutoNotifyMode();
        //自动回调模式：最小时间间隔30秒，最小距离1米
        option.setOpenAutoNotifyMode(30 * 1000, 1, 1);
        // The options are applied before start, and the listener is already registered, so it is
        // in place for the first result.
        mLocationClient.setLocOption(option);
        mLocationClient.start();//开始定位
    }

    /**
     * Asks only for coarse location; the subscriber calls initLocation on each emitted result
     * without reading the granted flag.
     */
    public void requestPermission(FragmentActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> initLocation());
    }
}

/*
 * Shows one given place on a 2D map with its name, plus a button that centers the map on the
 * device's own position and a button that starts navigation. start packs latitude, longitude and
 * name into the intent, and the marker is placed only in onMapLoaded, which reads those extras.
 * Device fixes arrive through LocationHelper and are cached in currentLatLng, which both buttons
 * read. The activity's lifecycle methods forward their calls to the MapView.
 */
package com.torrelia.im.module.business.sendlocation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;

/**
 * Description: 功能---查看位置信息
 */
public class LocationMapActivity extends BaseActivity implements AMap.OnMapLoadedListener, LocationHelper.LocationListener {

    private static final String TAG = LocationSendActivity.class.getSimpleName();

    private MapView mapView;
    private AMap aMap;

    private TextView nameText;
    private ImageView pointButton, navigationButton;
    /**
     * Set only in onMapLoaded, so it is null until the map has loaded with extras present.
     */
    private LatLng targetLatLng;
    /**
     * Last successful device fix; it stays null until the first fix with error code 0 arrives.
     */
    private LatLng currentLatLng;

    /**
     * Ensures the my-location style is applied once, on the first tap of the point button.
     */
    private boolean locationStyleSet;

    public static void start(Context context, double lat, double lng, String name) {
        Intent starter = new Intent(context, LocationMapActivity.class);
        starter.putExtra("lat", lat);
        starter.putExtra("lng", lng);
        starter.putExtra("name", name);
        // The address extra is always empty and this class never reads it.
        starter.putExtra("address", "");
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard judges too fast are dropped before either action runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_location_look_point:
                if (!locationStyleSet) {
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    myLocationStyle.myLocationType(1);
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                    myLocationStyle.showMyLocation(true);
                    aMap.setMyLocationStyle(myLocationStyle);
                    aMap.setMyLocationEnabled(true);
                    locationStyleSet = true;
                }
                // With no fix yet, only the style is applied and a debug line is logged; the
                // camera does not move.
                if (currentLatLng != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 18);
                    aMap.animateCamera(cameraUpdate);
                } else LogUtils.dTag(TAG, "latLng为空");
                break;
            case R.id.iv_location_look_navigation:
                // Without a device fix, navigation is given the target's coordinates. Otherwise it
                // is given currentLatLng. The last argument is empty in both calls.
                if (currentLatLng == null) {
                    PluginService.getService(IMapService.class).locationNavigation(this, targetLatLng.latitude, targetLatLng.longitude, "");
                    return;
                }
                PluginService.getService(IMapService.class).locationNavigation(this, currentLatLng.latitude, currentLatLng.longitude, "");
                break;
        }

    }

    @Override
    protected void findViews() {
        mapView = (MapView) findViewById(R.id.mv_location_look_map);
        nameText = (TextView) findViewById(R.id.tv_location_look_name);
        pointButton = (ImageView) findViewById(R.id.iv_location_look_point);
        navigationButton = (ImageView) findViewById(R.id.iv_location_look_navigation);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityHelper.init(this);
        initActionBar("位置信息", null);
        // The MapView is created with the saved state before its map is fetched below.
        mapView.onCreate(savedInstanceState);
        // Registers this activity so fixes are delivered to onLocationListener.
        LocationHelper.register(this);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Sets the starting camera at zoom 18; onMapLoaded later animates the camera to the
        // target.
        LatLng deLatLng = new LatLng(22.543651, 114.059661);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(deLatLng, 18));

        aMap.setOnMapLoadedListener(this);

        UiSettings settings = aMap.getUiSettings();
        //隐藏缩放控件
        settings.setZoomControlsEnabled(false);
        //隐藏指南针
        settings.setCompassEnabled(false);
        //比例尺控制器
        settings.setScaleControlsEnabled(false);
        //设置logo位置
        settings.setLogoPosition(2);
        //定位控件
        settings.setMyLocationButtonEnabled(false);//是否显示定位按钮
    }

    @Override
    protected void initEvent() {
        pointButton.setOnClickListener(this);
        navigationButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setView() {
        return R.layout.activity_location_look;
    }

    @Override
    public void onMapLoaded() {
        // With no extras, no marker is added and targetLatLng stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String name = bundle.getString("name");
        // Missing coordinates default to 0.
        double lat = bundle.getDouble("lat", 0);
        double lng = bundle.getDouble("lng", 0);
        targetLatLng = new LatLng(lat, lng);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_mark);
        // The marker is built as draggable; targetLatLng keeps the original position either way.
        MarkerOptions markerOptions = new MarkerOptions().position(targetLatLng).icon(markerIcon).draggable(true);
        aMap.addMarker(markerOptions);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 18));
        nameText.setText(name);
    }

    @Override
    public void onLocationListener(AMapLocation aMapLocation) {
        // Only fixes with error code 0 replace currentLatLng. Other fixes are logged with their
        // code and info, and the previous fix stays in place.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            assert aMapLocation != null;
            LogUtils.dTag(TAG, "onLocationListener Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }
}

/*
 * Lets the user pick a place on a map and returns it to the caller as a PoiItem. When the camera
 * stops, onCameraChangeFinish reverse-geocodes the screen centre. onRegeocodeSearched turns the
 * first POI of that reply into regeoItem and starts a nearby search, and onPoiSearched lists
 * regeoItem first, followed by up to 10 nearby POIs. A place picked on the search screen (request
 * 10) sets regeoItem and the centre directly, and pickedFromResult then drops one reverse-geocode
 * reply. List taps set skipNextSearch so the camera move they cause keeps the list. The first
 * location fix moves the camera to the user once, guarded by located.
 */
package com.torrelia.im.module.business.sendlocation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.amap.mapcore2d.Inner_3dMap_location;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.base.BaseActivity;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;

import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置发送
 */

public class LocationSendActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnMapLoadedListener,
        AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, LocationHelper.LocationListener, PoiAdapter.OnPoiClickListener {
    private static final String TAG = "LocationSendActivity";
    private MapView mapView;
    private RecyclerView recyclerView;
    private ImageView pointImage;
    private ProgressBar progressBar;

    private PoiAdapter adapter;
    private GeocodeSearch geocodeSearch;
    /**
     * Overwritten by every location fix, camera stop and search pick; the regeo item and the next
     * POI search use whatever was written last.
     */
    private LatLonPoint lastLatLonPoint;// 搜索的中心点
    private LatLng currentLatLng;// 当前位置
    /**
     * Latest POI query; onPoiSearched compares each reply's query with it, so replies to older
     * searches are ignored.
     */
    private PoiSearch.Query poiQuery;
    private List<PoiItem> poiItems = new ArrayList<>();// 存放搜索结果附近地点信息
    private PoiItem regeoItem;// 逆编码数据，等下加入poiItems中的第一项
    private AMap aMap;
    /**
     * Set by a list tap so the camera move it causes does not clear the list; cleared after every
     * camera stop.
     */
    private boolean skipNextSearch;
    /**
     * Taken from location fixes, so it stays null until the first fix. It is passed to the search
     * screen and limits the POI search.
     */
    private String city;

    private boolean pickedFromResult;
    /**
     * Makes only the first fix move the camera; later fixes just update the stored positions.
     */
    private boolean located;

    @Override
    protected void findViews() {
        mapView = (MapView) findViewById(R.id.mv_location_map);
        pointImage = (ImageView) findViewById(R.id.iv_location_point);
        progressBar = (ProgressBar) findViewById(R.id.pb_location_load);
        recyclerView = (RecyclerView) findViewById(R.id.rv_location_list);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setup(this);
        initActionBar("位置", "发送", R.mipmap.kye_icon_search);
        // The map view needs its lifecycle onCreate, with the saved state, before getMap is used.
        mapView.onCreate(savedInstanceState);
        LocationHelper.register(this);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Fixed starting view at zoom 18, shown until the first location fix moves the camera.
        LatLng latLng = new LatLng(22.543651, 114.059661);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        aMap.setOnMapLoadedListener(LocationSendActivity.this);
        aMap.setOnCameraChangeListener(LocationSendActivity.this);
        aMap.setOnMyLocationChangeListener(LocationSendActivity.this);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//不显示缩放按键(+,-)
        uiSettings.setCompassEnabled(false);//不显示指南针
        uiSettings.setScaleControlsEnabled(false);//不显示比例尺
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);//高德logo显示在右下角
        uiSettings.setMyLocationButtonEnabled(false);

        geocodeSearch = new GeocodeSearch(LocationSendActivity.this);
        geocodeSearch.setOnGeocodeSearchListener(LocationSendActivity.this);

        pointImage.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new PoiAdapter(this));
    }

    @Override
    protected void initEvent() {
        pointImage.setOnClickListener(LocationSendActivity.this);
        adapter.listener = LocationSendActivity.this;
    }

    @Override
    protected void loadData() {}

    @Override
    protected int setView() {
        return R.layout.activity_location_send;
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
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the one used to open the search screen in onClick.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (null != data) {
                pickedFromResult = true;
                String address = data.getStringExtra("address");
                String name = data.getStringExtra("name");
                double lng = data.getDoubleExtra("lng", .0);
                double lat = data.getDoubleExtra("lat", .0);

                // Missing extras default to 0.0, so a result without coordinates fails this test
                // and is ignored, as is any point with zero or negative latitude or longitude.
                if (lng > 0 && lat > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 18));
                    lastLatLonPoint = new LatLonPoint(lat, lng);
                    // Uses the picked name and address as the regeo item instead of
                    // reverse-geocoding, then searches around that point.
                    regeoItem = new PoiItem("reGeo", lastLatLonPoint, name, address);
                    searchNearbyPois();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks that ClickGuard reports as too fast are ignored.
        if (!ClickGuard.isFastClick()) {
            switch (v.getId()) {
                case R.id.right_btn:
                    // Returns the list item currently marked as selected.
                    sendPosition();
                    break;

                case R.id.iv_right:
                    if (NetworkUtils.isNetworkAvailable(KyeApplication.getInstance())) {
                        Intent intent = new Intent(LocationSendActivity.this, LocationSendSearchActivity.class);
                        intent.putExtra("city", city);
                        startActivityForResult(intent, 10);
                    } else {
                        ToastUtil.show(KyeApplication.getInstance(), "网络已断开，请稍后再试");
                    }
                    break;

                //定位按钮（使地图中心更回到当前位置）
                case R.id.iv_location_point:
                    // Clears the pick flag so the reverse geocode for the move back to the user is
                    // not dropped.
                    pickedFromResult = false;
                    moveToCurrentLocation();
                    break;
            }
        }
    }

    @Override
    public void onClickItem(int position) {
        // Marks the camera stop from this animation to be skipped, so the list and the highlighted
        // row stay as they are.
        skipNextSearch = true;
        PoiItem item = adapter.getItem(position);
        LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {}

    @Override
    public void onLocationListener(AMapLocation aMapLocation) {}

    @Override
    public void onMyLocationChange(Location location) {
        // The city comes from the SDK's own location type, so this cast relies on the map
        // delivering that type.
        city = ((Inner_3dMap_location) location).getCity();
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Each fix also resets the search centre, even when no camera move follows.
        lastLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());

        if (!located) {
            located = true;
            moveToCurrentLocation();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {}

    /**
     * 屏幕中心坐标改变后
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Clears the list, shows progress and reverse-geocodes the new centre within 200 m in AMap
        // coordinates. The reply arrives in onRegeocodeSearched.
        if (!skipNextSearch) {
            poiItems.clear();
            adapter.setItems(poiItems);
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.VISIBLE);
            lastLatLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            RegeocodeQuery query = new RegeocodeQuery(lastLatLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
        // Reset on every call, so a list tap skips only one camera stop.
        skipNextSearch = false;
    }

    /**
     * 地图加载时的回调
     */
    @Override
    public void onMapLoaded() {
        // Pins a marker to the screen pixel of the current centre, so it stays at the middle of
        // the view while the map moves under it.
        CameraPosition cameraPosition = aMap.getCameraPosition();
        LatLng mapTarget = cameraPosition.target;
        Point screenPosition = aMap.getProjection().toScreenLocation(mapTarget);

        Marker mLocMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark)));
        mLocMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        mLocMarker.setZIndex(1.0F);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        // A location update every 2000 ms, with a fully transparent accuracy circle and outline.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Turning this on starts the fixes that arrive in onMyLocationChange.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Drops the result of the camera move that followed a search pick. The flag is
        // cleared there, so later moves search normally.
        if (pickedFromResult) {
            pickedFromResult = false;
            return;
        }
        // Only the first POI of the reply is used for title and snippet. With no POIs, no search
        // starts and the progress bar stays shown.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getPois().size() > 0) {
                String title = result.getRegeocodeAddress().getPois().get(0).getTitle();
                String snippet = result.getRegeocodeAddress().getPois().get(0).getSnippet();
                regeoItem = new PoiItem("reGeo", lastLatLonPoint, title, snippet);
                searchNearbyPois();
            }
        } else {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "onReGeocodeSearched:[rCode:" + rCode + "]");

        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Hidden on any reply, including errors and replies to older queries.
        progressBar.setVisibility(View.GONE);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {  // 搜索poi的结果
                if (result.getQuery().equals(poiQuery)) {  // 是否是同一条
                    ArrayList<PoiItem> poiItemList = result.getPois();// 取得搜索到的poiitems有分页，每页默认10条
                    if (poiItemList != null && poiItemList.size() > 0) {
                        poiItems.clear();
                        recyclerView.scrollToPosition(0);
                        // The centre place always comes first, ahead of the nearby results.
                        poiItems.add(regeoItem);
                        poiItems.addAll(poiItemList);   // 得到搜索地址附近地点的数据
                        adapter.setItems(poiItems);
                        adapter.notifyDataSetChanged();
                        pickedFromResult = false;
                    } else {
                        com.blankj.utilcode.util.LogUtils.dTag(TAG, "无搜索结果");
                    }
                } else {
                    com.blankj.utilcode.util.LogUtils.dTag(TAG, "无搜索结果");
                }
            } else {
                com.blankj.utilcode.util.LogUtils.dTag(TAG, "无搜索结果");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {}

    /**
     * 搜索附近地点
     */
    private void searchNearbyPois() {
        // Empty keyword and type, limited to the city, first page of 10 results.
        poiQuery = new PoiSearch.Query("", "", city);
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(0);
        // No search is started until some centre point exists.
        if (lastLatLonPoint != null) {
            PoiSearch poiSearch;
            try {
                poiSearch = new PoiSearch(this, poiQuery);
            } catch (AMapException e) {
                com.blankj.utilcode.util.LogUtils.dTag(TAG, e.getMessage());
                return;
            }
            poiSearch.setOnPoiSearchListener(LocationSendActivity.this);
            // 设置搜索区域为以lastLatLonPoint为圆心，其周围1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lastLatLonPoint, 1000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 发送位置
     */
    public void sendPosition() {
        // Attaches the selected item as the "location" extra on the intent that started this
        // screen and closes it. Before any results arrive, only a log line is written.
        if (adapter.getItemCount() > 0) {
            PoiItem item = adapter.getItem(adapter.selectedIndex);
            setResult(RESULT_OK, getIntent().putExtra("location", item));
            finish();
        } else {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "请稍后，数据还未加载出来");
        }
    }

    /**
     * 回到当前位置
     */
    private void moveToCurrentLocation() {
        // Before the first fix there is no position, so only a log line is written.
        if (currentLatLng != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18));
        } else {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "latLng为空");
        }
    }
}

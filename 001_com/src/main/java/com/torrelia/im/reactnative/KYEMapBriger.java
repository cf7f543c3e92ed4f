/*
 * Gives JavaScript access to Baidu map search: forward and reverse geocoding, the driving distance
 * between two points, keyword search of points of interest by city or by radius, and address
 * suggestions. It also opens the navigation and map-location screens. Geocoding goes through the
 * shared GeoCoderManager singleton: each request resets it and installs its own listener, so
 * forward and reverse lookups share that single listener slot. Each other search creates its own
 * search instance, registers a listener that answers the JavaScript callback, and destroys the
 * instance from inside that listener. Several methods echo a caller-supplied data string as the
 * first callback argument so responses can be matched to requests.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.business.map.MapLocationActivity;
import com.torrelia.im.module.business.navigation.NavigationActivity;
import com.torrelia.im.reactnative.entity.AddressInfo;
import com.torrelia.im.utils.GeoCoderManager;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 地图
 */
public class KYEMapBriger extends ReactContextBaseJavaModule {
    private static final String TAG = KYEMapBriger.class.getSimpleName();

    public KYEMapBriger(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void startGeoCode(String city, String address, final String data, final Callback callback) {

        GeoCoderManager manager = GeoCoderManager.getInstance();
        GeoCoderManager.GeoCodeListener listener = new GeoCoderManager.GeoCodeListener() {
            @Override
            public void onAddressResult(String s) {
            }

            @Override
            public void onGeoCoded(double latitude, double longitude) {
                //进行定位结果的处理
                WritableMap map = Arguments.createMap();
                map.putString("latitude", String.valueOf(latitude));
                map.putString("longitude", String.valueOf(longitude));
                callback.invoke(data, map);
            }

            @Override
            public void onGeoFailed() {
                callback.invoke(data);
            }
        };
        // An empty address is reported as a failure with a data-only callback.
        if (StringUtils.isEmpty((Object) address)) {
            LogUtil.d("GeoCoderManager", "address is null");
            callback.invoke(data);
            return;
        }
        // reset runs before the new listener is installed, since the same manager and listener
        // slot are reused by reverseGeoCode.
        manager.reset();
        manager.listener = listener;

        //发起具体的业务逻辑请求
        manager.geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    @ReactMethod
    public void reverseGeoCode(String lat, String lng, final Callback callback) {
        GeoCoderManager manager = GeoCoderManager.getInstance();

        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
            LogUtil.d("GeoCoderManager", "latitude or longitude is null");
            callback.invoke();
            return;
        }

        // Parsing runs after the empty check; a non-numeric string still throws here.
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lng);

        // Successful lookups pass the address; on failure the callback is invoked with no arguments.
        GeoCoderManager.GeoCodeListener listener = new GeoCoderManager.GeoCodeListener() {
            @Override
            public void onGeoCoded(double v, double v1) {
            }

            @Override
            public void onAddressResult(String addressReverse) {
                callback.invoke(addressReverse);
            }

            @Override
            public void onGeoFailed() {
                callback.invoke();
            }
        };

        // The listener replaces whatever listener the shared manager held from an earlier geocode
        // request.
        manager.reset();
        manager.listener = listener;

        //发起反向地理编码请求(经纬度->地址信息)
        LatLng ptCenter = new LatLng(latitude, longitude);
        manager.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));
    }

    @ReactMethod
    public void startRoute(ReadableMap latitudeLongitudeA, ReadableMap latitudeLongitudeB, final String data, final Callback callback) {
        String latitudeA = latitudeLongitudeA.getString("latitude");
        String longitudeA = latitudeLongitudeA.getString("longitude");
        String latitudeB = latitudeLongitudeB.getString("latitude");
        String longitudeB = latitudeLongitudeB.getString("longitude");

        final RoutePlanSearch search = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

                // A null result or any error code, ambiguous addresses included, reports data
                // alone and releases the search.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未找到结果
                    callback.invoke(data);
                    search.destroy();
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    callback.invoke(data);
                    search.destroy();
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // A successful search that returns no route lines is treated the same as a
                    // failure.
                    if (drivingRouteResult.getRouteLines().size() <= 0) {
                        Log.d("route result", "结果数<0");
                        callback.invoke(data);
                        search.destroy();
                        return;
                    }
                    // The first route line's distance is sent as a string; a distance of 12345 is
                    // sent as "12345".
                    String distance = String.valueOf(drivingRouteResult.getRouteLines().get(0).getDistance());
                    callback.invoke(data, distance);
                }
                // The search is destroyed on every path through this listener, and each destroy is
                // the last use of the instance.
                search.destroy();
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        // A non-numeric coordinate throws here, before the listener is registered or any search
        // starts, so the callback is never invoked.
        double latA = Double.parseDouble(latitudeA);
        double lngA = Double.parseDouble(longitudeA);
        double latB = Double.parseDouble(latitudeB);
        double lngB = Double.parseDouble(longitudeB);

        search.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(new LatLng(latA, lngA));
        PlanNode enNode = PlanNode.withLocation(new LatLng(latB, lngB));
        search.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    @ReactMethod
    public void startPoiSearch(String name, String city, final Callback callback) {

        final PoiSearch search = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> list = poiResult.getAllPoi();
                if (list != null && list.size() > 0) {
                    Gson gson = new Gson();
                    String strData = gson.toJson(list);
                    callback.invoke(strData);
                } else {
                    callback.invoke("[]");
                }
                search.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                // The detail and indoor callbacks also destroy the search, so the instance is
                // released whichever result type arrives.
                search.destroy();
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                search.destroy();
            }
        };
        search.setOnGetPoiSearchResultListener(listener);
        search.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(name)
                .pageNum(0));
    }

    /**
     * 地址检索
     */
    @ReactMethod
    public void startAdressSearch(String name, String city, final Callback callback) {
        final SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // This early return destroys the suggestion search before returning.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    callback.invoke("[]");
                    suggestionSearch.destroy();
                    return;
                }
                if (suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {
                    Gson gson = new Gson();
                    // The JSON holds AddressInfo objects built by getAddrList, not the raw
                    // suggestion entries.
                    String strData = gson.toJson(getAddrList(suggestionResult.getAllSuggestions()));
                    callback.invoke(strData);
                } else {
                    callback.invoke("[]");
                }
                suggestionSearch.destroy();
            }
        });
        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .keyword(name)
                .city(city));

    }

    /**
     * 构建地址列表
     */
    private List<AddressInfo> getAddrList(List<SuggestionResult.SuggestionInfo> list) {
        List<AddressInfo> addrList = new ArrayList<AddressInfo>();
        try {
            SuggestionResult.SuggestionInfo info;
            int n = list.size();
            for (int i = 0; i < n; i++) {
                AddressInfo addressInfo = new AddressInfo();
                info = list.get(i);
                if (info != null && info.pt != null) {
                    addressInfo.setName(info.key);
                    addressInfo.setAddress(info.city + info.district + info.key);
                    addressInfo.setLocation(info.pt);
                    addrList.add(addressInfo);
                }
            }
        } catch (Exception e) {

        }

        return addrList;
    }

    /**
     * 范围检索
     */
    @ReactMethod
    public void startNearbySearch(ReadableMap centerlatitudeLongitude, String name, String radius, final Callback callback) {
        // Unlike startRoute, the centre coordinates are read as numbers rather than strings.
        Double latitude = centerlatitudeLongitude.getDouble("latitude");
        Double longitude = centerlatitudeLongitude.getDouble("longitude");
        LatLng center = new LatLng(latitude, longitude);

        final PoiSearch search = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // An error code is only logged; the POI list is still read and "[]" is sent when
                // it is empty or null.
                if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未找到结果
                    Log.d(TAG, poiResult.error.name());
                }
                List<PoiInfo> list = poiResult.getAllPoi();
                // When there are no POIs "[]" is sent, as in startPoiSearch.
                if (list != null && list.size() > 0) {
                    Gson gson = new Gson();
                    String strData = gson.toJson(list);
                    callback.invoke(strData);
                } else {
                    callback.invoke("[]");
                }
                search.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                search.destroy();
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                search.destroy();
            }
        };

        search.setOnGetPoiSearchResultListener(listener);
        // Results are sorted nearest first within a radius parsed from a string, first page only;
        // a non-numeric radius throws before the search starts.
        search.searchNearby((new PoiNearbySearchOption())
                .keyword(name)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(center)
                .radius(Integer.parseInt(radius))
                .pageNum(0));
    }

    /**
     * 进入导航界面
     */
    @ReactMethod
    public void goToNavigation(String latitude, String longitude) {
        // The coordinates are passed on as the original strings, without parsing.
        NavigationActivity.start(getCurrentActivity(), latitude, longitude);
    }

    /**
     * 显示位置
     */
    @ReactMethod
    public void showLocation(String address, String lat, String lng, String name) {
        // When React has no current activity, the activity tracked by the application is used
        // instead.
        Activity context = getCurrentActivity();
        if(context == null){
            context = KyeApplication.getInstance().getmActivity();
        }
        MapLocationActivity.start(context, address, lat, lng, name);
    }

    @Override
    public String getName() {
        // The module name visible to JavaScript is the simple class name, so renaming the class
        // changes the name scripts must use.
        return TAG;
    }

}

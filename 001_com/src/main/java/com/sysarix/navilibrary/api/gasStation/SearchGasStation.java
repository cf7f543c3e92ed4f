/*
 * Finds gas stations along a driving route for one line of a request. startSearchGasStation checks
 * the chosen line's car info and endpoints, builds an AMapCarInfo and cleans the waypoint list. If
 * waypoints remain, it first runs BatchCalculateWay.calculateOverall and parses the waypoint order
 * that comes back; otherwise it goes straight to searchRouteResult. searchRouteResult requests a
 * route, keeps the first path's distance, tolls and duration in fields, flattens its step
 * polylines into points and hands them to GasPoISearch. The stations found are mapped to
 * LocationInfo and passed to the GasStationListener with order, so callers can tell one line's
 * callbacks from another's.
 */
package com.sysarix.navilibrary.api.gasStation;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.sysarix.navilibrary.api.GasSearchLineSplitListener;
import com.sysarix.navilibrary.api.GasStationListener;
import com.sysarix.navilibrary.bean.CarInfoBean;
import com.sysarix.navilibrary.bean.GaStationsReq;
import com.sysarix.navilibrary.bean.GasLineReq;
import com.sysarix.navilibrary.bean.LocationInfo;
import com.sysarix.navilibrary.bean.NaviBean;
import com.sysarix.navilibrary.bean.NaviPoint;
import com.sysarix.navilibrary.bean.ResultDataItem;
import com.sysarix.navilibrary.bean.ResultOverallData;
import com.sysarix.navilibrary.bean.Route;
import com.sysarix.navilibrary.bean.RouteResultBean;
import com.sysarix.navilibrary.net.BatchCalculateWay;
import com.sysarix.navilibrary.net.RequestRouteListener;
import com.sysarix.navilibrary.net.RequestRoutePlanning;
import com.sysarix.navilibrary.util.log;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  根据途经点批量算路，获取所有的加油站,再通过两点算路，获取最准确的的路线+加油站
 */
public class SearchGasStation {
    private static final String TAG = "SearchGasStation";
    /**
     * These timestamps only feed the elapsed-time log lines and have no effect on the search.
     */
    private long startTime = 0;
    private long startSearchRouteTime;
    private long startSearchGasTime;

    private boolean isDebug = true;
    private Context context;
    /**
     * Set from getLines().get(order) on each call to startSearchGasStation.
     */
    private GasLineReq gasline;
    private NaviPoint startPoint, endPoint, currentPosition;
    private List<NaviPoint> pathList;
    private List<NaviPoint> naviPathList; // 解析后的途经点
    private AMapCarInfo carInfo;
    private NaviBean naviBean;
    private BatchCalculateWay batchCalculateWay;
    private GasStationListener gasStationListener;
    // 在调用两点算路时，会用到途经点
    private List<LatLonPoint> gasPassList;

    // 加油站的数据范围，默认500米左右
    private final int SEARCH_GASSTATION_DIS = 500;
    /**
     * Device location from the constructor; it becomes the batch calculation's current position
     * only when order is 0.
     */
    private double lon, lat;
    /**
     * Index of the line inside GaStationsReq, echoed back in every success and failure callback.
     */
    private int order;
    /**
     * These three hold values from the most recent route response and are sent with the station
     * list; they keep older values if a later route request fails before they are set.
     */
    private double distance;
    private double tolls;
    private double duration;
    /**
     * Only the RoutePOISearchResult overload of routeGasStation fills this field; the list
     * overload builds its own local list.
     */
    List<LocationInfo> locationInfos;

    /**
     * lat and lon are only used when order is 0. For any other order the line's own start point is
     * used throughout.
     */
    public SearchGasStation(Context context, double lat, double lon, int order) {
        this.context = context;
        this.lat = lat;
        this.lon = lon;
        this.order = order;
    }

    // 根据请求中的第 order 条线路进行算路并搜索加油站
    public void startSearchGasStation(GaStationsReq gaStationsReq, GasStationListener listener) {
        // Returns without notifying anyone, because the listener is stored only after this check.
        if (null == gaStationsReq) {
            log.e(isDebug, "tag", "gasLineReq实体为空！");
            return;
        }
        gasline = gaStationsReq.getLines().get(order);
        this.gasStationListener = listener;
        // 算路策略枚举实体
        if (null == naviBean) {
            naviBean = new NaviBean();
        }
        naviBean.setStrategy(gasline.getStrategy());
        naviBean.setTollsRate(gasline.getTollsRate());
        naviBean.setDisRate(gasline.getDisRate());
        naviBean.setDurRate(gasline.getDurRate());
        batchCalculateWay = new BatchCalculateWay();

        CarInfoBean carInfoBean = gaStationsReq.getCarInfo();  // 车辆信息
        // startPoint always comes from the line. Only currentPosition differs: the device location
        // for order 0, the line's start otherwise. currentPosition is used only by
        // calculateOverall.
        if (order == 0) {
            // 当前算路，起点是定位点
            log.e(TAG, "当前起点使用的是定位位置");
            this.startPoint = gasline.getStartPoint();
            currentPosition = new NaviPoint("", lat, lon);
        } else {
            // 当前算路，起点是 入参的起点
            log.e(TAG, "当前起点使用的是入参的起点");
            this.startPoint = gasline.getStartPoint();
            currentPosition = gasline.getStartPoint();
        }
        this.endPoint = gasline.getEndPoint();
        pathList = gasline.getPathList(); // 途经点

        // Checks run in this order, so only the first problem found is reported, and nothing is
        // requested after a failure.
        if (carInfoBean == null || carInfoBean.getmCarNumber() == null || carInfoBean.getmCarNumber().equals("")) {
            fail("车辆信息为空，无法进行算路！");
            return;
        }

        if (startPoint == null) {
            fail("起点为空，无法进行算路！");
            return;
        }
        if (endPoint == null) {
            fail("终点为空，无法进行算路！");
            return;
        }

        // Exact double comparison, so two start and end points that differ in any digit count as
        // different.
        if (startPoint.getLat() == endPoint.getLat() && startPoint.getLon() == endPoint.getLon()) {
            fail("起点与终点相同，无法进行算路！");
            return;
        }

        // isAMapDataAvailable tests whether the coordinate lies within AMap data coverage; the
        // failure message describes this as being outside China.
        if (!CoordinateConverter.isAMapDataAvailable(startPoint.getLat(), startPoint.getLon())) {
            fail("起点不在中国境内，无法进行算路！");
            return;
        }
        if (!CoordinateConverter.isAMapDataAvailable(endPoint.getLat(), endPoint.getLon())) {
            fail("终点不在中国境内，无法进行算路！");
            return;
        }

        // 2.1 装载车辆信息
        carInfo = new AMapCarInfo();
        //设置车型和车牌
        try {
            carInfo.setCarType(carInfoBean.getmCarType());
            carInfo.setCarNumber(carInfoBean.getmCarNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置车尺寸类型
        try {
            carInfo.setVehicleSize(carInfoBean.getmVehicleSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置车辆信息
        try {
            carInfo.setVehicleLoad(carInfoBean.getmVehicleLoad());       //核定载重
            carInfo.setVehicleWeight(carInfoBean.getmVehicleWeight());     //总重,  单位：吨
            carInfo.setVehicleWidth(carInfoBean.getmVehicleWidth());      // 车宽。单位：米.
            carInfo.setVehicleLength(carInfoBean.getmVehicleLength());     //  车长 。单位：米.
            carInfo.setVehicleHeight(carInfoBean.getmVehicleHeight());      // 车高。单位：米.
            carInfo.setVehicleAxis(carInfoBean.getmVehicleAxis());        // 轴数
            carInfo.setRestriction(carInfoBean.isRestriction());
            //重要！！！ 设置此开关为true才会进行限行算路，如果为false则按普通车算路
            carInfo.setVehicleLoadSwitch(true);

            // The same switch is also set on the bean, which is the object later passed to
            // calculateOverall.
            carInfoBean.setmVehicleLoadSwitch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no waypoints, the route is requested directly with null as the pass list, and the
        // batch calculation is skipped.
        if (pathList == null || pathList.size() == 0) {
            log.e(isDebug, "tag", "没有途经点的情况下，直接执行路线规划，不用执行最优 路线 ");
            searchRouteResult(carInfo, new LatLonPoint(startPoint.getLat(),
                    startPoint.getLon()), new LatLonPoint(endPoint.getLat(), endPoint.getLon()), null);
        } else {
            // 去除startPoint和endPoint重叠的途经点
            for (int i = pathList.size() - 1; i >= 0; i--) {
                NaviPoint latLng = pathList.get(i);
                if ((latLng.getLon() == startPoint.getLon() && latLng.getLat() == startPoint.getLat()) || (latLng.getLon() == endPoint.getLon() && latLng.getLat() == endPoint.getLat())) {
                    pathList.remove(i);
                }
            }
            // 再去除重复的坐标
            if (pathList.size() > 0) {
                // The outer loop keeps the first occurrence of each coordinate, and the inner loop
                // removes later copies from the end backwards. Example: [A,B,A,C,B] becomes
                // [A,B,C,B] after i=0, then [A,B,C] after i=1.
                for (int i = 0; i < pathList.size(); i++) {
                    NaviPoint latLngItem = pathList.get(i);
                    // One waypoint outside map coverage ends the whole search. The listener is
                    // told of the failure before returning.
                    if (!CoordinateConverter.isAMapDataAvailable(latLngItem.getLat(), latLngItem.getLon())) {
                        fail("途经点不在中国境内，无法进行导航！");
                        return;
                    }
                    for (int j = pathList.size() - 1; j > i; j--) {
                        NaviPoint latLng = pathList.get(j);
                        if (latLngItem.getLon() == latLng.getLon() && latLngItem.getLat() == latLng.getLat()) {
                            pathList.remove(j);
                        }
                    }
                }
            }

            // Every waypoint was a duplicate of the start or end point, so this falls back to a
            // plain two-point route.
            if (pathList.size() == 0) {
                log.e(isDebug, "tag", "去重后途经点为空，执行路线规划，不用执行最优路线");
                searchRouteResult(carInfo, new LatLonPoint(startPoint.getLat(),
                        startPoint.getLon()), new LatLonPoint(endPoint.getLat(), endPoint.getLon()), null);
                return;
            }
            // 最多保留16个途经点
            if (pathList.size() > 16) {
                pathList = pathList.subList(0, 16);
            }
            // 开始时间
            startTime = System.currentTimeMillis();
            // A final local so the anonymous callback can read it; it is separate from the
            // startTime field used in the later logs.
            final long calculateOverTime = System.currentTimeMillis();
            // 1.调用批量算路calculateOverall，获取最优路线的途经点
            batchCalculateWay.calculateOverall(carInfoBean, currentPosition, startPoint, endPoint,
                    pathList, naviBean, new BatchCalculateWay.OnResultOverallListener() {
                        //返回批量规划结果
                        @Override
                        public void success(ResultOverallData data) {
                            Log.e("SearchGasStation", "耗时 最优路线 success: " + (System.currentTimeMillis() - calculateOverTime));

                            try {
                                naviPathList = new ArrayList<>();
                                // 批量算路成功之后   2.解析最优路线
                                List<ResultDataItem> dataItem = data.getData();
                                // Only the first result item is read. An empty list or a null data
                                // value throws here and is reported by the catch below.
                                Route route = dataItem.get(0).getRoute();

                                List<LatLonPoint> latLngList = new ArrayList<>();

                                // When the route has no waypoint string, latLngList stays empty,
                                // and the route is requested with an empty list rather than null.
                                if (route != null && route.getWaypoints() != null && !route.getWaypoints().equals("")) {
                                    log.e(isDebug, "tag", "route.getWaypoints() = " + route.getWaypoints());
                                    // 解析最优路线的途经点，每项以 ";" 分隔，格式为 经度,纬度,...
                                    String[] waysPointArray = route.getWaypoints().split(";");
                                    for (int w = 0; w < waysPointArray.length; w++) {
                                        String[] waysPoint = waysPointArray[w].split(",");
                                        // Each entry is longitude first, then latitude. NaviPoint
                                        // takes (name, lat, lon), so "116.4,39.9" becomes lat
                                        // 39.9, lon 116.4.
                                        String wayLng = waysPoint[0];
                                        String wayLat = waysPoint[1];
                                        NaviPoint naviPoi = new NaviPoint("", Double.parseDouble(wayLat), Double.parseDouble(wayLng));
                                        naviPathList.add(naviPoi);
                                    }
                                    log.e(isDebug, "tag", "pathList.size = " + naviPathList.size());
                                    log.e(isDebug, "tag", "请求带途经点批量算路,解析途经点成功！");

                                    // Converts the parsed points into LatLonPoint (lat, lon), the
                                    // form searchRouteResult and RequestRoutePlanning take.
                                    for (int i = 0; i < naviPathList.size(); i++) {
                                        NaviPoint naviPoint = naviPathList.get(i);
                                        latLngList.add(new LatLonPoint(naviPoint.getLat(), naviPoint.getLon()));
                                    }
                                }
                                // 3.执行路线规划
                                searchRouteResult(carInfo, new LatLonPoint(startPoint.getLat(),
                                        startPoint.getLon()), new LatLonPoint(endPoint.getLat(), endPoint.getLon()), latLngList);
                                log.e(isDebug, "tag", "带途经点算路时间 ：" + (System.currentTimeMillis() - startTime));
                                log.e(isDebug, "tag", "请求带途经点批量算路成功！");
                            } catch (Exception e) {
                                log.e(isDebug, "tag", "请求带途经点批量算路,解析失败！");
                                log.e(isDebug, "tag", "带途经点算路时间 ：" + (System.currentTimeMillis() - startTime));
                                log.e(isDebug, "tag", "解析跨越推荐error = " + e.getMessage());
                                if (gasStationListener != null) {
                                    gasStationListener.gasStationFail("请求带途经点批量算路", order);
                                }
                            }
                        }

                        // 批量算路失败
                        @Override
                        public void onFailure(String errorMsg) {
                            log.e(isDebug, "tag", "请求带途经点批量算路失败！" + errorMsg);
                            log.e(isDebug, TAG, "请求带途经点批量算路失败！" + errorMsg);
                            if (gasStationListener != null) {
                                gasStationListener.gasStationFail("请求带途经点批量算路失败", order);
                            }
                        }
                    });
        }
    }

    // 2.算路
    public void searchRouteResult(AMapCarInfo carInfo, LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> passedByPoints) {
        // Relies on naviBean having been set up by startSearchGasStation; strategy and the
        // has-pass flag are read from it.
        startSearchRouteTime = System.currentTimeMillis();
        // Stored so the success callback can return the waypoints the route was computed with;
        // this is null for a direct two-point route.
        gasPassList = passedByPoints;
        RequestRoutePlanning.requestRoute(carInfo, startPoint, endPoint, passedByPoints, naviBean.getStrategy(), naviBean.isHas_pass(), new RequestRouteListener() {
            @Override
            public void onError(String message) {
                log.e(isDebug, "tag", "onError = " + message);
                if (gasStationListener != null) {
                    gasStationListener.gasStationFail("获取加油站数据失败：" + message, order);
                }
            }

            @Override
            public void onResponse(RouteResultBean resultBean) {
                Log.e(TAG, " 耗时 requestRoute   onResponse time: " + (System.currentTimeMillis() - startSearchRouteTime));
                // A null response and a response with no paths are both reported with the same
                // message.
                if (null == resultBean) {
                    log.e(isDebug, "tag", "路线规划数据解析异常！");
                    if (gasStationListener != null) {
                        gasStationListener.gasStationFail("路线规划数据解析异常：", order);
                    }

                } else {
                    RouteResultBean.RouteData.Route routePlan = resultBean.getData().getRoute();
                    if (routePlan == null || routePlan.getPaths() == null || routePlan.getPaths().size() == 0) {
                        log.e(isDebug, "tag", "路线规划数据解析异常！");
                        if (gasStationListener != null) {
                            gasStationListener.gasStationFail("路线规划数据解析异常：", order);
                        }

                    } else {
                        try {
                            // 2.1 每条路线的点进行集合
                            List<LatLonPoint> latLngList = new ArrayList<>();
                            // Only the first path is used for both the route figures and the point
                            // list.
                            RouteResultBean.RouteData.Route.Paths path = routePlan.getPaths().get(0); //默认选第一条，高德规划的推荐路线
                            if (path != null) {
                                // Has its own try, so a failure reading distance, tolls or
                                // duration does not stop the polyline from being collected.
                                try {
                                    distance = path.getDistance();
                                    tolls = path.getTolls();
                                    duration = path.getDuration();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            long startUtils = System.currentTimeMillis();
                            // A null path or null steps throws here. That is caught at the outer
                            // catch, which reports the failure to the listener.
                            for (int p = 0; p < path.getSteps().size(); p++) {
                                RouteResultBean.RouteData.Route.Paths.Steps steps = path.getSteps().get(p);
                                // Polylines are "lng,lat" pairs joined by ";". A pair that fails
                                // to parse is logged and skipped, and the rest of the points are
                                // still kept.
                                String[] pathsStr = steps.getPolyline().split(";");
                                if (pathsStr != null) {
                                    for (int s = 0; s < pathsStr.length; s++) {
                                        String[] pointArray = pathsStr[s].split(",");
                                        if (pointArray != null) {
                                            try {
                                                double lat = Double.parseDouble(pointArray[1]);
                                                double lng = Double.parseDouble(pointArray[0]);
                                                latLngList.add(new LatLonPoint(lat, lng));
                                            } catch (Exception e) {
                                                log.e(isDebug, "tag", "onError = " + e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                            log.e(isDebug, TAG, "latLngList size:" + latLngList.size() + "---- 耗时 time:" + (System.currentTimeMillis() - startUtils));

                            // 沿路线的点搜索加油站
                            startSearchGasTime = System.currentTimeMillis();
                            // The flattened points from all steps, in order, go to GasPoISearch;
                            // its success result continues in the list overload of
                            // routeGasStation.
                            new GasPoISearch(context).searchGas(latLngList, new GasSearchLineSplitListener() {
                                @Override
                                public void searchSuccess(List<RoutePOIItem> routePOIItemList) {
                                    log.e(TAG, "耗时  搜索加油站的时间  ：" + (System.currentTimeMillis() - startSearchGasTime));
                                    routeGasStation(routePOIItemList);
                                }
                            });
                        } catch (Exception e) {
                            log.e(isDebug, "tag", "onError = " + e.getMessage());
                            if (gasStationListener != null) {
                                gasStationListener.gasStationFail("路线规划数据解析异常：", order);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 高德沿途搜索加油站的回调
     */
    private RoutePOISearch.OnRoutePOISearchListener searchListener = new RoutePOISearch.OnRoutePOISearchListener() {
        @Override
        public void onRoutePoiSearched(RoutePOISearchResult result, int rCode) {
            // 搜索加油站结束
            log.e(TAG, "搜索加油站的时间  ：" + (System.currentTimeMillis() - startSearchGasTime));
            log.e(isDebug, TAG, "onRoutePoiSearched: " + rCode);
            // The result is handled only when rCode is the success code and the result is not
            // null; any other case is reported with the code in the message.
            if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                routeGasStation(result);
            } else {
                log.e(isDebug, TAG, "amap 加油站搜索失败  code:" + rCode);
                if (gasStationListener != null) {
                    gasStationListener.gasStationFail("获取加油站数据失败：" + rCode, order);
                }
            }
        }
    };

    // 解析加油站搜索结果并回调
    private void routeGasStation(RoutePOISearchResult routePOISearchResult) {
        // Replaced on every call, so stations from an earlier search never carry over.
        locationInfos = new ArrayList<>();
        List<RoutePOIItem> list = routePOISearchResult.getRoutePois();
        // Only logs the first and last polyline points of the query that produced this result.
        log.e(TAG, "搜索加油站  入参  size：" + routePOISearchResult.getQuery().getPolylines().size() +
                ";起点，终点：" + routePOISearchResult.getQuery().getPolylines().get(0).getLongitude() + "," + routePOISearchResult.getQuery().getPolylines().get(0).getLatitude()
                + ";" + routePOISearchResult.getQuery().getPolylines().get(routePOISearchResult.getQuery().getPolylines().size() - 1).getLongitude() + "," + routePOISearchResult.getQuery().getPolylines().get(routePOISearchResult.getQuery().getPolylines().size() - 1).getLatitude());
        log.e(isDebug, TAG, "amap 加油站数量  size:" + list.size());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RoutePOIItem routePOIItem = list.get(i); // 加油站的经纬度和加油站名
                LatLonPoint point = routePOIItem.getPoint(); // 经纬度
                String title = routePOIItem.getTitle(); // 加油站名
                LocationInfo item = new LocationInfo();
                item.setLat(point.getLatitude());
                item.setLng(point.getLongitude());
                item.setName(title);
                locationInfos.add(item);
            }

        }
        // Success is reported even when no stations were found, with the route figures from the
        // last route response.
        if (gasStationListener != null) {
            gasStationListener.gasStationSuccess(locationInfos, distance, tolls, duration, order, gasPassList);
        }
    }

    /**
     * Logs the message and forwards it with this instance's order; when no listener is set, the
     * message is only logged.
     */
    private void fail(String msg) {
        log.e(isDebug, TAG, msg);
        if (gasStationListener != null) {
            gasStationListener.gasStationFail(msg, order);
        }
    }

    // 解析沿路线搜索到的加油站并回调
    private void routeGasStation(List<RoutePOIItem> list) {
        log.e(isDebug, TAG, "amap 加油站数量  size:" + list.size());
        // Like the other overload, an empty result reaches gasStationSuccess with an empty list.
        if (list != null && list.size() > 0) {
            List<LocationInfo> locationInfos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RoutePOIItem routePOIItem = list.get(i); // 加油站的经纬度和加油站名
                LatLonPoint point = routePOIItem.getPoint(); // 经纬度
                String title = routePOIItem.getTitle(); // 加油站名
                // This local float is each station's relative distance and exists only inside the
                // loop. The callback below still receives the route distance field.
                float distance = routePOIItem.getDistance(); // 相对距离
                LocationInfo item = new LocationInfo();
                item.setLat(point.getLatitude());
                item.setLng(point.getLongitude());
                item.setName(title);
                item.setDistance(distance);
                locationInfos.add(item);
            }

            if (gasStationListener != null) {
                gasStationListener.gasStationSuccess(locationInfos, distance, tolls, duration, order, gasPassList);
            }
        } else if (gasStationListener != null) {
            gasStationListener.gasStationSuccess(new ArrayList<LocationInfo>(), distance, tolls, duration, order, gasPassList);
        }

    }

}

/*
 * Gathers route results for a gas-station request and uploads them as one report. The constructor
 * checks the request and submits one task per route to a single-worker pool. Route 0 first waits
 * for a location fix and searches from it, while later routes search at once. Each search callback
 * stores distance, tolls, duration and stations in one map and the passed points in another, both
 * keyed by route index, then calls the synchronized counter. When the count reaches the number of
 * routes, the maps, the request and the fix latitude and longitude are merged into one GasInfo and
 * posted.
 */
package com.sysarix.navilibrary.api.gasStation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.navilibrary.api.GasStationListener;
import com.sysarix.navilibrary.bean.CarInfoBean;
import com.sysarix.navilibrary.bean.GaStationsReq;
import com.sysarix.navilibrary.bean.GasInfo;
import com.sysarix.navilibrary.bean.GasLineReq;
import com.sysarix.navilibrary.bean.LineDisTolDurGas;
import com.sysarix.navilibrary.bean.LineInfo;
import com.sysarix.navilibrary.bean.LocationInfo;
import com.sysarix.navilibrary.bean.NaviPoint;
import com.sysarix.navilibrary.bean.VehicleInfo;
import com.sysarix.navilibrary.util.JsonUtil;
import com.sysarix.navilibrary.util.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * 拼装加油站所需要的数据
 */

public class MakeUpGasStationData {
    private static final String TAG = "MakeUpGasStationData";
    /**
     * Worker pool, created and shut down inside the constructor; see the constructor for how its
     * bounded queue pushes extra tasks onto the calling thread.
     */
    private volatile ExecutorService pool;
    /**
     * Latitude and longitude of the fix used for route 0. They are written by the location
     * callback and read while building the report, where they become route 0's start and the
     * driver location.
     */
    private double lat;
    private double lon;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    private Context context;
    private GaStationsReq gaStationsReq;
    //所有的路线
    private List<GasLineReq> gasLineReqs;
    //车辆信息
    private CarInfoBean carInfoBean;
    //map 封装每条路线上  距离、花费、路况、加油站集合
    private Map<Integer, LineDisTolDurGas> lineDisTolDurGasMap = Collections.synchronizedMap(new HashMap<Integer, LineDisTolDurGas>());
    //map 封装每条路线上 过的地图点
    private Map<Integer, List<LatLonPoint>> linePassWayMap = Collections.synchronizedMap(new HashMap<Integer, List<LatLonPoint>>());
    /**
     * Number of routes whose search has ended, whether it succeeded or not. It changes only inside
     * the synchronized orderGasStation, and the report is built when it equals the number of
     * routes.
     */
    private int num;

    /**
     * All the work starts at construction and the caller gets no result back; the result goes
     * straight to the upload. The pool has one worker, a queue of one and CallerRunsPolicy. If the
     * worker is busy and a task already waits, any further execute runs its task on the
     * constructor's own thread. Example with three routes: the route 0 task starts the worker,
     * route 1 waits in the queue, and route 2 runs inline before execute returns if the worker is
     * still busy.
     */
    public MakeUpGasStationData(Context context, GaStationsReq gaStationsReq) {
        //初始化
        pool =  new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1),
                new ThreadPoolExecutor.CallerRunsPolicy());
        num = 0;
        this.context = context;
        this.gaStationsReq = gaStationsReq;
        // The size of this list is the target count for orderGasStation, and index i in it matches
        // map key i when the report is built.
        gasLineReqs = gaStationsReq.getLines();
        carInfoBean = gaStationsReq.getCarInfo();
        // If the client cannot be created it stays null; the location step for route 0 then cannot
        // run, and getLocation counts route 0 as failed.
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //查询路线上
        routeSearchGas();
        // This is called only after every task is submitted. Tasks already running or queued still
        // finish, but the pool accepts no new ones and its worker ends when idle.
        pool.shutdown();
    }

    /**
     * 查询路线上
     *
     */
    private void routeSearchGas() {
        // Each of these three checks returns before any task is submitted, so no search runs and
        // nothing is uploaded.
        if (carInfoBean == null) {
            log.e(TAG, "车辆信息不能为空");
            return;
        }
        if (TextUtils.isEmpty(carInfoBean.getmCarNumber())) {
            log.e(TAG, "车牌号信息不能为空");
            return;
        }

        if (gasLineReqs == null || gasLineReqs.size() == 0) {
            log.e(TAG, "路线为空  不继续后面的逻辑");
            return;
        }

        //加油站动态定位、加油站搜索
        Runnable runnable0 = new Runnable() {

            @Override
            public void run() {
                /**
                 * 开始定位，第一条路线从当前位置出发
                 */
                getLocation();
            }
        };
        // Route 0 waits for a location fix before its search starts. Its completion therefore
        // arrives through the location callback, or from getLocation when there is no client.
        pool.execute(runnable0);

        // The loop starts at 1 because route 0 was submitted above with its own location step.
        for (int i = 1; i < gasLineReqs.size(); i++){
            final int finalI = i;
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    // These routes pass 0, 0 as coordinates; when the report is built, their start
                    // comes from the request's start point instead. finalI is the route index, and
                    // results are stored under the order the callback reports.
                    new SearchGasStation(context, 0, 0, finalI).startSearchGasStation(gaStationsReq, new GasStationListener() {
                        @Override
                        public void gasStationSuccess(List<LocationInfo> locationInfos, double distance, double tolls,
                                                      double duration, int order, List<LatLonPoint> mLatLonPoints) {
                            LineDisTolDurGas lineDisTolDurGas = new LineDisTolDurGas();
                            lineDisTolDurGas.setLocationInfos(locationInfos);
                            lineDisTolDurGas.setDistance(distance);
                            lineDisTolDurGas.setTolls(tolls);
                            lineDisTolDurGas.setDuration(duration);
                            // Both maps are written before the count goes up. The last call to
                            // orderGasStation therefore sees every result stored by earlier
                            // callbacks.
                            lineDisTolDurGasMap.put(order, lineDisTolDurGas);
                            linePassWayMap.put(order, mLatLonPoints);
                            orderGasStation(order);
                        }
                        @Override
                        public void gasStationFail(String methodError, int order) {
                            log.e(TAG, methodError + ", order:" + order);
                            // A failed route is still counted, so the report is built without a
                            // map entry for it.
                            orderGasStation(order);
                        }
                    });
                }
            };
            pool.execute(runnable);
        }


    }

    /**
     * 定位
     */
    private void getLocation() {
        if (mLocationClient == null) {
            log.e(TAG, "mLocationClient == null");
            // Route 0 counts as failed, so the other routes are still reported.
            orderGasStation(0);
            return;
        }
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if ( null != location){
                    log.e("tag", "定位回调:" + location.getLatitude() + "~" + location.getLongitude());
                }else {
                    log.e("tag", "定位回调aMapLocation==null");
                }
                // A fix is used only when the error code is success and neither coordinate is 0.
                // Any other callback is only logged.
                if (location != null
                        && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                        && location.getLongitude() != 0) {
                    if (null != location
                            && location.getLatitude() != 0
                            && location.getLongitude() != 0) {
                        //解析定位结果
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                        log.e("tag", "定位成功");
                        // Location is stopped at the first accepted fix so that the search for
                        // route 0 starts once and route 0 is counted once.
                        mLocationClient.stopLocation();

                        new SearchGasStation(context, lat, lon, 0).startSearchGasStation(gaStationsReq, new GasStationListener() {
                            @Override
                            public void gasStationSuccess(List<LocationInfo> locationInfos, double distance, double tolls,
                                                          double duration, int order, List<LatLonPoint> mLatLonPoints) {
                                LineDisTolDurGas lineDisTolDurGas = new LineDisTolDurGas();
                                lineDisTolDurGas.setLocationInfos(locationInfos);
                                lineDisTolDurGas.setDistance(distance);
                                lineDisTolDurGas.setTolls(tolls);
                                lineDisTolDurGas.setDuration(duration);
                                // The result is stored under key 0 directly, which is route 0's
                                // index, while the count uses the order from the callback.
                                lineDisTolDurGasMap.put(0, lineDisTolDurGas);
                                linePassWayMap.put(0, mLatLonPoints);
                                orderGasStation(order);
                            }
                            @Override
                            public void gasStationFail(String methodError, int order) {
                                log.e(TAG, methodError + ", order:" + order);
                                orderGasStation(order);
                            }
                        });
                    }
                } else {
                    Log.e(TAG, "onLocationChanged  定位失败 ");
                }
            }
        });
        //设置定位场景为出行
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        // The Transport purpose tunes the location options for travel. The options are set before
        // startLocation so they apply to this run.
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport); //结合场景设置定位参数
        mLocationClient.setLocationOption(aMapLocationClientOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 判断 所有条路线(路线可能为空)是否都走了路线计算    然后上报信息
     */
    private synchronized void orderGasStation(int order) {
        // Synchronized because the calls come from search callbacks and the location callback,
        // which may run on different threads; without it, two calls could read the same num.
        // Example with 3 routes: the calls bring num to 1, 2 and 3, and only the third builds and
        // uploads, whichever route ends last.
        num ++ ;
        log.e(TAG, "一共有 " + gasLineReqs.size() + " 条路线，当前计算了 到  第 " + num + " 条");
        if (num == gasLineReqs.size()) {
            Log.e(TAG, "orderGasStation:  拼装---加油站数据");
            //拼装数据
            GasInfo gasInfo = makeUpGasData();
            log.e(TAG, "上报的参数：" + JsonUtil.toJson(gasInfo));
            //上报服务
            upLoadGas(gasInfo);
            Log.e(TAG, "orderGasStation:  上报---加油站数据");

        }
    }

    /**
     * 拼装上报服务的参数
     */
    private GasInfo makeUpGasData() {
        //上报对象
        GasInfo gasInfo = new GasInfo();
        // Task number, route channel as text and gas station distance come straight from the
        // request.
        gasInfo.setTaskId(gaStationsReq.getTaskNumber());
        gasInfo.setChannelId(gaStationsReq.getRouteChannel() + "");
        gasInfo.setRange(gaStationsReq.getGasStationDis());
        //路线信息集合
        List<LineInfo> lineInfoLists = new ArrayList<>();
        for (int i = 0; i < gasLineReqs.size(); i ++ ) {
            //获取  每条路线计算好的 里程、时间、费用 等   封装路线的加油站集合
            LineDisTolDurGas lineDisTolDurGas = lineDisTolDurGasMap.get(i);
            //上报的路线对象
            GasLineReq gasLineReq = gasLineReqs.get(i);
            //路线信息对象
            LineInfo lineInfo = new LineInfo();
            //分别赋值最外层的 费用 时间 里程
            try {
                // A route with no map entry is one whose search failed. Reading its null entry
                // throws here, the exception is logged, and cost, duration and mileage stay unset
                // for that route.
                lineInfo.setCost(String.valueOf(lineDisTolDurGas.getTolls()));
                lineInfo.setDuration(String.valueOf(lineDisTolDurGas.getDuration()));
                lineInfo.setMileage(String.valueOf(lineDisTolDurGas.getDistance()));
            } catch (Exception e) {
                Log.e(TAG, "异常 拼接 里程、时间、费用: " + e);
            }
            //赋值路线信息
            try {
                lineInfo.setStrategy(String.valueOf(gasLineReq.getStrategy()));
                // Route 0 starts at the fix, so it gets the fix coordinates and no start name.
                // Other routes take their start point and name from the request.
                if (i == 0) {
                    try {
                        lineInfo.setStartLat(lat);
                        lineInfo.setStartLng(lon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        lineInfo.setStartLat(gasLineReq.getStartPoint().getLat());
                        lineInfo.setStartLng(gasLineReq.getStartPoint().getLon());
                        lineInfo.setStartName(gasLineReq.getStartPoint().getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The end point has its own try block, so a missing end point does not undo the
                // start already set. The outer try catches a null route request, for example when
                // reading the strategy.
                try {
                    lineInfo.setEndLat(gasLineReq.getEndPoint().getLat());
                    lineInfo.setEndLng(gasLineReq.getEndPoint().getLon());
                    lineInfo.setEndName(gasLineReq.getEndPoint().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e(TAG, "异常 路线拼接: " + e);
            }

            List<LatLonPoint> latLonPoints = linePassWayMap.get(i);
            List<NaviPoint> pointList = new ArrayList<>();
            // Waypoints are set only when the route has a non-empty point list, and failed routes
            // have none. Each point becomes a NaviPoint with an empty id.
            if (latLonPoints != null && latLonPoints.size() > 0) {
                for (LatLonPoint point : latLonPoints) {
                    //不需要加油站id  在这个位置临时命名
                    pointList.add(new NaviPoint("", point.getLatitude(), point.getLongitude()));
                }
                lineInfo.setWaypoints(pointList);
            }

            //路线信息集合
            lineInfoLists.add(lineInfo);
        }
        gasInfo.setLineInfoList(lineInfoLists);
        //车辆信息
        VehicleInfo vehicleInfo = new VehicleInfo();
        // Car fields are copied one by one. A getter that throws is logged and leaves the
        // remaining fields unset, but the report still goes out.
        try {
            vehicleInfo.setAxleCount(carInfoBean.getmVehicleAxis());
            vehicleInfo.setWidth(carInfoBean.getmVehicleWidth());
            vehicleInfo.setHeight(carInfoBean.getmVehicleHeight());
            vehicleInfo.setLength(carInfoBean.getmVehicleLength());
            vehicleInfo.setSize(carInfoBean.getmVehicleSize());
            vehicleInfo.setWeight(carInfoBean.getmVehicleWeight());
            vehicleInfo.setPlateNumber(carInfoBean.getmCarNumber());
            vehicleInfo.setType(carInfoBean.getmCarType());
            vehicleInfo.setLoad(carInfoBean.getmVehicleLoad());
        } catch (Exception e) {
            Log.e(TAG, "异常 拼接 vehicleInfo: " + e);
        }
        gasInfo.setVehicleInfo(vehicleInfo);
        //加油站集合
        List<LocationInfo> locationInfos = new ArrayList<>();
        //获取所有路线计算好 的 加油站集合
        Set<Integer> integers = lineDisTolDurGasMap.keySet();
        // The stations of all stored routes are joined into one list. A route whose station list
        // is null makes addAll throw; that is logged and skips only that route.
        for(Integer inte: integers) {
            try {
                locationInfos.addAll(lineDisTolDurGasMap.get(inte).getLocationInfos());
            } catch (Exception e) {
                log.e(TAG, "lineDisTolDurGasMap error:" + e);
            }
        }
        gasInfo.setAmapGasStationLocationInfo(locationInfos);
        //定位信息
        LocationInfo locationInfo = new LocationInfo();
        // Holds 0, 0 if no fix was ever taken, as when no location client could be created.
        locationInfo.setLat(lat);
        locationInfo.setLng(lon);
        gasInfo.setDriverLocationInfo(locationInfo);

        return gasInfo;
    }

    /**
     * 上报加油站
     * @param gasInfo 参数
     */
    private void upLoadGas(GasInfo gasInfo) {
        // makeUpGasData always returns a new object, so on the path through orderGasStation this
        // guard does not trigger.
        if(gasInfo == null) {
            log.e(TAG, "gasInfo  ==  null");
            return;
        }
        // Posts the report under the service method name. Both callbacks only log, so the outcome
        // of the upload changes no state here.
        NetRequest.post("map.apiservice.gas.station.upload", gasInfo, new NetCallback<Object>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e("", "加油站信息上报成功  onFailure = " + e);
            }

            @Override
            public void onResponse(Call call, Object o) {
                log.e(TAG, "加油站信息上报成功..." + JsonUtil.toJson(o));
            }
        });
    }


}

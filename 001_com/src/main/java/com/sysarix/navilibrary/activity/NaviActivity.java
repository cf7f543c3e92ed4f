/*
 * Runs the truck-navigation entry screen. It parses a navigation request from the launching
 * Intent, takes one location fix, checks the vehicle, endpoints and waypoints, then either opens
 * the AMap navigation page at once (no usable waypoints) or builds two route previews side by
 * side: one from the batch server calculation that honours the waypoints, and one direct route.
 * The user picks a preview and starts navigation. While navigation runs, callbacks from the
 * navigation page keep the latest location and congestion data. Voice prompts are matched against
 * a dictionary fetched at startup to report abnormal driving, and route-upload is switched on by a
 * dictionary flag.
 */
package com.sysarix.navilibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.CheckPermissionsActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetConfig;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.kyebaselib.net.NetUrl;
import com.sysarix.navilibrary.R;
import com.sysarix.navilibrary.bean.AMapNaviPathBean;
import com.sysarix.navilibrary.bean.BuryPointBean;
import com.sysarix.navilibrary.bean.CarInfoBean;
import com.sysarix.navilibrary.bean.DictionaryData;
import com.sysarix.navilibrary.bean.DictionaryResult;
import com.sysarix.navilibrary.bean.NaviBean;
import com.sysarix.navilibrary.bean.NaviPoint;
import com.sysarix.navilibrary.bean.OsnAndroidRouteBean;
import com.sysarix.navilibrary.bean.PassedPointBean;
import com.sysarix.navilibrary.bean.ReportAbnormalDrivingBean;
import com.sysarix.navilibrary.bean.ReportBean;
import com.sysarix.navilibrary.bean.ReqListByCode;
import com.sysarix.navilibrary.bean.ResultDataItem;
import com.sysarix.navilibrary.bean.ResultOverallData;
import com.sysarix.navilibrary.bean.ResultPath;
import com.sysarix.navilibrary.bean.Route;
import com.sysarix.navilibrary.bean.RouteResultBean;
import com.sysarix.navilibrary.db.dao.DaoUtils;
import com.sysarix.navilibrary.dialog.TnLoadingDialog;
import com.sysarix.navilibrary.net.BatchCalculateWay;
import com.sysarix.navilibrary.net.ReportYaw;
import com.sysarix.navilibrary.net.RequestRouteListener;
import com.sysarix.navilibrary.net.RequestRoutePlanning;
import com.sysarix.navilibrary.net.UploadBasePoint;
import com.sysarix.navilibrary.util.AMapUtil;
import com.sysarix.navilibrary.util.CopyPropertiesUtil;
import com.sysarix.navilibrary.util.JsonUtil;
import com.sysarix.navilibrary.util.TruckRouteColorfulOverLay;
import com.sysarix.navilibrary.util.log;
import com.umeng.analytics.autotrack.ClickTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Extends the permission-checking activity and implements INaviInfoCallback, because
 * openNaviActivity passes this instance to showRouteActivity; the navigation page then reports
 * prompts, location changes, recalculations and page exit back through the overrides below.
 */
public class NaviActivity extends CheckPermissionsActivity implements INaviInfoCallback {
    private static final String TAG = "NaviActivity";

    /**
     * Starts as true and is replaced by the "IsDebug" extra in fetchIntent. It is passed to every
     * log.e call and makes initNet pick the UAT environment when true and PRO when false.
     */
    private boolean isDebug = true;
    private NaviCallback naviCallback;
    /**
     * Holds the result of the last fetchIntent call; startNavi refuses to continue when it is
     * false.
     */
    private boolean hasIntent;
    /**
     * Taken from the optional "NaviEndFish" extra (default false); when true, onExitPage finishes
     * this activity after the navigation page closes, otherwise the preview screen stays open.
     */
    private boolean naviEndFish;
    /**
     * Dictionary entries from getSystemListByCode. It stays null until a response with code 0 and
     * non-empty data arrives, and while it is null both onGetNavigationText and
     * onCalculateRouteSuccess return without doing anything.
     */
    private List<DictionaryData> dataList;
    private ImageView tn_back_current_position;
    private LinearLayout rootLayout;
    private LinearLayout tn_hint_layout;
    private LinearLayout tn_close_image_layout;
    private AMapLocationClientOption option;
    /**
     * The single location fix taken at startup. It, not naviBean's start point, is used as the
     * origin of every route request, the start marker and the navigation start.
     */
    private NaviPoint currentPosition;
    private DaoUtils<PassedPointBean> daoUtils;
    private String lockListKey = "直行";
    /**
     * Bound to the main looper, because route and network callbacks may arrive off the UI thread;
     * every view, dialog, toast and finish call is posted through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Waypoints from naviBean after startNavi removes duplicates and trims the list.
     * openNaviActivity also reads this field, not its own argument, to decide whether to finish
     * after launching navigation.
     */
    private List<NaviPoint> pathList;
    private int minPoint = 5;
    private Context context;
    private NaviBean naviBean;
    private ReportAbnormalDrivingBean reportAbnormalDrivingBean;
    private ReportYaw reportYaw;
    private String token;
    private AMapLocationClient mLocationClient = null;
    private NaviPoint startPoint;
    private NaviPoint endPoint;
    private AMap aMap;
    /**
     * Set just before the two route requests and used only to log elapsed calculation time.
     */
    private long startTime = 0;
    private MapView mapView;
    /**
     * kyeOverlay is built from the route that passes the batch-returned waypoints (bool true in
     * searchRouteResult), gaodeOverlay from the direct route (bool false). Both must be non-null
     * before anything is drawn or the tabs respond, and onNewIntent resets both to null.
     */
    private TruckRouteColorfulOverLay kyeOverlay = null;
    private TruckRouteColorfulOverLay gaodeOverlay = null;
    private TextView tn_kye_text;
    private TextView tn_kye_time;
    private TextView tn_kye_distance_cost;
    private TextView tn_kye_cost;
    private TextView tn_gaode_text;
    private TextView tn_gaode_time;
    private TextView tn_gaode_distance_cost;
    private TextView tn_gaode_cost;
    private LinearLayout tn_kye_route;
    private LinearLayout tn_gaode_route;
    /**
     * Tracks which preview is selected. The start button sends naviPathList as waypoints when true
     * and none when false, and reports opType 1 or 2 to match.
     */
    private boolean kyeSelect = true;
    private AMapCarInfo carInfo;
    private TextView tn_start_navi;
    private BatchCalculateWay batchCalculateWay;
    /**
     * Waypoints in the order returned by the batch calculation, parsed from its "lon,lat;lon,lat"
     * string; they become the waypoints of the kye route preview and of navigation when that route
     * is chosen.
     */
    private List<NaviPoint> naviPathList;
    private LinearLayout tn_route_back;
    private UploadBasePoint uploadBasePoint;
    /**
     * Latest traffic-congestion data stored by NaviCallback.onUpdateTmcStatus and attached to
     * route uploads in onCalculateRouteSuccess.
     */
    private NaviCongestionInfo naviCongestionInfo;
    /**
     * Last position reported by the navigation page through onLocationChange. It stays null until
     * the first report, and the abnormal-driving and route reports skip their location fields
     * until then.
     */
    private AMapNaviLocation aMapNaviLocation;
    /**
     * Sent as the location type of route uploads: 1 at start, set to 2 by onReCalculateRoute.
     * Nothing in this class sets it back to 1, so once navigation recalculates, every later upload
     * from this activity carries 2.
     */
    private int locationType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order. The views and map exist before the location fix can draw
        // markers, fetchIntent configures the network before getSystemListByCode sends its
        // request, and hasIntent is known before the location callback reaches startNavi.
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, getResources().getColor(R.color.tn_back_white));
        setContentView(R.layout.tn_activity_navi);
        initView(savedInstanceState);
        context = this;
        progDialog = new TnLoadingDialog(context);
        // fetchIntent also calls initNet with the token and debug flag, so the environment and
        // token are in place before any network request below.
        hasIntent = fetchIntent(getIntent());
        batchCalculateWay = new BatchCalculateWay();
        try {
            // If the location client cannot be created, the screen has nothing to work with, so it
            // shows a toast and finishes without registering any listener.
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            Log.e("Exception = ", e.getMessage());
            Toast.makeText(context, "初始化定位失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        log.e(isDebug, "tag", "初始化定位完成");
        //初始化AMapLocationClientOption对象
        option = new AMapLocationClientOption();
        //设置定位场景为出行
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationClient.setLocationOption(option);
        log.e(isDebug, "tag", "onCreate");
        // Starts a location request; the rest of the flow continues in mLocationListener once a
        // valid fix arrives.
        startLocation();

        // Fetches the dictionary in parallel; it is only needed later, for voice prompts and route
        // uploads during navigation.
        getSystemListByCode();
        naviCallback = new NaviCallback();
        // The listener is added to the shared AMapNavi instance, so onDestroy must remove it
        // again; only its congestion callback does any work.
        AMapNavi.getInstance(this).addAMapNaviListener(naviCallback);
        uploadBasePoint = new UploadBasePoint();
    }


    /**
     * Makes the status bar opaque with the given colour and dark icons. The translucent flag is
     * cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added so that setStatusBarColor takes effect.
     * The final setSystemUiVisibility replaces the earlier 0 with LIGHT_STATUS_BAR alone.
     */
    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusColor);
        window.getDecorView().setSystemUiVisibility(0);
        // 设置根布局的参数
        View rootView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, false);
            ViewCompat.requestApplyInsets(rootView);
        }
        //设置状态栏字体颜色为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void initView(Bundle savedInstanceState) {
        tn_back_current_position = findViewById(R.id.tn_back_current_position);
        tn_back_current_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recentre button fits the camera to the direct route when it exists,
                // otherwise to the kye route; before either route is built it does nothing.
                if (gaodeOverlay != null) {
                    gaodeOverlay.zoomToSpan();
                } else {
                    if (kyeOverlay != null) {
                        kyeOverlay.zoomToSpan();
                    }
                }
                ClickTracker.trackViewOnClick(v);
            }
        });
        rootLayout = findViewById(R.id.rootLayout);
        tn_hint_layout = findViewById(R.id.tn_hint_layout);
        tn_close_image_layout = findViewById(R.id.tn_close_image_layout);
        tn_close_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tn_hint_layout.setVisibility(View.GONE);
                ClickTracker.trackViewOnClick(view);
            }
        });

        tn_route_back = findViewById(R.id.tn_route_back);
        tn_route_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ClickTracker.trackViewOnClick(view);
            }
        });

        //初始化地图控制器对象
        mapView = (MapView) findViewById(R.id.tn_map_view);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setLogoBottomMargin(-100);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().setMapType(AMap.MAP_TYPE_NAVI);
        aMap = mapView.getMap();

        tn_kye_text = findViewById(R.id.tn_kye_text);
        tn_kye_time = findViewById(R.id.tn_kye_time);
        tn_kye_distance_cost = findViewById(R.id.tn_kye_distance_cost);
        tn_kye_cost = findViewById(R.id.tn_kye_cost);
        tn_gaode_text = findViewById(R.id.tn_gaode_text);
        tn_gaode_time = findViewById(R.id.tn_gaode_time);
        tn_gaode_distance_cost = findViewById(R.id.tn_gaode_distance_cost);
        tn_gaode_cost = findViewById(R.id.tn_gaode_cost);
        tn_kye_route = findViewById(R.id.tn_kye_route);
        tn_gaode_route = findViewById(R.id.tn_gaode_route);
        tn_start_navi = findViewById(R.id.tn_start_navi);

        tn_kye_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until both routes exist. aMap.clear removes the markers as well,
                // so both markers are added back. The unselected route is added first as a plain
                // line, and the selected one is added last with the colourful line so that it is
                // drawn after the other.
                if (gaodeOverlay != null && kyeOverlay != null) {
                    aMap.clear();// 清理地图上的所有覆盖物
                    addStartMarker();
                    addEndMarker();

                    gaodeOverlay.setIsColorfulline(false);
                    gaodeOverlay.addToMap();
                    gaodeOverlay.zoomToSpan();

                    kyeOverlay.setIsColorfulline(true);
                    kyeOverlay.addToMap();
                    kyeOverlay.zoomToSpan();

                    tn_kye_text.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    tn_kye_time.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    tn_kye_distance_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    tn_kye_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_select));

                    tn_gaode_text.setTextColor(getResources().getColor(R.color.tn_tab_text_normal));
                    tn_gaode_time.setTextColor(getResources().getColor(R.color.tn_route_black_normal));
                    tn_gaode_distance_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_normal));
                    tn_gaode_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_normal));
                    kyeSelect = true;
                }
                ClickTracker.trackViewOnClick(view);
            }
        });

        tn_gaode_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the kye tab: the same clear-and-redraw sequence with the roles
                // swapped, so the direct route is highlighted and kyeSelect becomes false.
                if (gaodeOverlay != null && kyeOverlay != null) {
                    aMap.clear();// 清理地图上的所有覆盖物
                    addStartMarker();
                    addEndMarker();

                    kyeOverlay.setIsColorfulline(false);
                    kyeOverlay.addToMap();
                    kyeOverlay.zoomToSpan();

                    gaodeOverlay.setIsColorfulline(true);
                    gaodeOverlay.addToMap();
                    gaodeOverlay.zoomToSpan();

                    tn_kye_text.setTextColor(getResources().getColor(R.color.tn_tab_text_normal));
                    tn_kye_time.setTextColor(getResources().getColor(R.color.tn_route_black_normal));
                    tn_kye_distance_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_normal));
                    tn_kye_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_normal));

                    tn_gaode_text.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    tn_gaode_time.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    tn_gaode_distance_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    tn_gaode_cost.setTextColor(getResources().getColor(R.color.tn_tab_text_select));
                    kyeSelect = false;
                }
                ClickTracker.trackViewOnClick(view);
            }
        });

        // Navigation always starts from currentPosition with waypoint index 0, meaning the whole
        // list. carInfo, currentPosition and reportYaw are all set in startNavi, which has run by
        // the time the previews this button belongs to are shown.
        tn_start_navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kyeSelect) {
                    log.e(isDebug, "tag", "kyeSelect = true");
                    openNaviActivity(carInfo, currentPosition, endPoint, naviPathList, 0);
                } else {
                    log.e(isDebug, "tag", "kyeSelect = false");
                    openNaviActivity(carInfo, currentPosition, endPoint, null, 0);
                }
                BuryPointBean bean = new BuryPointBean();
                bean.setCarNo(carInfo.getCarNumber());
                bean.setLatitude(currentPosition.getLat());
                bean.setLongitude(currentPosition.getLon());
                bean.setOpTime(System.currentTimeMillis());
                // The tracking event records the choice: 1 for the kye route, 2 for the direct
                // route. A failed report is only logged and does not block navigation.
                bean.setOpType(kyeSelect ? 1 : 2);
                reportYaw.buryPoint(bean, new ReportYaw.Callback() {
                    @Override
                    public void onSuccess() {
                        log.e(isDebug, "tag", "上报埋点成功");
                    }

                    @Override
                    public void onError(String error) {
                        log.e(isDebug, "tag", "上报埋点失败");
                    }
                });
                ClickTracker.trackViewOnClick(view);
            }
        });
    }


    /**
     * getMapScreenMarkers returns only the markers in the current screen area, so markers outside
     * the visible region are not removed by this loop.
     */
    private void clearMarker() {
        List<Marker> markerlist = mapView.getMap().getMapScreenMarkers();
        for (int i = 0; i < markerlist.size(); i++) {
            Marker marker = markerlist.get(i);
            marker.remove();
        }
    }

    private void addStartMarker() {
        // The start marker sits on the device's location fix rather than naviBean's start point,
        // matching the origin used for routing.
        LatLng startLatLng = new LatLng(currentPosition.getLat(), currentPosition.getLon());
        View layout = ViewGroup.inflate(context, R.layout.tn_startmarker, null);
        //设置icon对象
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(layout);
        MarkerOptions startMarkerOptions = new MarkerOptions();
        startMarkerOptions.position(startLatLng).
                icon(markerIcon).
                anchor(0.5f, 0.5f);
        mapView.getMap().addMarker(startMarkerOptions);
    }

    private void addEndMarker() {
        LatLng endLatLng = new LatLng(endPoint.getLat(), endPoint.getLon());
        View layoutEnd = ViewGroup.inflate(context, R.layout.tn_endmarker, null);
        TextView textView = layoutEnd.findViewById(R.id.tn_end_name);
        // The destination name is put into the inflated layout before fromView turns it into a
        // bitmap; changing the text afterwards would not update the marker.
        textView.setText(endPoint.getName());
        //设置icon对象
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(layoutEnd);
        MarkerOptions endMarkerOptions = new MarkerOptions();
        endMarkerOptions.position(endLatLng).
                icon(markerIcon).
                anchor(0.5f, 0.5f);
        mapView.getMap().addMarker(endMarkerOptions);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new request replaces the old one. If it cannot be parsed, the screen closes. Otherwise
        // the map and both overlays are cleared, so the new route responses start from nothing and
        // draw only when both have arrived again, and location restarts, which leads back into
        // startNavi.
        hasIntent = fetchIntent(intent);
        if (!hasIntent) {
            closeAndToast();
        } else {
            log.e(isDebug, "tag", "onNewIntent " + hasIntent);
            aMap.clear();
            kyeOverlay = null;
            gaodeOverlay = null;
            //初始化定位
            startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        log.e(isDebug, "tag", "onResume");
    }

    /**
     * Stopping before starting makes each call begin a fresh request even if one is already
     * running. The listener stops the client after the first usable fix, so each call yields at
     * most one startNavi. A missing client finishes the screen.
     */
    private void startLocation() {
        if (mLocationClient != null) {
            showProgressDialog();
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
            log.e(isDebug, "tag", "启动定位成功");
        } else {
            log.e(isDebug, "tag", "定位启动失败");
            finish();
        }
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                log.e(isDebug, "tag", "定位回调:" + aMapLocation.getLatitude() + "~" + aMapLocation.getLongitude());
            } else {
                log.e(isDebug, "tag", "定位回调aMapLocation==null");
            }
            // The flow goes on only with error code 0 and non-zero coordinates. A non-zero error
            // code, or a null result, closes the screen with a network message. A fix with code 0
            // and a non-zero longitude but zero latitude falls into neither branch, so it is
            // ignored and location keeps running.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && aMapLocation.getLongitude() != 0) {
                if (aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                    log.e(isDebug, "tag", "启动导航");
                    //停止定位
                    mLocationClient.stopLocation();
                    startNavi(aMapLocation);
                }
            } else {
                Log.e(TAG, "onLocationChanged  定位失败 ");
                closeAndToast("网络异常，请稍后重试");
            }
        }
    };

    //开始导航
    private void startNavi(AMapLocation aMapLocation) {
        // Enabling service-area details is optional; if the call throws, it is logged and the flow
        // goes on.
        try {
            AMapNavi.getInstance(this).setServiceAreaDetailsEnable(true);
        } catch (Exception e) {
            Log.e("tag", "当前版本不支持  setServiceAreaDetailsEnable");
        }
        // Each check below shows a toast and calls close, which finishes the screen after a
        // 3-second delay so the message can be read. The checks run in this order: request parsed,
        // token, navigation bean, vehicle number, start, end, start different from end, and both
        // inside AMap data coverage.
        if (!hasIntent) {
            Toast.makeText(this, "获取导航信息失败！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        if (token == null) {
            Toast.makeText(this, "获取token信息失败！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        if (naviBean == null) {
            Toast.makeText(this, "导航实体为空！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        reportYaw = new ReportYaw();

        //车辆信息
        CarInfoBean carInfoBean = naviBean.getCarInfo();
        //起点
        startPoint = naviBean.getStartPoint();
        //当前位置
        currentPosition = new NaviPoint("", aMapLocation.getLatitude(), aMapLocation.getLongitude());
        //终点
        endPoint = naviBean.getEndPoint();
        //途经点
        pathList = naviBean.getPathList();

        if (carInfoBean == null || carInfoBean.getmCarNumber() == null || carInfoBean.getmCarNumber().equals("")) {
            Toast.makeText(this, "车辆信息为空，无法进行导航！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        if (startPoint == null) {
            Toast.makeText(this, "起点为空，无法进行导航！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        if (endPoint == null) {
            Toast.makeText(this, "终点为空，无法进行导航！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        // Compares exact double values, so only identical coordinates are rejected; points that
        // differ in the last decimal place pass.
        if (startPoint.getLat() == endPoint.getLat() && startPoint.getLon() == endPoint.getLon()) {
            Toast.makeText(this, "起点与终点相同，无法进行导航！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        if (!CoordinateConverter.isAMapDataAvailable(startPoint.getLat(), startPoint.getLon())) {
            Toast.makeText(this, "起点不在中国境内，无法进行导航！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        if (!CoordinateConverter.isAMapDataAvailable(endPoint.getLat(), endPoint.getLon())) {
            Toast.makeText(this, "终点不在中国境内，无法进行导航！", Toast.LENGTH_SHORT).show();
            close();
            return;
        }

        //地图-车辆信息
        carInfo = new AMapCarInfo();
        try {
            carInfo.setCarType(carInfoBean.getmCarType());//设置车辆类型
            carInfo.setCarNumber(carInfoBean.getmCarNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carInfo.setVehicleSize(carInfoBean.getmVehicleSize());//设置车辆大小
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carInfo.setVehicleLoad(carInfoBean.getmVehicleLoad());//设置载重
            carInfo.setVehicleWeight(carInfoBean.getmVehicleWeight());//设置总重量
            carInfo.setVehicleWidth(carInfoBean.getmVehicleWidth());//设置车辆宽
            carInfo.setVehicleLength(carInfoBean.getmVehicleLength());//设置车辆长
            carInfo.setVehicleHeight(carInfoBean.getmVehicleHeight());//设置车辆高
            carInfo.setVehicleAxis(carInfoBean.getmVehicleAxis());
            carInfo.setRestriction(carInfoBean.isRestriction());
            carInfo.setVehicleLoadSwitch(true);
            carInfoBean.setmVehicleLoadSwitch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // With no waypoints there is nothing to compare, so navigation opens directly;
        // openNaviActivity then finishes this screen because pathList is empty.
        if (pathList == null || pathList.size() == 0) {
            log.e(isDebug, "tag", "intent中途经点为空，执行两点导航");
            openNaviActivity(carInfo, currentPosition, endPoint, null, 0);
            return;
        }

        //从后开始去除与起终点相同的点
        for (int i = pathList.size() - 1; i >= 0; i--) {
            NaviPoint path = pathList.get(i);
            if ((path.getLon() == startPoint.getLon() && path.getLat() == startPoint.getLat()) ||
                    (path.getLon() == endPoint.getLon() && path.getLat() == endPoint.getLat())) {
                pathList.remove(i);
            }
        }
        if (pathList.size() > 0) {
            // For each remaining point, in order, later copies with the same coordinates are
            // removed, scanning from the end, so the first occurrence wins. For example, [A, B, A,
            // C, B]: at i=0 index 2 is removed, giving [A, B, C, B]; at i=1 index 3 is removed,
            // giving [A, B, C]. Every point that survives has been checked for coverage.
            for (int i = 0; i < pathList.size(); i++) {
                NaviPoint path1 = pathList.get(i);
                //如果不在中国境内，则停止导航
                if (!CoordinateConverter.isAMapDataAvailable(path1.getLat(), path1.getLon())) {
                    Toast.makeText(this, "途经点不在中国境内，无法进行导航！", Toast.LENGTH_SHORT).show();
                    close();
                    return;
                }
                //从后向前去除与path1相同的经纬度点
                for (int k = pathList.size() - 1; k > i; k--) {
                    NaviPoint path2 = pathList.get(k);
                    if (path1.getLon() == path2.getLon() && path1.getLat() == path2.getLat()) {
                        pathList.remove(k);
                    }
                }
            }
        }
        // If every waypoint duplicated the start, the end or another waypoint, the request becomes
        // a plain two-point navigation.
        if (pathList.size() == 0) {
            log.e(isDebug, "tag", "去重后途经点为空，执行两点导航");
            openNaviActivity(carInfo, currentPosition, endPoint, null, 0);
            return;
        }
        // Keeps the first 16 waypoints in their current order; for example, 20 points become
        // points 1 to 16. subList returns a view backed by the same list.
        if (pathList.size() > 16) {    //途径点不能大于16个
            pathList = pathList.subList(0, 16);
        }
        startTime = System.currentTimeMillis();
        //设置起点和终点标识
        addStartMarker();
        addEndMarker();

        showProgressDialog();
        //请求批量算路接口计算途经点路线
        batchCalculateWay.calculateOverall(naviBean.getCarInfo(), currentPosition, startPoint, endPoint, pathList, naviBean, new BatchCalculateWay.OnResultOverallListener() {
            @Override
            public void success(ResultOverallData overallData) {
                try {
                    naviPathList = new ArrayList<>();
                    List<ResultDataItem> dataItem = overallData.getData();
                    if (overallData != null) {
                        Log.e("reqwqy", new Gson().toJson(overallData));
                    }
                    Route route = dataItem.get(0).getRoute();
                    ResultPath path = route.getPaths().get(0);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // distance is in metres and duration in seconds. For example, 12345 m
                            // and 5400 s show as "12.35公里" and "1小时30分". The "#.00" pattern prints
                            // 500 m as ".50公里", with no leading zero. Tolls are truncated, so 12.8
                            // shows as "¥12".
                            double distance = path.getDistance() / 1000d;
                            double duration = path.getDuration() / 60d / 60d;
                            double tolls = path.getTolls();
                            DecimalFormat df = new DecimalFormat("#.00");
                            tn_kye_time.setText((int) duration + "小时" + (int) ((duration - (int) duration) * 60) + "分");
                            tn_kye_distance_cost.setText(df.format(distance) + "公里");
                            tn_kye_cost.setText("¥" + (int) tolls);
                        }
                    });
                    List<LatLonPoint> list = new ArrayList<>();
                    if (route != null && route.getWaypoints() != null && !route.getWaypoints().equals("")) {
                        log.e(isDebug, "tag", "route.getWaypoints() = " + route.getWaypoints());
                        // Each entry is "lon,lat" with longitude first, while NaviPoint takes
                        // latitude before longitude. For example, "121.47,31.23" becomes lat
                        // 31.23, lon 121.47. An entry without a comma throws and is handled by the
                        // outer catch.
                        String[] split = route.getWaypoints().split(";");
                        for (int k = 0; k < split.length; k++) {
                            String[] split1 = split[k].split(",");
                            String lon = split1[0];
                            String lat = split1[1];
                            NaviPoint naviPoint = new NaviPoint("", Double.parseDouble(lat), Double.parseDouble(lon));
                            naviPathList.add(naviPoint);
                        }
                        log.e(isDebug, "tag", "pathList.size = " + naviPathList.size());
                        log.e(isDebug, "tag", "请求带途经点批量算路,解析途经点成功，执行多途经点导航！");
                        for (int n = 0; n < naviPathList.size(); n++) {
                            NaviPoint naviPoint = naviPathList.get(n);
                            list.add(new LatLonPoint(naviPoint.getLat(), naviPoint.getLon()));
                        }
                    }
                    // bool true marks this as the kye route: it builds kyeOverlay and leaves the
                    // direct-route labels alone.
                    searchRouteResult(carInfo, new LatLonPoint(currentPosition.getLat(), currentPosition.getLon()), new LatLonPoint(endPoint.getLat(), endPoint.getLon()), list, true);

                    log.e(isDebug, "tag", "带途经点算路时间 ：" + (System.currentTimeMillis() - startTime));
                    log.e(isDebug, "tag", "请求带途经点批量算路成功！");
                } catch (Exception e) {
                    log.e(isDebug, "tag", "请求带途经点批量算路,解析失败，执行两点导航！");
                    log.e(isDebug, "tag", "带途经点算路时间 ：" + (System.currentTimeMillis() - startTime));
                    log.e(isDebug, "tag", "解析跨越推荐error = " + e.getMessage());
                    dismissProgressDialog();
                    closeAndToast();
                }
            }

            @Override
            public void onFailure(String error) {
                log.e(isDebug, "tag", "请求带途经点批量算路失败！" + error);
                dismissProgressDialog();
                closeAndToast("请求带途经点批量算路失败！" + error);
            }
        });
        // The second request runs at the same time as the batch call: a direct route with no
        // waypoints and bool false, which fills the direct-route labels and gaodeOverlay. Calling
        // showProgressDialog twice does no harm because it checks isShowing.
        showProgressDialog();
        searchRouteResult(carInfo, new LatLonPoint(currentPosition.getLat(), currentPosition.getLon()), new LatLonPoint(endPoint.getLat(), endPoint.getLon()), null, false);
        log.e(isDebug, "tag", "带途经点算路时间 ：" + (System.currentTimeMillis() - startTime));
        log.e(isDebug, "tag", "请求带途经点批量算路成功！");

    }

    /**
     * Copies the vehicle data from carInfo into reportAbnormalDrivingBean, which the caller must
     * create first. Restriction and the load switch are reported as true whatever the vehicle data
     * says. Without carInfo, which is set only in startNavi, the report keeps no vehicle fields.
     */
    private void getCarInfo() {
        if (carInfo == null) {
            return;
        }
        try {
            reportAbnormalDrivingBean.setCarNum(carInfo.getCarNumber());
            reportAbnormalDrivingBean.setmCarType(carInfo.getCarType());
            reportAbnormalDrivingBean.setMvehicleSize(carInfo.getVehicleSize());
            reportAbnormalDrivingBean.setMvehicleLoad(carInfo.getVehicleLoad());
            reportAbnormalDrivingBean.setMvehicleWeight(carInfo.getVehicleWeight());
            reportAbnormalDrivingBean.setMvehicleWidth(carInfo.getVehicleWidth());
            reportAbnormalDrivingBean.setMvehicleLength(carInfo.getVehicleLength());
            reportAbnormalDrivingBean.setMvehicleHeight(carInfo.getVehicleHeight());
            reportAbnormalDrivingBean.setMvehicleAxis(carInfo.getVehicleAxis());
            reportAbnormalDrivingBean.setRestriction(true);
            reportAbnormalDrivingBean.setMvehicleLoadSwitch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the start, end and waypoint POIs and opens the AMap navigation page on the main
     * thread, since callers include network callbacks. index is the first waypoint to include: 0
     * takes all, a negative value takes none. For example, index 2 with five points passes the
     * third to fifth. A null name becomes an empty string.
     */
    private void openNaviActivity(AMapCarInfo aMapCarInfo, NaviPoint startpoint, NaviPoint endPoint, List<NaviPoint> pointList, int index) {
        //对控件操作，切换回UI主线程
        handler.post(new Runnable() {
            @Override
            public void run() {
                //设置起点
                String start_name = startpoint.getName() == null ? "" : startpoint.getName();
                Poi startPoint = new Poi(
                        start_name,
                        new LatLng(startpoint.getLat(), startpoint.getLon()),
                        ""
                );
                //设置终点
                String end_name = endPoint.getName() == null ? "" : endPoint.getName();
                Poi poiEnd = new Poi(
                        end_name,
                        new LatLng(endPoint.getLat(), endPoint.getLon()),
                        ""
                );
                //设置途径点
                List<Poi> poiWay = new ArrayList<>();
                if (index >= 0 && pointList != null && pointList.size() > 0) {
                    for (int i = index; i < pointList.size(); i++) {
                        NaviPoint naviPoint = pointList.get(i);
                        String poi_name = naviPoint.getName() == null ? "" : naviPoint.getName();
                        Poi poi = new Poi(
                                poi_name,
                                new LatLng(
                                        naviPoint.getLat(),
                                        naviPoint.getLon()),
                                "");
                        poiWay.add(poi);
                    }
                }
                if (poiWay.size() > 0) {
                    log.e(isDebug, "tag", "启动导航前途经点点为：" + new Gson().toJson(poiWay));
                } else {
                    log.e(isDebug, "tag", "启动导航前无途经点");
                }
                //设置起点、终点、途径点和货车车辆信息
                AmapNaviPage.getInstance().exitRouteActivity();
                AmapNaviParams amapNaviParams = new AmapNaviParams(
                        startPoint, poiWay, poiEnd,
                        AmapNaviType.DRIVER, AmapPageType.NAVI);
                amapNaviParams.setCarInfo(aMapCarInfo);
                amapNaviParams.setUseInnerVoice(true);
                amapNaviParams.setMultipleRouteNaviMode(false);
                amapNaviParams.setNeedDestroyDriveManagerInstanceWhenNaviExit(true);

                log.e(isDebug, "NaviActivity", "策略: " + AMapUtil.webStrategyToPhonestrategy(naviBean.getStrategy()));
                // The route strategy carried in naviBean is converted by AMapUtil to the value the
                // phone SDK expects before it is set.
                amapNaviParams.setRouteStrategy(AMapUtil.webStrategyToPhonestrategy(naviBean.getStrategy()));
                log.e(isDebug, "tag", "启动导航前车辆类型为：" + aMapCarInfo.getCarType());
                log.e(isDebug, "tag", "启动导航前起点为：" + new Gson().toJson(startPoint));
                log.e(isDebug, "tag", "启动导航前终点为：" + new Gson().toJson(poiEnd));
                log.e(isDebug, "tag", "车辆信息：" + new Gson().toJson(aMapCarInfo));
                log.e(isDebug, "tag", "途经点：" + new Gson().toJson(poiWay));
                // 启动驾车导航
                if (amapNaviParams.getPageType() == AmapPageType.NAVI) {
                    // Passes this activity as the callback, so the INaviInfoCallback overrides
                    // receive events from this page. The screen finishes only when the field
                    // pathList is empty. Choosing the direct route with waypoints present passes
                    // null points but keeps the screen open.
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, NaviActivity.this, AmapRouteActivity.class);
                    //没有途经点时关闭当前页面
                    if (pathList == null || pathList.size() == 0) {
                        finish();
                    }
                } else {
                    Toast.makeText(context, "启动导航失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(AMapCarInfo carInfo, LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> path, boolean bool) {
        RequestRoutePlanning.requestRoute(carInfo, startPoint, endPoint, path, naviBean.getStrategy(), naviBean.isHas_pass(), new RequestRouteListener() {
            @Override
            public void onError(String error) {
                dismissProgressDialog();
                closeAndToast();
                log.e(isDebug, "tag", "onError = " + error);
            }

            @Override
            public void onResponse(RouteResultBean routeResultBean) {
                Log.e("NaviActivity", "requestRoute   onResponse: ");
                if (routeResultBean == null) {
                    //提示数据解析异常
                    log.e(isDebug, "tag", "路线规划数据解析异常！");
                    closeAndToast("路线规划数据解析异常！");
                    return;
                }
                RouteResultBean.RouteData.Route route = routeResultBean.getData().getRoute();
                if (route == null || route.getPaths() == null || route.getPaths().size() == 0) {
                    //提示数据解析异常
                    log.e(isDebug, "tag", "路线规划数据解析异常！");
                    closeAndToast("路线规划失败，没有可用路线！");
                    return;
                }
                try {
                    // 路径规划成功
                    List<LatLng> latLngs = new ArrayList<>();
                    RouteResultBean.RouteData.Route.Paths paths = route.getPaths().get(0);
                    // Only the direct route updates labels here; the kye labels come from the
                    // batch response instead.
                    if (!bool) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                double distance = paths.getDistance() / 1000d;
                                double duration = paths.getDuration() / 60d / 60d;
                                double tolls = paths.getTolls();
                                Log.e("NaviActivity", "distance: " + distance + "  ,duration:" + duration + "    ,tolls:" + tolls);
                                DecimalFormat df = new DecimalFormat("#.00");
                                tn_gaode_time.setText((int) duration + "小时" + (int) ((duration - (int) duration) * 60) + "分");
                                tn_gaode_distance_cost.setText(df.format(distance) + "公里");
                                tn_gaode_cost.setText("¥" + (int) tolls);
                            }
                        });
                    }

                    // Each step's polyline is a "lon,lat;lon,lat" string. All steps are joined in
                    // order into one point list, and LatLng takes latitude first, so the indices
                    // are swapped. A pair that fails to parse is skipped and logged, and the
                    // remaining points are kept.
                    for (int i = 0; i < paths.getSteps().size(); i++) {
                        RouteResultBean.RouteData.Route.Paths.Steps step = paths.getSteps().get(i);
                        String s1 = step.getPolyline();
                        String[] split = s1.split(";");
                        if (split != null) {
                            for (int j = 0; j < split.length; j++) {
                                String[] split1 = split[j].split(",");
                                if (split1 != null) {
                                    try {
                                        latLngs.add(new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0])));
                                    } catch (Exception e) {
                                        log.e(isDebug, "tag", "onError = " + e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                    if (bool) {
                        // The overlay's endpoints are the points sent in the request, the current
                        // position and the destination, not naviBean's start point.
                        kyeOverlay = new TruckRouteColorfulOverLay(context, aMap, latLngs, new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude()), new LatLonPoint(endPoint.getLatitude(), endPoint.getLongitude()), null);
                        log.e(isDebug, "tag", "绘制kye导航路线");
                    } else {
                        gaodeOverlay = new TruckRouteColorfulOverLay(context, aMap, latLngs, new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude()), new LatLonPoint(endPoint.getLatitude(), endPoint.getLongitude()), null);
                        log.e(isDebug, "tag", "绘制gaode导航路线");
                    }
                    // Because the two requests finish in either order, the first response only
                    // stores its overlay. The second response draws both, direct route plain and
                    // kye route highlighted to match kyeSelect's default, and dismisses the
                    // loading dialog.
                    if (gaodeOverlay != null && kyeOverlay != null) {
                        dismissProgressDialog();
                        gaodeOverlay.setIsColorfulline(false);
                        gaodeOverlay.addToMap();
                        gaodeOverlay.zoomToSpan();

                        kyeOverlay.setIsColorfulline(true);
                        kyeOverlay.addToMap();
                        kyeOverlay.zoomToSpan();
                    }
                } catch (Exception e) {
                    log.e(isDebug, "tag", "onError = " + e.getMessage());
                    dismissProgressDialog();
                    closeAndToast();
                }
            }
        });
    }

    /**
     * Posts to the main thread and shows the dialog only while the activity is not finishing and
     * the dialog is not already visible, so overlapping calls show it once.
     */
    private void showProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progDialog == null) {
                    if (!isFinishing() && !progDialog.isShowing()) {
                        try {
                            progDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!isFinishing() && !progDialog.isShowing()) {
                        progDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Posted like showProgressDialog, so a dismiss requested from a network thread runs after any
     * show already queued from that flow.
     */
    private void dismissProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progDialog != null && !isFinishing() && progDialog.isShowing()) {
                    progDialog.dismiss();
                }
            }
        });
    }

    /**
     * Created in onCreate once context is set; both dialog helpers use it.
     */
    private TnLoadingDialog progDialog = null;

    /**
     * The navigation page could not initialise: it is closed and a toast is shown, while this
     * screen stays open with its previews.
     */
    @Override
    public void onInitNaviFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AmapNaviPage.getInstance().exitRouteActivity();
                Toast.makeText(context, "启动导航失败，请稍候重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the passed-waypoint number saved for the current task, or -1. It reads the row with
     * the highest id. A missing row or task number gives -1. A row from another task clears the
     * whole table and gives -1. A negative saved number also gives -1.
     */
    private int readDb() {
        String string = daoUtils.queryMaxId();
        if (string == null) {
            log.e(isDebug, "tag", "maxId不存在");
            return -1;
        }
        PassedPointBean passedPointBean = daoUtils.queryForId(Integer.parseInt(string));
        if (passedPointBean == null) {
            log.e(isDebug, "tag", "读取数据库失败");
            return -1;
        }
        if (passedPointBean.getTaskNumber() == null) {
            log.e(isDebug, "tag", "运单号不存在");
            return -1;
        }
        if (!passedPointBean.getTaskNumber().equals(naviBean.getTaskNumber())) {
            log.e(isDebug, "tag", "运单号不一致删除数据库");
            daoUtils.clearTable();
            return -1;
        }
        int passedPointNo = passedPointBean.getPassedPointNo();
        if (passedPointNo >= 0) {
            return passedPointNo;
        }
        return -1;
    }

    /**
     * Returns true only when "NaviBeanJson" parses and both "Token" and "IsDebug" are present;
     * "NaviEndFish" is optional. naviBean, token and isDebug are assigned as each step succeeds,
     * so a later failure leaves earlier values in place. JSON that parses to null still passes
     * here and is rejected by startNavi.
     */
    private boolean fetchIntent(Intent intent) {
        if (intent == null) {
            intent = getIntent();
        }
        if (intent.hasExtra("NaviBeanJson")) {
            String json = intent.getStringExtra("NaviBeanJson");
            log.e(isDebug, "tag", "fetchIntent: " + json);
            //导航实体
            Gson gson = new Gson();
            try {
                naviBean = gson.fromJson(json, NaviBean.class);
                log.e(isDebug, "tag", "解析参数成功！");
            } catch (Exception e) {
                log.e(isDebug, "tag", "解析参数失败！");
                return false;
            }
            if (intent.hasExtra("Token")) {
                try {
                    token = intent.getStringExtra("Token");
                } catch (Exception e) {
                    log.e(isDebug, "tag", "Token解析失败");
                    return false;
                }
                if (intent.hasExtra("NaviEndFish")) {
                    try {
                        naviEndFish = intent.getBooleanExtra("NaviEndFish", false);
                    } catch (Exception e) {
                        log.e(isDebug, "tag", "NaviEndFish解析失败");
                    }
                }
                if (intent.hasExtra("IsDebug")) {
                    try {
                        isDebug = intent.getBooleanExtra("IsDebug", true);
                        log.e(isDebug, "tag", "isDebug = " + isDebug);
                    } catch (Exception e) {
                        log.e(isDebug, "tag", "Token解析失败");
                        return false;
                    }
                    // Reached only when "IsDebug" is present, which is also the condition for
                    // returning true, so a successful parse always configures the network before
                    // returning.
                    initNet(token, isDebug);
                } else {
                    log.e(isDebug, "tag", "Token解析失败！");
                    return false;
                }
            } else {
                log.e(isDebug, "tag", "Token解析失败！");
                return false;
            }

        } else {
            log.e(isDebug, "tag", "获取参数失败！");
            return false;
        }
        return true;
    }

    /**
     * 导航语音播报
     */
    @Override
    public void onGetNavigationText(String s) {
        Log.e(TAG, "onGetNavigationText: " + s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (dataList == null) {
            return;
        }
        for (DictionaryData data : dataList) {
            String lookupCode = data.getLookupCode();
            String lookupValue = data.getLookupValue();
            // A new bean is created for every entry, so fields from an earlier match never carry
            // over into the next report.
            reportAbnormalDrivingBean = new ReportAbnormalDrivingBean();
            getCarInfo();
            //判断语音是否包含字典中的提示内容
            if (s.contains(lookupValue)) {
                //构造异常驾驶事件数据
                if (reportAbnormalDrivingBean != null) {
                    try {
                        reportAbnormalDrivingBean.setRouteChannel(naviBean.getRouteChannel());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reportAbnormalDrivingBean.setNavigationText(s);
                    if (lookupCode.equals("1") && aMapNaviLocation != null) {
                        reportAbnormalDrivingBean.setNaviRemindRampCarSpeed(String.valueOf(aMapNaviLocation.getSpeed()));
                        // Positions are sent as "longitude,latitude", in that order, for ramp and
                        // overspeed reports alike.
                        reportAbnormalDrivingBean.setNaviRemindRampCarPosition(aMapNaviLocation.getCoord().getLongitude() + "," + aMapNaviLocation.getCoord().getLatitude());
                        reportAbnormalDrivingBean.setNaviRemindRampTime(CopyPropertiesUtil.convertDateToString6(new Date(aMapNaviLocation.getTime())));
                        reportAbnormalDrivingBean.setNaviRemindRampDirection(String.valueOf(aMapNaviLocation.getBearing()));
                    }
                    if (lookupCode.equals("2") && aMapNaviLocation != null) {
                        reportAbnormalDrivingBean.setRemindOverspeed(String.valueOf(aMapNaviLocation.getSpeed()));
                        reportAbnormalDrivingBean.setRemindOverspeedTime(CopyPropertiesUtil.convertDateToString6(new Date(aMapNaviLocation.getTime())));
                        reportAbnormalDrivingBean.setRemindOverspeedPosition(aMapNaviLocation.getCoord().getLongitude() + "," + aMapNaviLocation.getCoord().getLatitude());
                    }
                    reportAbnormalDrivingBean.setType(lookupCode);
                    //上报异常驾驶事件数据
                    String json = new GsonBuilder().registerTypeAdapterFactory(new JsonUtil.NullStringToEmptyAdapterFactory<>()).create().toJson(reportAbnormalDrivingBean);
                    reportYaw.abnormalDriving(json, new ReportYaw.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(String error) {
                            Log.e(TAG, "onError: " + error);
                        }
                    });
                }
            }
        }


    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onReCalculateRoute(int i) {
        // From the next route calculation on, uploads are marked with location type 2.
        locationType = 2;
    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    /**
     * Uploads the SDK's current route only when a dictionary entry with code "1010" has a value
     * whose first ';'-separated token is "true". For example, "true;x" enables it and "false;x"
     * does not; if several "1010" entries exist, any one with "true" is enough. The bean combines
     * the path, the latest congestion data and naviBean. Any exception is only logged.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        try {
            if (dataList == null) {
                return;
            }
            boolean b = false;
            for (DictionaryData data : dataList) {
                String lookupCode = data.getLookupCode();
                String lookupValue = data.getLookupValue();
                Log.e("DictionaryData", lookupCode + "," + lookupValue);
                if (lookupCode.equals("1010")) {
                    String s = lookupValue;
                    String[] split = s.split(";");
                    if (split == null || split.length == 0) {
                        return;
                    }
                    if (split[0].equals("true")) {
                        b = true;
                        Log.e("DictionaryData", "读取到true");
                    }
                }
            }
            if (!b) {
                return;
            }
            AMapNaviPath amapNaviPath = AMapNavi.getInstance(this).getNaviPath();
            //轨迹上报-组装文件
            if (amapNaviPath == null) {
                return;
            }
            OsnAndroidRouteBean osnAndroidRouteBean = new OsnAndroidRouteBean();
            osnAndroidRouteBean.setAndroidSdkNaviRouteBean(amapNaviPath);
            osnAndroidRouteBean.setAndroidNaviCongestionBean(naviCongestionInfo);
            osnAndroidRouteBean.setTmsNaviBean(naviBean);
            // 终端类型
            osnAndroidRouteBean.setTerminalType("0");
            // The route channel becomes the business type as a string; the terminal type is always
            // "0".
            osnAndroidRouteBean.setBizType(naviBean.getRouteChannel() + "");
            osnAndroidRouteBean.setTaskNumber(naviBean.getTaskNumber());
            // 定位类型，重新算路后为2
            osnAndroidRouteBean.setLocationType(locationType + "");
            osnAndroidRouteBean.setLocationTime(System.currentTimeMillis());
            // The location is added only when a navigation location with a non-zero longitude
            // exists, formatted as "lon,lat".
            if (aMapNaviLocation != null && aMapNaviLocation.getCoord().getLongitude() != 0) {
                osnAndroidRouteBean.setLocation(aMapNaviLocation.getCoord().getLongitude() + "," + aMapNaviLocation.getCoord().getLatitude());
            }
            if (uploadBasePoint != null) {
                uploadBasePoint.upload(isDebug, osnAndroidRouteBean);

            }
        } catch (Exception e) {
            log.e(isDebug, "tag", "打印费用出错 =" + e.getMessage());
        }
    }

    /**
     * Shows a toast only; the navigation page stays open, and the failure code goes only to the
     * log.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "网络异常，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
        log.e(isDebug, "tag", "路线规划失败错误吗 = " + i);
    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    /**
     * Returning null supplies no custom view for this slot of the navigation page; the same holds
     * for the two methods below.
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * Keeps the latest position for the abnormal-driving and route reports; no other work is done
     * here, since it may be called often.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        this.aMapNaviLocation = aMapNaviLocation;
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onStrategyChanged(int newStrategy) {

    }

    /**
     * Sends a deviation report: vehicle number, last navigation position, op type "3", a business
     * id of vehicle number, comma and current milliseconds, and the SDK's current route as JSON.
     * aMapNaviLocation and the navigation path must both be non-null.
     */
    private void reportYaw() {
        ReportBean reportBean = new ReportBean();
        reportBean.setCarNo(naviBean.getCarInfo().getmCarNumber());
        reportBean.setLatitude(aMapNaviLocation.getCoord().getLatitude() + "");
        reportBean.setLongitude(aMapNaviLocation.getCoord().getLongitude() + "");
        reportBean.setOpType("3");
        reportBean.setOpTime(System.currentTimeMillis() + "");
        reportBean.setBizid(naviBean.getCarInfo().getmCarNumber() + "," + System.currentTimeMillis());

        reportBean.setRote(toNaviPathString(AMapNavi.getInstance(context).getNaviPath()));

        reportYaw.upload(reportBean, new ReportYaw.Callback() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "提交偏航信息成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, "提交偏航信息失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the index of the last passed waypoint with the task number and time; readDb returns
     * the value from the row with the highest id, which is meant to be the latest.
     */
    private void saveToDb(int index) {
        String taskNumber = naviBean.getTaskNumber();
        long time = System.currentTimeMillis();
        PassedPointBean passedPointBean = new PassedPointBean();
        passedPointBean.setPassedPointNo(index);
        passedPointBean.setTime(time);
        passedPointBean.setTaskNumber(taskNumber);
        daoUtils.insertData(passedPointBean);
    }

    @Override
    public void onExitPage(int i) {
        log.e(isDebug, "tag", "onExitPage = " + i);
        // The page is closed in every case. This screen finishes only when naviEndFish was
        // requested; otherwise the user comes back to the route previews and can start again.
        AmapNaviPage.getInstance().exitRouteActivity();
        if (naviEndFish) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    /**
     * Sets the environment, debug flag and token through static NetConfig calls. It must run
     * before any NetRequest, and fetchIntent calls it before onCreate sends the dictionary
     * request.
     */
    public void initNet(String token, boolean isDebug) {
        if (isDebug) {
            NetConfig.setEnvironment(NetUrl.UAT);
        } else {
            NetConfig.setEnvironment(NetUrl.PRO);
        }
        NetConfig.setIsDebug(isDebug);
        NetConfig.setToken(token);
    }

    /**
     * Loads the dictionary used during navigation. The response object is turned back into JSON
     * and parsed as DictionaryResult. dataList is replaced only when the code is 0 and the data is
     * non-empty; a failure or empty result leaves the previous value, null at startup, and is only
     * logged.
     */
    private void getSystemListByCode() {
        NetRequest.post("map.tracloud.data.datadictionary.lookupcode", new ReqListByCode(), new NetCallback<Object>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e(TAG, "onFailure  获取字典: " + e);
            }

            @Override
            public void onResponse(Call call, Object result) {
                //Object转JSONString
                String json = JsonUtil.toJson(result);
                //JSONString解析
                DictionaryResult info = null;
                try {
                    info = JsonUtil.toBean(json, DictionaryResult.class);
                } catch (Exception t) {
                    t.printStackTrace();
                }
                try {
                    if (null != info && info.getCode() == 0 && info.getData().size() > 0) {
                        dataList = info.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Listener registered on the shared AMapNavi instance in onCreate. Only onUpdateTmcStatus does
     * work, saving congestion data for route uploads; every other callback is empty, because route
     * and prompt events are handled through INaviInfoCallback.
     */
    public class NaviCallback implements MyNaviListener {

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

        }

        @Override
        public void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {
            NaviActivity.this.naviCongestionInfo = naviCongestionInfo;
        }

        @Override
        public void showCross(AMapNaviCross aMapNaviCross) {

        }

        @Override
        public void hideCross() {

        }

        @Override
        public void showModeCross(AMapModelCross aMapModelCross) {

        }

        @Override
        public void hideModeCross() {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

        }

        @Override
        public void hideLaneInfo() {

        }

        @Override
        public void onStopNavi() {

        }

        @Override
        public void onStartNavi(int type) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

        }

        @Override
        public void onArrivedWayPoint(int wayID) {

        }

        @Override
        public void onGpsOpenStatus(boolean enabled) {

        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviinfo) {

        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        }

        @Override
        public void onInitNaviSuccess() {

        }

        @Override
        public void onEndEmulatorNavi() {

        }

        @Override
        public void onArriveDestination() {

        }

        @Override
        public void onGpsSignalWeak(boolean b) {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onGetNavigationText(int type, String text) {

        }

        @Override
        public void onInitNaviFailure() {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onReCalculateRouteForYaw() {

        }

        @Override
        public void onReCalculateRouteForTrafficJam() {

        }

        @Override
        public void onTrafficStatusUpdate() {

        }

        @Override
        public void onUpdateNaviPath() {

        }

        @Override
        public void onSuggestChangePath(long l, long l1, int i, String s) {

        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

        }

        @Override
        public void updateBackupPath(NaviPath[] naviPaths) {

        }

        @Override
        public void onPlayRing(int i) {

        }

        @Override
        public void onUpdateGpsSignalStrength(int i) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

        }

        @Override
        public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {

        }

        @Override
        public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {

        }

        @Override
        public void onSelectRouteId(int i) {

        }

        @Override
        public void notifyParallelRoad(int i) {

        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener must come off the shared AMapNavi instance, or it would keep this destroyed
        // activity reachable; the map view and location client are then released.
        AMapNavi.getInstance(this).removeAMapNaviListener(naviCallback);
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    /**
     * Copies length, time, coordinates, start and end points, and the forbidden and limit
     * information of a navigation path into a bean and serialises it with Gson. The path must be
     * non-null.
     */
    public static String toNaviPathString(AMapNaviPath naviPath) {
        AMapNaviPathBean naviPathBean = new AMapNaviPathBean();
        naviPathBean.setAllLength(naviPath.getAllLength());
        naviPathBean.setAllTime(naviPath.getAllTime());
        naviPathBean.setList(naviPath.getCoordList());
        naviPathBean.setStartPoi(naviPath.getStartPoint());
        naviPathBean.setEndPoi(naviPath.getEndPoint());
        naviPathBean.setForbiddenInfos(naviPath.getForbiddenInfos());
        naviPathBean.setLimitInfos(naviPath.getLimitInfos());
        return new Gson().toJson(naviPathBean);
    }

    /**
     * Finishes after 3000 ms so the toast shown just before can be read; posting through the main
     * handler makes it callable from any thread.
     */
    private void close() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * Shows a general failure toast and finishes on the main thread straight away, unlike close,
     * which waits 3 seconds.
     */
    private void closeAndToast() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "获取导航数据失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Shows the given message and finishes; a null message falls back to the general failure
     * toast.
     */
    private void closeAndToast(String text) {
        if (text == null) {
            closeAndToast();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

}

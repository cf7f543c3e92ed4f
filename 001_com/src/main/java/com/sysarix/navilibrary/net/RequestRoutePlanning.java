/*
 * Requests a truck route from a backend route-planning interface and hands the parsed result to a
 * listener. It builds one query string from vehicle size, weight, axles and load, origin,
 * destination, strategy, toll flag, optional waypoints and a key. That string is posted as the
 * single "params" entry of a map. The reply is serialised to JSON and parsed into RouteResultBean.
 * Bad input, parse errors and transport failures all reach listener.onError.
 */
package com.sysarix.navilibrary.net;

import android.util.Log;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.services.core.LatLonPoint;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.navilibrary.bean.RouteResultBean;
import com.sysarix.navilibrary.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 请求路线规划
 */
public class RequestRoutePlanning {

    /**
     * 接口名
     */
    private static final String APICODE_NAVIGATION = "map.apiservice.multiple.points.navigation";

    public static void requestRoute(AMapCarInfo aMapCarInfo, LatLonPoint startPoint, LatLonPoint endPoint
            , List<LatLonPoint> passPoints, int strategy, boolean has_pass, RequestRouteListener listener) {
        // Missing car info or either endpoint fails at once without a network call; the listener
        // may be null.
        if (aMapCarInfo == null || startPoint == null || endPoint == null) {
            if (listener != null) {
                listener.onError("网络请求参数异常！");
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Each parameter ends with "&" so the next can be appended; key comes last and has no
        // trailing ampersand.
        String getParams = "";
//车宽 单位：米 非必须
        getParams += "width=" + aMapCarInfo.getVehicleWidth() + "&";
//车长 单位：米 非必须
        getParams += "size=" + aMapCarInfo.getVehicleSize() + "&";
//车重 单位：吨 非必须
        getParams += "weight=" + aMapCarInfo.getVehicleWeight() + "&";
//车轴数 非必须
        getParams += "axis=" + aMapCarInfo.getVehicleAxis() + "&";
//车高 单位：米 非必须
        getParams += "height=" + aMapCarInfo.getVehicleHeight() + "&";
//是否载货 0：空车 1：载货 非必须
        getParams += "load=" + aMapCarInfo.getVehicleLoad() + "&";
//起点 格式：经度，纬度 必填
        getParams += "origin=" + startPoint.getLongitude() + "," + startPoint.getLatitude() + "&";
//终点 格式：经度，纬度 必填
        getParams += "destination=" + endPoint.getLongitude() + "," + endPoint.getLatitude() + "&";
//必填 驾车策略
        getParams += "strategy=" + strategy + "&";
//必填 是否返回收费路段
        getParams += "has_pass=" + has_pass + "&";
//非必须 经由点。格式：经度，纬度；多个经由点用分号隔开
        String waypoints = "";
        // Points are joined as "lng,lat" with ";" only between entries, e.g. (116.1,39.9) and
        // (116.2,40.0) give "116.1,39.9;116.2,40.0".
        if (passPoints != null) {
            for (int i = 0; i < passPoints.size(); i++) {
                LatLonPoint point = passPoints.get(i);
                waypoints += point.getLongitude() + "," + point.getLatitude();
                if (i < passPoints.size() - 1) {
                    waypoints += ";";
                }
            }
        }
        // A null or empty list leaves out the waypoints parameter entirely.
        if (waypoints.length() > 0) {
            getParams += "waypoints=" + waypoints + "&";
        }

//必填 调用接口所需的安卓key 填写自已对应的Key
        String key = "YOUR_AMAP_KEY";
        getParams += "key=" + key;
        params.put("params", getParams);
        // The key is masked before the query is logged.
        Log.e("tag", "params = " + getParams.replace(key, "***"));
        NetRequest.post(APICODE_NAVIGATION, params, new NetCallback<Object>() {
            @Override
            public void onResponse(Call call, Object responseBean) {
                try {
                    // A null response is only logged; processing still goes on into the JSON
                    // conversion below.
                    if(responseBean == null){
                        Log.e("tag","网络请求返回结果=null");
                    }
                    Log.e("tag","网络请求返回结果="+JsonUtil.toJson(responseBean));
                    // Round-tripping through JSON turns the generic response object into the bean;
                    // any exception here is reported to the listener as a parse error, not as a
                    // network error.
                    RouteResultBean bean = JsonUtil.toBean(JsonUtil.toJson(responseBean), RouteResultBean.class);
                    if (listener != null) {
                        listener.onResponse(bean);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError("网络请求结果解析异常！");
                    }
                    Log.e("tag", "Exception = " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Transport failures pass the raw exception message to the listener.
                Log.e("dispatchcargonavi", "onFailure = " + e.getMessage());
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}

/*
 * Builds truck route-calculation requests for three server operations and posts each through
 * NetRequest with its own listener type. calculateSubsection sends a list of point-to-point
 * segments, calculateMultiPoint sends one ordered start/via/end request, and calculateOverall
 * sends one request carrying vehicle and navigation settings plus the current position. Each reply
 * arrives as a generic object, is turned back into JSON with Gson and parsed into a typed bean. A
 * zero code with non-empty data goes to success; otherwise onFailure gets the server message, an
 * empty-result text, or "code :1000" / "code:1001" for parse and other errors. The class keeps no
 * state between calls.
 */
package com.sysarix.navilibrary.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.navilibrary.bean.CarInfoBean;
import com.sysarix.navilibrary.bean.NaviBean;
import com.sysarix.navilibrary.bean.NaviPoint;
import com.sysarix.navilibrary.bean.ResponseMultiPointBean;
import com.sysarix.navilibrary.bean.ResponseMultiPointData;
import com.sysarix.navilibrary.bean.ResultData;
import com.sysarix.navilibrary.bean.ResultDataItem;
import com.sysarix.navilibrary.bean.ResultOverallData;
import com.sysarix.navilibrary.bean.ResultRangeFinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BatchCalculateWay {


    /**
     * 批量算路
     **/
    private static final String APICODE_PROCERSSLIST = "map.apiservice.rangeFinding.procerssList";

    /**
     * 分段算路：起点到每个途经点、起点到终点、相邻途经点之间、最后一个途经点到终点
     *
     * @param carInfoBean 车辆信息
     * @param startPoint  开始地点
     * @param endPoint    结束地点
     * @param beList      途经点
     * @param listener    完成后的回调监听
     */
    public void calculateSubsection(CarInfoBean carInfoBean, NaviPoint startPoint, NaviPoint endPoint,
                                    final List<NaviPoint> beList, final OnResultListener listener) {

        // One map per segment, sent as a JSON array in this order: start to each via point, start
        // to end, each adjacent via pair, last via point to end. With via points A and B that is
        // start→A, start→B, start→end, A→B, B→end; n non-null via points give 2n+1 segments, and
        // an empty list gives just start→end.
        final List<Map<String, String>> request = new ArrayList<>();
        for (int i = 0; i < beList.size(); i++) {
            final NaviPoint beBean = beList.get(i);
            // A null via point gets no start segment here, and in the pair loop below every pair
            // touching it is dropped, so A, null, B yields no A→B segment.
            if (beBean != null) {
                Map<String, String> parm = new HashMap<>();
                // Coordinates are joined as "lon,lat", longitude first; the map keys are sent
                // exactly as spelled here.
                parm.put("startLocaltion", startPoint.getLon() + "," + startPoint.getLat());
                parm.put("endLocaltion", beBean.getLon() + "," + beBean.getLat());
                parm.put("carmodel", carInfoBean.getmCarType());
                parm.put("height", carInfoBean.getmVehicleHeight());
                parm.put("length", carInfoBean.getmVehicleLength());
                parm.put("platenumber", carInfoBean.getmCarNumber());
                parm.put("width", carInfoBean.getmVehicleWidth());
                parm.put("totalweight", carInfoBean.getmVehicleLoad());
                parm.put("axleweight", carInfoBean.getmVehicleWeight());
                // These start-to-via segments carry the same entries as every other segment
                // below.
                parm.put("axlecount", carInfoBean.getmVehicleAxis());

                request.add(parm);
            }
        }
        // The direct start-to-end segment is added even when beList is empty.
        Map<String, String> parm = new HashMap<>();
        parm.put("startLocaltion", startPoint.getLon() + "," + startPoint.getLat());
        parm.put("endLocaltion", endPoint.getLon() + "," + endPoint.getLat());
        parm.put("carmodel", carInfoBean.getmCarType());
        parm.put("height", carInfoBean.getmVehicleHeight());
        parm.put("length", carInfoBean.getmVehicleLength());
        parm.put("platenumber", carInfoBean.getmCarNumber());
        parm.put("width", carInfoBean.getmVehicleWidth());
        parm.put("totalweight", carInfoBean.getmVehicleLoad());
        parm.put("axleweight", carInfoBean.getmVehicleWeight());
        parm.put("axlecount", carInfoBean.getmVehicleAxis());
        request.add(parm);
        // The bound size() - 1 keeps i + 1 in range; for an empty list the bound is -1 and the
        // loop does not run.
        for (int i = 0; i < beList.size() - 1; i++) {
            final NaviPoint beBean = beList.get(i);
            NaviPoint beBean1 = beList.get(i + 1);
            if (beBean != null && beBean1 != null) {
                Map<String, String> parm2 = new HashMap<>();
                parm2.put("startLocaltion", beBean.getLon() + "," + beBean.getLat());
                parm2.put("endLocaltion", beBean1.getLon() + "," + beBean1.getLat());
                parm2.put("carmodel", carInfoBean.getmCarType());
                parm2.put("height", carInfoBean.getmVehicleHeight());
                parm2.put("length", carInfoBean.getmVehicleLength());
                parm2.put("platenumber", carInfoBean.getmCarNumber());
                parm2.put("width", carInfoBean.getmVehicleWidth());
                parm2.put("totalweight", carInfoBean.getmVehicleLoad());
                parm2.put("axleweight", carInfoBean.getmVehicleWeight());
                parm2.put("axlecount", carInfoBean.getmVehicleAxis());
                request.add(parm2);
            }
        }

        // The size check keeps get(size() - 1) from being called with -1 on an empty list.
        if (beList.size() > 0 && beList.get(beList.size() - 1) != null) {
            // A null last via point is skipped, as in the loops above.
            NaviPoint be = beList.get(beList.size() - 1);
            Map<String, String> parm2 = new HashMap<>();
            parm2.put("startLocaltion", be.getLon() + "," + be.getLat());
            parm2.put("endLocaltion", endPoint.getLon() + "," + endPoint.getLat());
            parm2.put("carmodel", carInfoBean.getmCarType());
            parm2.put("height", carInfoBean.getmVehicleHeight());
            parm2.put("length", carInfoBean.getmVehicleLength());
            parm2.put("platenumber", carInfoBean.getmCarNumber());
            parm2.put("width", carInfoBean.getmVehicleWidth());
            parm2.put("totalweight", carInfoBean.getmVehicleLoad());
            parm2.put("axleweight", carInfoBean.getmVehicleWeight());
            parm2.put("axlecount", carInfoBean.getmVehicleAxis());
            request.add(parm2);
        }

        NetRequest.post(APICODE_PROCERSSLIST, request, new NetCallback<Object>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (listener != null) {
                    // The listener receives only the exception message, which may be null.
                    listener.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Object o) {
                try {
                    Gson gson = new Gson();
                    // For NetCallback<Object> the reply is already parsed into generic maps and
                    // lists, so it is written back to JSON and read again as ResultData.
                    ResultData result = gson.fromJson(gson.toJson(o), ResultData.class);
                    if (result.getCode() == 0) {
                        List<ResultRangeFinding> resultRangeFindingList = result.getData();
                        if (resultRangeFindingList != null && resultRangeFindingList.size() > 0) {
                            if (listener != null) {
                                // success receives only the data list, not the ResultData wrapper.
                                listener.success(resultRangeFindingList);
                            }
                        } else {
                            listener.onFailure("批量算路结果为空！");
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure(result.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // A malformed reply maps to "code :1000"; any other exception in the try,
                        // including one thrown by the listener's own success method, falls to the
                        // next catch and maps to "code:1001".
                        listener.onFailure("code :1000");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailure("code:1001");
                    }
                }
            }
        });
    }

    public interface OnResultListener {
        void success(List<ResultRangeFinding> resultRangeFinding);

        void onFailure(String msg);
    }

    /**
     * 批量算路（单点多点）
     ***/
    private static final String APICODE_KYE_MULTIPOINT = "map.apiservice.kye.direction.recomm";

    /**
     * 批量算路（单点多点）
     *
     * @param carInfoBean 算路参数
     * @param beginPoint  开始点
     * @param endPoint    结束点
     * @param viaList     经过点（多点有序）
     * @param listener    完成回调
     */
    public void calculateMultiPoint(CarInfoBean carInfoBean, NaviPoint beginPoint, NaviPoint endPoint,
                                    final List<NaviPoint> viaList,
                                    final OnResultMultiPointListener listener) {

        // Values are Objects here so policy can be sent as a number while the other fields are
        // strings.
        Map<String, Object> request = new HashMap<>();
        request.put("startLocation", beginPoint.getLon() + "," + beginPoint.getLat());
        request.put("endLocation", endPoint.getLon() + "," + endPoint.getLat());

        // Via points are joined as "lon,lat" pairs separated by ";", e.g. (1,2) and (3,4) give
        // "1,2;3,4"; an empty list sends "". viaList and each of its entries must be non-null.
        String points = "";
        for (int i = 0; i < viaList.size(); i++) {
            NaviPoint via = viaList.get(i);
            points = points + via.getLon() + "," + via.getLat();
            if (i != viaList.size() - 1) {
                points = points + ";";
            }
        }
        request.put("wpts", points);
        request.put("width", carInfoBean.getmVehicleWidth());
        // policy is always the integer 12, not taken from any argument.
        request.put("policy", 12);
        // Unlike calculateSubsection, which sends getmCarType, carmodel here is derived from the
        // vehicle size code through transToCarModel.
        request.put("carmodel", transToCarModel(carInfoBean.getmVehicleSize()));
        // totalweight takes getmVehicleWeight here, whereas calculateSubsection fills totalweight
        // from getmVehicleLoad and axleweight from getmVehicleWeight.
        request.put("totalweight", carInfoBean.getmVehicleWeight());// 重量
        request.put("axlecount", carInfoBean.getmVehicleAxis());
        request.put("height", carInfoBean.getmVehicleHeight());
        request.put("length", carInfoBean.getmVehicleLength());
        request.put("sort", "0");
        // reqid is the current time in milliseconds as text, so two calls in the same millisecond
        // send the same id.
        request.put("reqid", System.currentTimeMillis() + "");
        NetRequest.post(APICODE_KYE_MULTIPOINT, request, new NetCallback<Object>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (listener != null) {
                    listener.onFailure(e.getMessage());
                    Log.e("onResponse", "calculateMultiPoint onFailure = " + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Object o) {
                try {
                    Gson gson = new Gson();
                    // The full reply is logged at error level on every response.
                    Log.e("onResponse", "calculateMultiPoint onResponse = " + gson.toJson(o));
                    ResponseMultiPointBean result = gson.fromJson(gson.toJson(o),
                            ResponseMultiPointBean.class);
                    if (result.getCode() == 0) {
                        List<ResponseMultiPointData> resultList = result.getData();
                        // When the code is 0 but the data is empty, the caller is told through
                        // onFailure.
                        if (resultList != null && resultList.size() > 0) {
                            if (listener != null) {
                                // Here success receives the whole response bean, not just its data
                                // list.
                                listener.success(result);
                            }
                        } else if (listener != null) {
                            listener.onFailure("批量算路结果为空！");
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure(result.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailure("code :1000");
                        Log.e("onResponse", "calculateMultiPoint JsonSyntaxException = " + e.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailure("code:1001");
                        Log.e("onResponse", "calculateMultiPoint Exception = " + e.getMessage());
                    }
                }
            }
        });
    }

    // 车辆尺寸编码转换为算路接口的车型编码
    private String transToCarModel(String vehicleSize) {
        // Mapping: "3" gives "4", "4" gives "11", and "1", "2", any other value or null give "10".
        // Calling equals on the literal keeps a null argument from throwing.
        String size = "";
        if ("1".equals(vehicleSize)) {
            size = "10";
        } else if ("2".equals(vehicleSize)) {
            size = "10";
        } else if ("3".equals(vehicleSize)) {
            size = "4";
        } else if ("4".equals(vehicleSize)) {
            size = "11";
        } else {
            size = "10";
        }
        return size;
    }

    public interface OnResultMultiPointListener {
        void success(ResponseMultiPointBean result);

        void onFailure(String msg);
    }

    /**
     * 查询预计里程时间和路线规划
     ***/
    private static final String APICODE_DIRECTION_RECOMM = "map.apiservice.amap.direction.recomm";

    /**
     * 查询整体路线规划
     *
     * @param carInfoBean  车辆信息
     * @param currentPoint 当前位置
     * @param beginPoint   开始点
     * @param endPoint     结束点
     * @param viaList      经过点，可为空
     * @param naviBean     导航参数
     * @param listener     完成回调
     */
    public void calculateOverall(
            CarInfoBean carInfoBean, NaviPoint currentPoint,
            NaviPoint beginPoint, NaviPoint endPoint, List<NaviPoint> viaList,
            NaviBean naviBean, final OnResultOverallListener listener) {

        Map<String, Object> request = new HashMap<>();
        // This operation takes origin/destination keys and a waypoints key, unlike the
        // startLocation/endLocation/wpts keys of calculateMultiPoint.
        request.put("origin", beginPoint.getLon() + "," + beginPoint.getLat());
        request.put("destination", endPoint.getLon() + "," + endPoint.getLat());
        // With a null viaList the waypoints key is left out entirely; an empty list sends "".
        if (viaList != null) {
            String points = "";
            for (int i = 0; i < viaList.size(); i++) {
                NaviPoint via = viaList.get(i);
                points = points + via.getLon() + "," + via.getLat();
                if (i != viaList.size() - 1) {
                    points = points + ";";
                }
            }
            request.put("waypoints", points);
        }
        request.put("width", carInfoBean.getmVehicleWidth());
        request.put("strategy", naviBean.getStrategy());
        // size is sent as the raw vehicle size code, without the transToCarModel mapping.
        request.put("size", carInfoBean.getmVehicleSize());
        request.put("weight", carInfoBean.getmVehicleWeight());// 重量
        request.put("axis", carInfoBean.getmVehicleAxis());
        request.put("load", carInfoBean.getmVehicleLoad());
        request.put("height", carInfoBean.getmVehicleHeight());
        request.put("length", carInfoBean.getmVehicleLength());
        request.put("sort", "0");
        request.put("reqid", System.currentTimeMillis() + "");
        request.put("type", naviBean.getRouteChannel());
        request.put("tollsRate", naviBean.getTollsRate());
        request.put("disRate", naviBean.getDisRate());
        request.put("durRate", naviBean.getDurRate());
        request.put("number", carInfoBean.getmCarNumber());
        // currentPoint must be non-null, like beginPoint and endPoint.
        request.put("currentPosition", currentPoint.getLon() + "," + currentPoint.getLat());

        NetRequest.post(APICODE_DIRECTION_RECOMM, request, new NetCallback<Object>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (listener != null) {
                    listener.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Object o) {
                try {
                    Gson gson = new Gson();
                    ResultOverallData result = null;
                    // A parse error is caught here so that result stays null and takes the "code
                    // :1000" branch below; the outer JsonSyntaxException catch is reached only by
                    // such an exception thrown later, e.g. from the listener.
                    try {
                        result = gson.fromJson(gson.toJson(o), ResultOverallData.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // On this branch the response could not be parsed, so the caller gets
                    // code :1000.
                    if (result == null) {
                        if (listener != null) {
                            listener.onFailure("code :1000");
                        }

                        return;
                    }
                    if (result != null && result.getCode() == 0) {
                        List<ResultDataItem> resultDataList = result.getData();
                        // As in calculateMultiPoint, a success code with empty data is reported
                        // through onFailure.
                        if (resultDataList != null && resultDataList.size() > 0) {
                            if (listener != null) {
                                listener.success(result);
                            }
                        } else if (listener != null) {
                            listener.onFailure("路线规划结果为空！");
                        }
                    } else {
                        if (listener != null) {
                            // A non-zero code passes the server's message through as the failure
                            // text.
                            listener.onFailure(result.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailure("code :1000");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailure("code:1001");
                    }
                }
            }
        });
    }

    public interface OnResultOverallListener {

        void success(ResultOverallData resultOverall);

        void onFailure(String msg);
    }
}

/*
 * Base for a route drawn on an AMap: mAMap, startPoint and endPoint are read by instance methods
 * but set only outside this class, and the camera helpers frame the view around the two end
 * points. addPolyLine draws a line and records it in allPolyLines. The static helpers convert a
 * vehicle grade to a digit string, convert dp to pixels, and frame an arbitrary list of points.
 */
package com.sysarix.navilibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图路线覆盖物
 */
public class RouteOverlay {
    protected AMap mAMap;
    private Context mContext;
    protected LatLng startPoint;
    protected LatLng endPoint;

    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected Marker startMarker;
    protected Marker endMarker;

    /**
     * Holds every polyline that addPolyLine drew, in drawing order.
     */
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();

    protected boolean nodeIconVisible = true;
    private Bitmap walkBit;
    private Bitmap busBit;
    private Bitmap driveBit;

    private Bitmap startBit;
    private Bitmap endBit;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * 自动缩放地图到正好全部显示
     */
    public void zoomToSpan() {
        // Does nothing until a start point exists, and returns if no map is set.
        if (startPoint != null) {
            if (mAMap == null) {
                return;
            }

            try {
                // endPoint must be set too; if not, getLatLngBounds throws and the catch below
                // only prints the trace.
                LatLngBounds bounds = getLatLngBounds();
                int p1 = 130;
                int p2 = 260;
                int p3 = 50;

                // The four paddings are given in dp, 50, 50, 130 and 260, and converted to pixels
                // for the current screen density.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, dip2px(mContext, p3), dip2px(mContext, p3), dip2px(mContext, p1), dip2px(mContext, p2)));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * 自动缩放地图到正好全部显示
     */
    public void zoomToSpan1() {
        if (startPoint != null) {
            if (mAMap == null) {
                return;
            }

            try {
                LatLngBounds bounds = getLatLngBounds();
                // Uses one raw padding of 100 pixels on every side, with no dp conversion, so the
                // margin looks smaller on denser screens.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Smallest box covering both end points; both must be non-null.
     */
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));

        return b.build();
    }

    /**
     * Null options are skipped; mAMap must be set, since it is used without a null check.
     */
    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    /**
     * Fixed width of 18; protected and non-final, so subclasses can return another value.
     */
    protected float getRouteWidth() {
        return 18f;
    }

    /**
     * 车辆等级转换为系数：含“一”为1，含“二”为2，含“三”为3，否则为4
     *
     * @param vehicleGrade
     * @return
     */
    public static String VehicleGradeToSie(String vehicleGrade) {
        int size;
        // Checked in order, so a grade containing both "一" and "二" yields "1"; for example "二级"
        // gives "2", any other text "4", and null throws.
        if (vehicleGrade.contains("一")) {
            size = 1;
        } else if (vehicleGrade.contains("二")) {
            size = 2;
        } else if (vehicleGrade.contains("三")) {
            size = 3;
        } else {
            size = 4;
        }
        return size + "";
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 50 dp at density 2.75
        // is 137.5 + 0.5 = 138 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 缩放地图以显示所有给定的经纬度点
     *
     * @param activity
     * @param latLngs  全是经纬度数据
     * @param aMap
     */
    public static void zoomToSpan(Activity activity, List<LatLng> latLngs, AMap aMap) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Every point in the list widens the box, so the view covers all of them.
        for (LatLng latLng : latLngs) {
            b.include(latLng);
        }
        LatLngBounds bounds = b.build();
        int p1 = 166;
        int p2 = 70;
        int p3 = 50;
        // moveCamera jumps without animation, and the dp paddings here are 50, 50, 166 and 70.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, dip2px(activity, p3), dip2px(activity, p3), dip2px(activity, p1), dip2px(activity, p2)));
    }

}

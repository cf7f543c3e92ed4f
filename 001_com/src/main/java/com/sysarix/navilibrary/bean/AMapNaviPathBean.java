/*
 * Holds one planned navigation route as a set of AMap SDK objects: its totals for length, time,
 * step count and tolls, its traffic segments, steps, coordinates, cameras, speed limits,
 * restrictions and map bounds. Each field has a getter and a setter, and none of them checks or
 * converts anything. Setters store the reference they are given and getters return it, so a caller
 * that edits a returned list or array changes this bean too. Every list, array and object field
 * starts as null, except trafficStatuses.
 */
package com.sysarix.navilibrary.bean;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPathBean {

    private int strategy; //计算出该导航路线的策略
    private int allLength; //路线全长
    private int allTime; //路线总时间
    private int stepsCount;//路径步数
    /**
     * Starts as an empty ArrayList, so getTrafficStatuses returns a usable list even if the setter
     * is never called. Passing null to setTrafficStatuses makes the getter return null.
     */
    private List<AMapTrafficStatus> trafficStatuses = new ArrayList<>();//导航路径道路拥堵状态列表
    private List<AMapNaviStep> mSteps; //路线导航步段信息
    private List<NaviLatLng> list; //途径所有点的坐标
    private NaviLatLng startPoi; //起点经纬度
    private NaviLatLng endPoi; //终点经纬度
    private List<NaviLatLng> wayPoi; //途径的坐标点
    /**
     * Set to 0 explicitly, which is also the int default. A route with no recorded toll therefore
     * reads back as 0.
     */
    private int tollCost = 0;// 路径花费的收费
    private List<AMapNaviCameraInfo> cameras;//摄像头
    private AMapRestrictionInfo restrictionInfo;//限行信息。
    private int[] cityAdcodeList;//所有路径行驶城市int数组。
    private NaviLatLng carToFootPoint;//驾车终点对应的步行接驳点
    private int dataVersion;//当前导航数据包版本。
    private List<NaviLatLng> lightList;//红绿灯列表
    private List<AMapNaviLimitInfo> limitInfos;//道路限速信息
    private List<AMapNaviForbiddenInfo> forbiddenInfos;//限行信息
    private String labels;//路线标签
    private long pathid;//路线id
    private NaviLatLng center;//路径中心点
    private LatLngBounds bounds;//路径边界

    /**
     * This field is public and also has accessors, so outside code can write it directly and skip
     * the setter. Both routes change the same array, which stays null until something assigns it.
     */
    public int[] wayPointIndex = null;

    public int[] getWayPointIndex() {
        return wayPointIndex;
    }

    /**
     * Keeps the caller's array and does not copy it, so later writes to that array also show up
     * here.
     */
    public void setWayPointIndex(int[] wayPointIndex) {
        this.wayPointIndex = wayPointIndex;
    }

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public void setStepsCount(int stepsCount) {
        this.stepsCount = stepsCount;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        return trafficStatuses;
    }

    /**
     * Replaces the starting empty list. After this call the getter returns exactly what was
     * passed, including null.
     */
    public void setTrafficStatuses(List<AMapTrafficStatus> trafficStatuses) {
        this.trafficStatuses = trafficStatuses;
    }

    public List<AMapNaviStep> getmSteps() {
        return mSteps;
    }

    public void setmSteps(List<AMapNaviStep> mSteps) {
        this.mSteps = mSteps;
    }

    /**
     * Returns the live point list. Adding or removing elements on the returned list changes this
     * bean's data.
     */
    public List<NaviLatLng> getList() {
        return list;
    }

    public void setList(List<NaviLatLng> list) {
        this.list = list;
    }

    public NaviLatLng getStartPoi() {
        return startPoi;
    }

    public void setStartPoi(NaviLatLng startPoi) {
        this.startPoi = startPoi;
    }

    public NaviLatLng getEndPoi() {
        return endPoi;
    }

    public void setEndPoi(NaviLatLng endPoi) {
        this.endPoi = endPoi;
    }

    public List<NaviLatLng> getWayPoi() {
        return wayPoi;
    }

    public void setWayPoi(List<NaviLatLng> wayPoi) {
        this.wayPoi = wayPoi;
    }

    public int getTollCost() {
        return tollCost;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public List<AMapNaviCameraInfo> getCameras() {
        return cameras;
    }

    public void setCameras(List<AMapNaviCameraInfo> cameras) {
        this.cameras = cameras;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }

    public void setRestrictionInfo(AMapRestrictionInfo restrictionInfo) {
        this.restrictionInfo = restrictionInfo;
    }

    public int[] getCityAdcodeList() {
        return cityAdcodeList;
    }

    public void setCityAdcodeList(int[] cityAdcodeList) {
        this.cityAdcodeList = cityAdcodeList;
    }

    public NaviLatLng getCarToFootPoint() {
        return carToFootPoint;
    }

    public void setCarToFootPoint(NaviLatLng carToFootPoint) {
        this.carToFootPoint = carToFootPoint;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public List<NaviLatLng> getLightList() {
        return lightList;
    }

    public void setLightList(List<NaviLatLng> lightList) {
        this.lightList = lightList;
    }

    public List<AMapNaviLimitInfo> getLimitInfos() {
        return limitInfos;
    }

    public void setLimitInfos(List<AMapNaviLimitInfo> limitInfos) {
        this.limitInfos = limitInfos;
    }

    public List<AMapNaviForbiddenInfo> getForbiddenInfos() {
        return forbiddenInfos;
    }

    public void setForbiddenInfos(List<AMapNaviForbiddenInfo> forbiddenInfos) {
        this.forbiddenInfos = forbiddenInfos;
    }

    /**
     * The route id is a long while the counts above are ints. Callers must store it as a long to
     * avoid truncation.
     */
    public long getPathid() {
        return pathid;
    }

    public void setPathid(long pathid) {
        this.pathid = pathid;
    }

    public NaviLatLng getCenter() {
        return center;
    }

    public void setCenter(NaviLatLng center) {
        this.center = center;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    /**
     * Stores the bounds object as given. Nothing here works out the bounds from the point list or
     * the center.
     */
    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}

/*
 * Request to plan a single route. It carries a task number, vehicle data, start and end points,
 * optional path points, a strategy code that defaults to 9, a road-channel choice, a via-point
 * flag and three weights that default to 0. It holds the same data as GaStationsReq plus one
 * GasLineReq, but for one route. OsnAndroidRouteBean carries one of these as its tmsNaviBean. The
 * nested CarInfoBean corrects its own measurements when they are read.
 */
package com.sysarix.navilibrary.bean;

import java.util.List;

public class NaviBean {
    /**
     * 策略,默认9
     */
    private int strategy = 9;

    // 任务单号
    private String taskNumber;
    /**
     * Only the reference is stored. Limits on the vehicle's measurements are applied by
     * CarInfoBean's getters, not here.
     */
    private CarInfoBean carInfo;
    private NaviPoint startPoint;
    private NaviPoint endPoint;
    /**
     * 路径点（可选）
     */
    private List<NaviPoint> pathList;

    //路径多策略计算通道（默认0;0标准 1窄通道 2超窄通道）
    private int routeChannel = 0;

    //是否有经过途经点
    private boolean has_pass = false;

    /**
     * 费用比重 默认0
     * 距离比重 默认0
     * 时间比重 默认0
     */
    private int tollsRate = 0;
    private int disRate = 0;
    private int durRate = 0;

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public NaviPoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(NaviPoint startPoint) {
        this.startPoint = startPoint;
    }

    public NaviPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(NaviPoint endPoint) {
        this.endPoint = endPoint;
    }

    public List<NaviPoint> getPathList() {
        return pathList;
    }

    public void setPathList(List<NaviPoint> pathList) {
        this.pathList = pathList;
    }

    /**
     * Unlike GaStationsReq.getRouteChannel, this returns the stored value without checking it, so
     * a value such as -1 or 3 reaches the caller unchanged.
     */
    public int getRouteChannel() {
        return routeChannel;
    }

    public void setRouteChannel(int routeChannel) {
        this.routeChannel = routeChannel;
    }

    public boolean isHas_pass() {
        return has_pass;
    }

    public void setHas_pass(boolean has_pass) {
        this.has_pass = has_pass;
    }

    public int getTollsRate() {
        return tollsRate;
    }

    public void setTollsRate(int tollsRate) {
        this.tollsRate = tollsRate;
    }

    public int getDisRate() {
        return disRate;
    }

    public void setDisRate(int disRate) {
        this.disRate = disRate;
    }

    public int getDurRate() {
        return durRate;
    }

    public void setDurRate(int durRate) {
        this.durRate = durRate;
    }
}

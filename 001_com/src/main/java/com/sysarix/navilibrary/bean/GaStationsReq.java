/*
 * Request for planning routes that pass gas stations. It carries a task number, vehicle data, a
 * road-channel choice, a search radius around the route, one or more candidate lines and a flag
 * for via points. Each GasLineReq in lines holds its own start, end, path points, strategy and
 * weights. Setters store raw values, while two getters correct bad values on read and leave the
 * fields unchanged.
 */
package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * 请加油站规划路线请求信息
 */
public class GaStationsReq {
    private String taskNumber;
    private CarInfoBean carInfo;
    /**
     * 规划通道 默认0（0普通 1窄通道 2超窄通道）
     */
    private int routeChannel = 0;

    /**
     * 距离路线多远范围内加油站 默认50
     */
    private int gasStationDis = 50;

    /**
     * GasLineJson
     * <p>
     * lines: 多条路线列表
     * startPoint: 起点
     * endPoint: 终点
     * pathList：路径点[]
     * strategy: 策略,默认9
     */
    private List<GasLineReq> lines;

    /**
     * 是否有经过途经点
     */
    private boolean has_pass = false;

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

    public int getRouteChannel() {
        // Only 0, 1 and 2 pass through. A stored 3 or -1 reads as 0.
        if (routeChannel < 0 || routeChannel > 2) {
            return 0;
        }
        return routeChannel;
    }

    public void setRouteChannel(int routeChannel) {
        this.routeChannel = routeChannel;
    }

    public int getGasStationDis() {
        // Only negative values are replaced, for example -5 reads as 50. Zero is returned as 0.
        if (gasStationDis < 0) {
            return 50;
        }
        return gasStationDis;
    }

    public void setGasStationDis(int gasStationDis) {
        this.gasStationDis = gasStationDis;
    }

    /**
     * Null until setLines is called. Returns the list reference, not a copy.
     */
    public List<GasLineReq> getLines() {
        return lines;
    }

    public void setLines(List<GasLineReq> lines) {
        this.lines = lines;
    }

    public boolean isHas_pass() {
        return has_pass;
    }

    public void setHas_pass(boolean has_pass) {
        this.has_pass = has_pass;
    }
}

package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * The gas station report of one request: task, channel, search range, lines, vehicle, the
 * stations found and the driver's position.
 */
public class GasInfo {
    private String taskId;
    private String channelId;
    private int range;
    private List<LineInfo> lineInfoList;
    private VehicleInfo vehicleInfo;
    private List<LocationInfo> amapGasStationLocationInfo;
    private LocationInfo driverLocationInfo;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public List<LineInfo> getLineInfoList() {
        return lineInfoList;
    }

    public void setLineInfoList(List<LineInfo> lineInfoList) {
        this.lineInfoList = lineInfoList;
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public List<LocationInfo> getAmapGasStationLocationInfo() {
        return amapGasStationLocationInfo;
    }

    public void setAmapGasStationLocationInfo(List<LocationInfo> amapGasStationLocationInfo) {
        this.amapGasStationLocationInfo = amapGasStationLocationInfo;
    }

    public LocationInfo getDriverLocationInfo() {
        return driverLocationInfo;
    }

    public void setDriverLocationInfo(LocationInfo driverLocationInfo) {
        this.driverLocationInfo = driverLocationInfo;
    }
}

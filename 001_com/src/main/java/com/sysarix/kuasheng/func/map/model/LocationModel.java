package com.sysarix.kuasheng.func.map.model;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果，IMapService.location 把它转成 JSON 交给调用方（纬度、经度为 GCJ-02 度数）。
 */
public class LocationModel {

    private double latitude;
    private double longitude;
    private float accuracy;
    private float speed;
    private int locationType;
    private String address;
    private long time;

    public static LocationModel aMapToBean(AMapLocation aMapLocation) {
        LocationModel model = new LocationModel();
        model.setLatitude(aMapLocation.getLatitude());
        model.setLongitude(aMapLocation.getLongitude());
        model.setAccuracy(aMapLocation.getAccuracy());
        model.setSpeed(aMapLocation.getSpeed());
        model.setLocationType(aMapLocation.getLocationType());
        model.setAddress(aMapLocation.getAddress());
        model.setTime(aMapLocation.getTime());
        return model;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

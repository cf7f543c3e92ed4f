package com.sysarix.kimlib.sdk.models.elem;

/**
 * A location message: the place's coordinates and its description (address), as
 * KimSDK.createLocationMessage takes them.
 */
public class LocationElem extends MessageElem {

    private double latitude;              // 纬度
    private double longitude;             // 经度
    private String description;           // 地址描述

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

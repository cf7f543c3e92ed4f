package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * A device on which the user is signed in; deviceType 0 is a PC.
 */
public class UserDeviceInfo implements Serializable {

    private int deviceType;               // 设备类型
    private String deviceId;              // 设备id

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

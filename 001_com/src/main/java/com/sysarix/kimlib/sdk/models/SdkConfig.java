package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * Start-up settings handed to the core by initSDK: where it keeps its data, the long and
 * short link servers, and which device this is.
 */
public class SdkConfig implements Serializable {

    private String appDataDir;            // 本地数据目录
    private int defaultLonglinkPort;      // 长连接端口
    private String defaultLonglinkAddress; // 长连接地址
    private String defaultShortlinkAddress; // 短连接地址
    private int deviceType;               // 设备类型
    private String deviceId;              // 设备id

    public String getAppDataDir() {
        return appDataDir;
    }

    public void setAppDataDir(String appDataDir) {
        this.appDataDir = appDataDir;
    }

    public int getDefaultLonglinkPort() {
        return defaultLonglinkPort;
    }

    public void setDefaultLonglinkPort(int defaultLonglinkPort) {
        this.defaultLonglinkPort = defaultLonglinkPort;
    }

    public String getDefaultLonglinkAddress() {
        return defaultLonglinkAddress;
    }

    public void setDefaultLonglinkAddress(String defaultLonglinkAddress) {
        this.defaultLonglinkAddress = defaultLonglinkAddress;
    }

    public String getDefaultShortlinkAddress() {
        return defaultShortlinkAddress;
    }

    public void setDefaultShortlinkAddress(String defaultShortlinkAddress) {
        this.defaultShortlinkAddress = defaultShortlinkAddress;
    }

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

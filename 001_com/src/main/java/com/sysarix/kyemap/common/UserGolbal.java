package com.sysarix.kyemap.common;

/**
 * 定位 SDK 记下的设备状态：网络类型（WiFi / 移动网络）与电量百分比，由广播接收者更新。
 */
public class UserGolbal {

    private static final UserGolbal INSTANCE = new UserGolbal();

    private volatile boolean wifi;
    private volatile boolean mobile;
    private volatile int batteryLevelPercent = -1;

    public static UserGolbal getInstance() {
        return INSTANCE;
    }

    private UserGolbal() {
    }

    public boolean isWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public int getBatteryLevelPercent() {
        return batteryLevelPercent;
    }

    public void setBatteryLevelPercent(int batteryLevelPercent) {
        this.batteryLevelPercent = batteryLevelPercent;
    }
}

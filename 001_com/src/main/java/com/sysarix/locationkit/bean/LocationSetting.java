/*
 * Mutable settings holder with defaults, plus four nested enums for mode, protocol, geocoding
 * language and purpose. Time values are in milliseconds. Only setInterval validates its input,
 * clamping it to between 2000 and 60000; every other setter stores its argument unchanged,
 * including null enums and zero or negative times. The interval default of 2000 * 5, which is
 * 10000 ms, is set by the field initializer without going through the setter, but it already lies
 * within the clamp range.
 */
package com.sysarix.locationkit.bean;

/**
 * @Describe 地图的设置
 */

public class LocationSetting {

    /**
     * Defaults to Hight_Accuracy unless it is changed through the setter.
     */
    private KyeMapLocationMode kyeMapLocationMode = KyeMapLocationMode.Hight_Accuracy;

    private boolean gpsFirst = false;

    /**
     * 5 * 1000, which is 5000 ms.
     */
    private long httpTimeOut = 5 * 1000;

    //发起定位的间隔时间，至少2s，至多60s
    private long interval = 2000 * 5;

    //设置是否返回地址信息
    private boolean needAddress = false;

    private boolean kyeAddress = false;

    //是否单次定位
    private boolean onceLocation = false;

    private boolean onceLocationLatest = false;

    /**
     * Defaults to HTTP, whose getValue is 0.
     */
    private KyeMapLocationProtocol locationProtocol = KyeMapLocationProtocol.HTTP;

    //设置是否使用传感器
    private boolean sensorEnable = false;

    //设置是否开启wifi扫描
    private boolean wifiScak = true;

    //设置是否开启位置缓存
    private boolean locationCacheEnable = false;

    private KyeGeoLanguage geoLanguage = KyeGeoLanguage.DEFAULT;

    private boolean isAutoAdjust = true;

    private boolean isBackGround = true;

    private boolean isMockEnable = false;

    /**
     * 5 * 1000, which is 5000 ms by default.
     */
    private long gpsFirstTimeOut = 5 * 1000;

    /**
     * 2 * 1000, which is 2000 ms by default.
     */
    private long catchDuration = 2 * 1000;

    /**
     * Defaults to Transport, not None.
     */
    private KyeMapLocationPurpose kyeMapLocationPurpose = KyeMapLocationPurpose.Transport;

    public KyeMapLocationPurpose getKyeMapLocationPurpose() {
        return kyeMapLocationPurpose;
    }

    public void setKyeMapLocationPurpose(KyeMapLocationPurpose kyeMapLocationPurpose) {
        this.kyeMapLocationPurpose = kyeMapLocationPurpose;
    }

    public long getCatchDuration() {
        return catchDuration;
    }

    public void setCatchDuration(long catchDuration) {
        this.catchDuration = catchDuration;
    }

    public long getGpsFirstTimeOut() {
        return gpsFirstTimeOut;
    }

    public void setGpsFirstTimeOut(long gpsFirstTimeOut) {
        this.gpsFirstTimeOut = gpsFirstTimeOut;
    }

    public boolean isKyeAddress() {
        return kyeAddress;
    }

    public void setKyeAddress(boolean kyeAddress) {
        this.kyeAddress = kyeAddress;
    }


    public boolean isBackGround() {
        return isBackGround;
    }

    public void setBackGround(boolean backGround) {
        isBackGround = backGround;
    }

    public boolean isAutoAdjust() {
        return isAutoAdjust;
    }

    public void setAutoAdjust(boolean autoAdjust) {
        isAutoAdjust = autoAdjust;
    }

    public KyeMapLocationMode getKyeMapLocationMode() {
        return kyeMapLocationMode;
    }

    public void setKyeMapLocationMode(KyeMapLocationMode kyeMapLocationMode) {
        this.kyeMapLocationMode = kyeMapLocationMode;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    /**
     * Not range-checked, so 0 or a negative value is stored as given.
     */
    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        // Out-of-range values are clamped, not rejected: 500 or any negative value becomes 2000,
        // 120000 becomes 60000, and 10000 is stored unchanged.
        if (interval < 2000) {
            interval = 2000;
        }
        if (interval > 60000) {
            interval = 60000;
        }
        this.interval = interval;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public KyeMapLocationProtocol getLocationProtocol() {
        return locationProtocol;
    }

    /**
     * Stores null as well; nothing here falls back to HTTP.
     */
    public void setLocationProtocol(KyeMapLocationProtocol locationProtocol) {
        this.locationProtocol = locationProtocol;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public boolean isWifiScak() {
        return wifiScak;
    }

    public void setWifiScak(boolean wifiScak) {
        this.wifiScak = wifiScak;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    public KyeGeoLanguage getGeoLanguage() {
        return geoLanguage;
    }

    public void setGeoLanguage(KyeGeoLanguage geoLanguage) {
        this.geoLanguage = geoLanguage;
    }

    public boolean isMockEnable() {
        return isMockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        isMockEnable = mockEnable;
    }

    public enum KyeMapLocationMode {
        //低耗模式
        Battery_Saving,
        //传感器模式
        Device_Sensors,
        //高精度模式
        Hight_Accuracy
    }

    public enum KyeMapLocationProtocol {
        HTTP(0),  //http协议
        HTTPS(1); //https协议
        /**
         * The 0 initializer is always replaced by the constructor argument, so HTTP holds 0 and
         * HTTPS holds 1.
         */
        private int value = 0;

        KyeMapLocationProtocol(int value) {
            this.value = value;
        }

        /**
         * Returns the explicit value passed to the constructor, which stays fixed even if the
         * constants are reordered and their ordinals change.
         */
        public final int getValue() {
            return value;
        }
    }

    /**
     * 提供逆地理信息的语言类型： DEFAULT:默认 ZH:中文 EN:英文
     */
    public enum KyeGeoLanguage {
        /**
         * 默认
         */
        DEFAULT,
        /**
         * 中文
         */
        ZH,
        /**
         * 英文
         */
        EN
    }

    /**
     * @Describe 定位场景类别
     */

    public enum KyeMapLocationPurpose {

        /**
         * 未选择
         */
        None,
        /**
         * 自动
         */
        Auto,
        /**
         * 签到
         */
        SignIn,
        /**
         * 运输
         */
        Transport,
        /**
         * 运动
         */
        Sport
    }
}

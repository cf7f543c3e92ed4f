package com.sysarix.kyemap.sdkcallback;

/**
 * Same two callbacks as the first SDK listener. The six-argument form carries GPS fixes with speed
 * and altitude; the four-argument form carries network fixes.
 */
public interface OnSecondSDKLanLongListener {//第二个SDK

    /**
     * 用于返回gps数据
     * @param longitude 经度
     * @param latitude  纬度
     * @param time  时间
     * @param speed 速度
     * @param altitude  高度
     * @param type  定位来源
     */
    void onLocationChanged(double longitude,double latitude,long time, float speed, float altitude, String type);

    /**
     * 用于返回网络数据
     * @param longitude 经度
     * @param latitude  纬度
     * @param time  时间
     * @param type  定位来源
     */
    void onLocationChanged(double longitude,double latitude,long time, String type);

}

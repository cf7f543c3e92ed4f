package com.sysarix.contans;

/**
 * 定位 SDK 的常量：MQTT 服务地址与账号、统计服务的应用 id、密钥与地址、行政区查询的网关方法名。
 * 服务地址、账号与密钥不在源码里；这里的地址指向本机（127.0.0.1），账号与密钥为空。
 */
public class Constans {

    public static final String MQTT_SERVICE_URL = "tcp://127.0.0.1:1883";

    public static final String PUBLIC_USER = "";

    public static final String PUBLIC_PASSWORD = "";

    public static final String SERVICE_ID = "";

    public static final String SERVICE_SECRET = "";

    public static final String API_URL = "http://127.0.0.1/statistics";

    /**
     * 网关方法：按经纬度查询行政区四级信息。
     */
    public static final String GetDistrictInfoByXy_Url = "map.tracloud.district.getDistrictInfoByXy";
}

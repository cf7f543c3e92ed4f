/*
 * Shared values for intervals, upload endpoint paths, SDK identifiers and a span for keeping step
 * data. Units differ: INTERVAL_5, INTERVAL_15 and INTERVAL_30 are milliseconds, while TWO_SECOND,
 * FIFTEEN_SECONDS and the *_MIN values are seconds, so convert before mixing them.
 */
package com.sysarix.kyemap.common;

public interface Constants {

    double TWENTY_M = 15;
    /**
     * 定义分隔 2s
     */
    long TWO_SECOND = 2;

    /**
     * 定义定位间隔 5s
     */
    long INTERVAL_5 = 5 * 1000L;


    /**
     * 15s
     */
    long FIFTEEN_SECONDS = 15;

    /**
     * 定义定位间隔15s
     */
    long INTERVAL_15 = 15 * 1000L;

    /**
     * 定义定位间隔30s
     */
    long INTERVAL_30= 30 * 1000L;

    /***
     * 上传数据列表接口
     */
    String URL_LIST_JSON_UP = "sdk/sdkUp";


    /***
     * 获取服务器时间接口
     */
    String URL_WEB_SYSTIME = "sdk/getSysTime";


    /***
     * 上传经纬度接口
     */
    String URL_LANLONG_UP = "sdk/up";


    /***
     * 获取IMEI的常量
     */
    String IMEI = "0000";

    //SDK Version
    String SDK_VERSION="KSV1.0.5.25";
    //Terminal Type
    String TERMINALTYPE="Android";

    /**
     * ONE_MIN through TEN_MIN are counts of seconds, not milliseconds.
     */
    long ONE_MIN = 60;

    long TWO_MIN = 120;

    long FIVE_MIN = 300;

    long TEN_MIN=600;

    //步数相关
    /**
     * 保存的步数数据间隔天数
     */
    long TWELVEDAYS=12*24*60*60*1000;//12天

    String type = "file";


    /**
     * A class name held as plain text, so renaming or moving that class is not caught at compile
     * time.
     */
    String service_path = "com.sysarix.kyemap.service.MySdkTestService2";


}

/*
 * Contract for controlling device location and how it is reported. init and setBaqBusinessData
 * supply identity and business data. startLocation, restart and stop control continuous location,
 * and requestLocationOnce asks for a single fix. The MQTT methods switch reporting on and off or
 * query its state. Results come back through three callback types, each with its own setter: one
 * for a single fix, one for continuous fixes and one for successful positions.
 */
package com.sysarix.api.abs;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.district.Area;

public interface ILocationManager {

    void init(Context context, String channelId, String userName, String password, String notificationText);

    /**
     * Both nested callbacks receive the AMapLocation as delivered, which the implementation may
     * pass as null, together with the Area that came with it.
     */
    interface LocationOnceCallback {
        void onLocationOnceCallback(AMapLocation mAmapLocation, Area aMapCommon);
    }

    interface LocationMultipleCallback {
        void onLocationMultipleCallback(AMapLocation mAmapLocation, Area aMapCommon);
    }

    void setBaqBusinessData(BaqBusinessData data);

    /**
     * 重启定位服务
     */
    void restart();

    /**
     * 停止定位服务
     */
    void stop();

    /*
        重置时间
     */
    void setOptionLocation(int intervalTime);

    void destroyReceive();

    void destroy();

    /*
           单次定位
           locationOnceCallback 接收类型
    */
    void requestLocationOnce();

    /*
                单次定位
                locationOnceCallback 接收类型
    */
    void setLocationOnceCallback(LocationOnceCallback locationOnceCallback);

    /*
        连续定位
        locationMultipleCallback 接收类型
     */
    void setLocationMultipleCallback(LocationMultipleCallback locationMultipleCallback);

    /**
     * 开启定位上报服务
     */
    void startLocation();

    /**
     * 判断服务连接是否成功
     *
     * @return true 连接成功
     */
    boolean isMqttReport();

    /**
     * 停止MQTT上报
     */
    void stopMqttReport();

    /**
     * 开始MQTT上报
     */
    void startMqttReport();

    /**
     * 定位成功的数据
     *
     * @param locationReportCallback 回调
     */
    void setLocationReportCallback(LocationReportCallback locationReportCallback);

}

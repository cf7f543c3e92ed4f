package com.sysarix.kuasheng.func.map;

import com.sysarix.kuasheng.func.map.model.LocationModel;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 高德地图 接口
 *
 */

public interface ILocationService {

    /**
     * 获取地址
     */
    Single<LocationModel> getLocation();


    /**
     * 开始定位
     *
     * @param time 间隔时间
     *
     */
    Observable<LocationModel> startLocation(int time);

    /**
     * 关闭定位
     */
    void stopLocation();


    /**
     * 资源销毁
     */
    void destroy();
}

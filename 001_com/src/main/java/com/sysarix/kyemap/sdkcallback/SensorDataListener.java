package com.sysarix.kyemap.sdkcallback;

/**
 * 用于获取加速度传感器与方向数据
 */

public interface SensorDataListener {

    /**
     * @param xAccelerometer x轴加速度
     * @param yAccelerometer y轴加速度
     * @param zAccelerometer z轴加速度
     */
    void getAccelerBean(float xAccelerometer,float yAccelerometer,float zAccelerometer);

    /**
     * Orientation counterpart of getAccelerBean, with one value per axis.
     */
    void getOrientationBean(float xPostion,float yPostion,float zPostion);

}

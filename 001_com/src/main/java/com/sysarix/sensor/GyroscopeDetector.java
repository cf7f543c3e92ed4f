/*
 * Wraps the gyroscope as a SensorDetector and forwards each raw rotation-rate event to one
 * listener. The base class is built with Sensor.TYPE_GYROSCOPE. Each event passes through the base
 * class's onSensorChanged before the listener is called.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 陀螺仪传感器Gyroscope：测量当前设备在空间 X、Y、Z 三轴的方向旋转的角速度
 */
public class GyroscopeDetector extends SensorDetector {
    private final float threshold;
    private final long timeBeforeDeclaringStationary;
    private GyroscopeListener gyroscopeListener;

    public interface GyroscopeListener {
        void gyroscope(SensorEvent sensorEvent);
    }

    public GyroscopeDetector(GyroscopeListener gyroscopeListener) {
        this(0.3f, 5000, gyroscopeListener);
    }

    public GyroscopeDetector(float threshold, long timeBeforeDeclaringStationary, GyroscopeListener gyroscopeListener) {
        super(Sensor.TYPE_GYROSCOPE);
        this.gyroscopeListener = gyroscopeListener;
        this.threshold = threshold;
        this.timeBeforeDeclaringStationary = timeBeforeDeclaringStationary;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The base class runs first; the listener is not null-checked, so a null one fails on the
        // first event.
        super.onSensorChanged(event);
        gyroscopeListener.gyroscope(event);
    }

}

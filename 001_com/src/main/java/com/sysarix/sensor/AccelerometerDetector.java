/*
 * Wraps the accelerometer as a SensorDetector and hands every change event to one listener. The
 * base class is built with Sensor.TYPE_ACCELEROMETER and handles registration. Each event passes
 * through the base class's onSensorChanged first and then goes to the listener unchanged.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 加速度计传感器【重力感应】Accelerometer：测量当前设备在空间 X、Y、Z 三轴的方向加速度，正常情况下手机处于静止状态的读数 Z 轴约为 9.8（重力加速度）
 */
public class AccelerometerDetector extends SensorDetector {
    private final float threshold;
    private final long timeBeforeDeclaringStationary;
    private AccelerometerListener accelerometerListener;

    public interface AccelerometerListener {
        void accelerometer(SensorEvent sensorEvent);
    }

    public AccelerometerDetector(AccelerometerListener accelerometerListener) {
        // The one-argument form uses a threshold of 0.3 and a stationary time of 5000.
        this(0.3f, 5000, accelerometerListener);
    }

    public AccelerometerDetector(float threshold, long timeBeforeDeclaringStationary, AccelerometerListener accelerometerListener) {
        super(Sensor.TYPE_ACCELEROMETER);
        this.accelerometerListener = accelerometerListener;
        this.threshold = threshold;
        this.timeBeforeDeclaringStationary = timeBeforeDeclaringStationary;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The base handling runs before the listener sees the event; a null listener, which the
        // constructor accepts, throws on the first event.
        super.onSensorChanged(event);
        accelerometerListener.accelerometer(event);
    }

}

/*
 * Wraps the linear acceleration sensor, which reports acceleration with gravity removed, and
 * forwards each event to one listener. The base class is built with
 * Sensor.TYPE_LINEAR_ACCELERATION. Each event passes through the base class's onSensorChanged
 * first, and then the listener gets it unchanged.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 线性加速度：Linear Acceleration :Accelerometer 传感器读数扣除重力影响后的加速度。在自由落体运动中，该传感器的读数为 0
 */

public class LinearAccelerationDetector extends SensorDetector {
    private final float threshold;
    private final long timeBeforeDeclaringStationary;
    private LinearAccelerationListener linearAccelerationListener;

    public interface LinearAccelerationListener {
        void linearaccleration(SensorEvent sensorEvent);
    }

    public LinearAccelerationDetector(LinearAccelerationListener linearAccelerationListener) {
        // The one-argument form uses a threshold of 0.3 and a stationary time of 5000.
        this(0.3f, 5000, linearAccelerationListener);
    }

    public LinearAccelerationDetector(float threshold, long timeBeforeDeclaringStationary, LinearAccelerationListener linearAccelerationListener) {
        super(Sensor.TYPE_LINEAR_ACCELERATION);
        this.linearAccelerationListener = linearAccelerationListener;
        this.threshold = threshold;
        this.timeBeforeDeclaringStationary = timeBeforeDeclaringStationary;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The order matters: base handling first, then the listener, which must not be null or the
        // first event throws.
        super.onSensorChanged(event);
        linearAccelerationListener.linearaccleration(event);
    }
}

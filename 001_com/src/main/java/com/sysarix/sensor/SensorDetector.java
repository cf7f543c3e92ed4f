package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 传感器检测基类：记下要监听的传感器类型，收到的事件交给 onSensorEvent。
 */
public abstract class SensorDetector implements SensorEventListener {

    private final int[] sensorTypes;

    public SensorDetector(int... sensorTypes) {
        this.sensorTypes = sensorTypes;
    }

    public int[] getSensorTypes() {
        return sensorTypes;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        onSensorEvent(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    protected void onSensorEvent(SensorEvent event) {
    }
}

package com.sysarix.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 传感器检测的入口：按监听者登记检测器并在 SensorManager 上注册，停止时注销。
 */
public class Sensey {

    private static final Sensey INSTANCE = new Sensey();

    private SensorManager sensorManager;
    private final Map<Object, SensorDetector> detectors = new HashMap<>();

    public static Sensey getInstance() {
        return INSTANCE;
    }

    private Sensey() {
    }

    public void init(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public synchronized void startMovementDetection(MovementDetector.MovementListener listener) {
        if (listener == null || detectors.containsKey(listener)) {
            return;
        }
        MovementDetector detector = new MovementDetector(listener);
        if (startSensorDetection(detector)) {
            detectors.put(listener, detector);
        }
    }

    public synchronized void stopMovementDetection(MovementDetector.MovementListener listener) {
        if (listener == null) {
            return;
        }
        SensorDetector detector = detectors.remove(listener);
        if (detector != null && sensorManager != null) {
            sensorManager.unregisterListener(detector);
        }
    }

    private boolean startSensorDetection(SensorDetector detector) {
        if (sensorManager == null) {
            return false;
        }
        boolean registered = false;
        for (int type : detector.getSensorTypes()) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                registered |= sensorManager.registerListener(detector, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        return registered;
    }
}

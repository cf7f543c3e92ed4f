package com.torrelia.im.module.business.shake.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class ShakeSensorDetector implements SensorEventListener {
    public interface ShakeDetectedListener {
        void onShake();
    }

    private static final float THRESHOLD = 15f;
    private static final long INTERVAL = 1000;

    public ShakeDetectedListener listener;
    private final SensorManager sensorManager;
    private long lastShake;

    public ShakeSensorDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void init() {
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        float z = Math.abs(event.values[2]);
        long now = SystemClock.elapsedRealtime();
        if ((x > THRESHOLD || y > THRESHOLD || z > THRESHOLD) && now - lastShake > INTERVAL) {
            lastShake = now;
            if (listener != null) listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

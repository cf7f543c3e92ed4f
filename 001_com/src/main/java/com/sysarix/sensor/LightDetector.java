/*
 * Turns each light reading into a light or dark callback. values[0], in lux, below the threshold
 * calls onDark; any other value calls onLight. The default threshold is 3.0. The decision uses the
 * base class's onSensorEvent hook.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 光线传感器：当前环境的光照强度
 */
public class LightDetector extends SensorDetector {
    private final float threshold;
    private final LightListener lightListener;

    public static interface LightListener {
        void onLight();

        void onDark();
    }

    public LightDetector(LightListener lightListener) {
        this(3.0f, lightListener);
    }

    public LightDetector(float threshold, LightListener lightListener) {
        super(Sensor.TYPE_LIGHT);
        this.threshold = threshold;
        this.lightListener = lightListener;
    }

    @Override
    protected void onSensorEvent(SensorEvent event) {
        // With the default, 2.5 calls onDark while 3.0 calls onLight; the callback fires on every
        // event, not only when the state changes.
        if (event.values[0] < threshold) {
            lightListener.onDark();
        } else {
            lightListener.onLight();
        }
    }
}

/*
 * Reports near or far for each proximity reading by comparing values[0] with the sensor's own
 * maximum range. The check uses the base class's onSensorEvent hook.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 接近传感器Proximity：近距离感应
 */
public class ProximityDetector extends SensorDetector {
    private final ProximityListener proximityListener;

    public ProximityDetector(ProximityListener proximityListener) {
        super(Sensor.TYPE_PROXIMITY);
        this.proximityListener = proximityListener;
    }

    public interface ProximityListener {
        void onNear();
        void onFar();
    }

    @Override
    protected void onSensorEvent(SensorEvent event) {
        // With a maximum range of 5.0, a reading of 0 calls onNear and 5.0 calls onFar; any
        // reading at or above the maximum counts as far.
        if (event.values[0] < event.sensor.getMaximumRange()) {
            proximityListener.onNear();
        } else {
            proximityListener.onFar();
        }
    }

}

/*
 * Wraps the magnetometer as a SensorDetector and forwards each raw X, Y and Z field-strength event
 * to one listener. The base class is built with Sensor.TYPE_MAGNETIC_FIELD. Each event passes
 * through the base class's onSensorChanged before the listener gets it.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 测量当前设备在空间 X、Y、Z 三轴的地磁场强度
 *
 */
public class MagneticFieldDetector extends SensorDetector {
    private final float threshold;
    private final long timeBeforeDeclaringStationary;
    private MagneticFieldListener magneticFieldListener;

    public interface MagneticFieldListener {
        void magneticField(SensorEvent sensorEvent);
    }

    public MagneticFieldDetector(MagneticFieldListener magneticFieldListener) {
        this(0.3f, 5000, magneticFieldListener);
    }

    public MagneticFieldDetector(float threshold, long timeBeforeDeclaringStationary, MagneticFieldListener magneticFieldListener) {
        super(Sensor.TYPE_MAGNETIC_FIELD);
        this.magneticFieldListener = magneticFieldListener;
        this.threshold = threshold;
        this.timeBeforeDeclaringStationary = timeBeforeDeclaringStationary;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The base class runs before the listener; a null listener throws on the first event.
        super.onSensorChanged(event);
        magneticFieldListener.magneticField(event);
    }

}

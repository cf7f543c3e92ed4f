/*
 * Watches the rotation-vector sensor, turns each reading into a compass heading from 0 to 360
 * degrees, and compares it with a stored reference heading. When the heading has moved by more
 * than the threshold from SensorSetUtil.getAngle(), the listener's onTurning is called and the
 * reference moves to the new heading. The first reading sets the reference.
 */
package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.sysarix.utils.SensorSetUtil;

public class TurningDetector extends SensorDetector {

    /**
     * Room for a 4×4 rotation matrix; the orientation array holds azimuth, pitch and roll in
     * radians.
     */
    private float[] rotationVectorMatrix = new float[16], orientationValues = new float[3];
    private long lastTime;
    /**
     * A reference of 0.0f counts as unset, so a heading of exactly 0 is stored as a new reference
     * and does not count as a turn.
     */
    private float lastXAxisAngleByRotationVector = 0.0f;

    public interface TurningListener {
        void onTurning();
    }

    private final TurningDetector.TurningListener turningListener;

    public TurningDetector(TurningListener turningListener) {
        super(Sensor.TYPE_ROTATION_VECTOR);
        this.turningListener = turningListener;
        this.lastTime = System.currentTimeMillis();
    }

    @Override
    protected void onSensorEvent(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationVectorMatrix, event.values);
        SensorManager.getOrientation(rotationVectorMatrix, orientationValues);
        // Azimuth in degrees is in the range -180 to 180; adding 360 and taking modulo 360 maps it
        // to 0–360, so -90 becomes 270.
        float currentCompassAngle = (float) (Math.toDegrees(orientationValues[0]) + 360) % 360;

        if (lastXAxisAngleByRotationVector == 0.0f) { // 첫 측정값을 기준 각도로 저장한다.
            lastXAxisAngleByRotationVector = currentCompassAngle;
        } else {
            // 만약 현재 기기 0, 마지막 기기 359 일 경우 +1 로 인식, 아니면 -1 로 인식
            if ((0 < lastXAxisAngleByRotationVector && lastXAxisAngleByRotationVector < 90) && (270 < currentCompassAngle && currentCompassAngle < 360)) {
                if (360 - currentCompassAngle + lastXAxisAngleByRotationVector > SensorSetUtil.getAngle()) {
                    if (turningListener != null) {
                        turningListener.onTurning();
                        // The reference only advances after a reported turn, so a slow drift
                        // builds up until it crosses the threshold.
                        lastXAxisAngleByRotationVector = currentCompassAngle;
                    }
                }
            } else if ((270 < lastXAxisAngleByRotationVector && lastXAxisAngleByRotationVector < 360) && (0 < currentCompassAngle && currentCompassAngle < 90)) {
                // The reverse crossing: last 350 and current 10 give 360 + 10 - 350 = 20.
                if (360 + currentCompassAngle - lastXAxisAngleByRotationVector > SensorSetUtil.getAngle()) {
                    if (turningListener != null) {
                        turningListener.onTurning();
                        lastXAxisAngleByRotationVector = currentCompassAngle;
                    }
                }
            } else {
                // Headings that do not cross north are compared directly, and the sign of the
                // difference tells right from left.
                if (currentCompassAngle - lastXAxisAngleByRotationVector > SensorSetUtil.getAngle()) {
                    //right
                    if (turningListener != null) {
                        turningListener.onTurning();
                        lastXAxisAngleByRotationVector = currentCompassAngle;
                    }
                } else if (currentCompassAngle - lastXAxisAngleByRotationVector < -SensorSetUtil.getAngle()) {
                    //left
                    if(turningListener != null){
                        turningListener.onTurning();
                        lastXAxisAngleByRotationVector = currentCompassAngle;
                    }
                }
            }
        }
    }
}

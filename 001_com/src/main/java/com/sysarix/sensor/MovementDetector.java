package com.sysarix.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 移动检测：线性加速度任一轴超过阈值即为移动；超过 timeBeforeDeclaringStationary 毫秒没有移动即为静止。
 */
public class MovementDetector extends SensorDetector {

    public interface MovementListener {
        void onMovement();

        void onStationary();
    }

    private final MovementListener movementListener;
    private final float threshold;
    private final long timeBeforeDeclaringStationary;
    private long lastTimeMoved;
    private boolean isMoving;

    public MovementDetector(MovementListener movementListener) {
        this(0.3f, 5000, movementListener);
    }

    public MovementDetector(float threshold, long timeBeforeDeclaringStationary, MovementListener movementListener) {
        super(Sensor.TYPE_LINEAR_ACCELERATION);
        this.movementListener = movementListener;
        this.threshold = threshold;
        this.timeBeforeDeclaringStationary = timeBeforeDeclaringStationary;
    }

    public MovementListener getMovementListener() {
        return movementListener;
    }

    @Override
    protected void onSensorEvent(SensorEvent event) {
        long now = System.currentTimeMillis();
        boolean moved = false;
        for (int i = 0; i < Math.min(3, event.values.length); i++) {
            if (Math.abs(event.values[i]) > threshold) {
                moved = true;
            }
        }
        if (moved) {
            lastTimeMoved = now;
            isMoving = true;
            movementListener.onMovement();
        } else if (isMoving && now - lastTimeMoved > timeBeforeDeclaringStationary) {
            isMoving = false;
            movementListener.onStationary();
        }
    }
}

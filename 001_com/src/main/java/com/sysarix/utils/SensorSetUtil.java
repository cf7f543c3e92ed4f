/*
 * Process-wide sensor and motion settings kept in static fields with default values; no
 * validation, persistence or synchronization is applied.
 */
package com.sysarix.utils;

public class SensorSetUtil {
    /**
     * The fields are public, so code can change them directly without going through the setters.
     */
    public static int collectRate = 3;
    public static int acceleration = 20;
    public static int collectRateGyro = 1000;
    public static int speed = 2;
    public static int angle = 15;


    public static int getAcceleration() {
        return acceleration;
    }

    /**
     * Setters store the value as given and accept any int, including zero or a negative number.
     */
    public static void setAcceleration(int acceleration) {
        SensorSetUtil.acceleration = acceleration;
    }

    public static int getCollectRateGyro() {
        return collectRateGyro;
    }

    public static void setCollectRateGyro(int collectRateGyro) {
        SensorSetUtil.collectRateGyro = collectRateGyro;
    }

    public static int getSpeed() {
        return speed;
    }

    public static int getAngle() {
        return angle;
    }

    public static void setSpeed(int speed) {
        SensorSetUtil.speed = speed;
    }

    public static void setAngle(int angle) {
        SensorSetUtil.angle = angle;
    }

    public static int getCollectRate() {
        return collectRate;
    }

    public static void setCollectRate(int collectRate) {
        SensorSetUtil.collectRate = collectRate;
    }

}

/*
 * Converts a step count into a distance and classifies movement as still, walking or running from
 * a velocity-over-time ratio.
 */
package com.sysarix.sensor;

public class StepDetectorUtil {
    public final static int MALE = 0, FEMALE = 1;
    public final static int ACTIVITY_STILL = 0, ACTIVITY_WALKING = 1, ACTIVITY_RUNNING = 2;

    /**
     * An unrecognised gender leaves the step length at 0, so the distance is 0; for example, 1000
     * male steps gives 1000 × 78 / 100 = 780.0.
     */
    static float getDistanceCovered(long steps, int gender) {
        int stepLength = 0;
        switch (gender) {
            case MALE:
                stepLength = 78;
                break;
            case FEMALE:
                stepLength = 70;
                break;
            default:
                break;
        }
        float distanceCovered = (float) (steps * stepLength);
        return distanceCovered / 100;
    }
    static int getStepActivityType(float velocity, long sumTime) {
        int activityType = ACTIVITY_STILL;
        // If sumTime is zero, float division gives Infinity (classed as running) or NaN (classed
        // as still).
        float stepsPerTime = velocity/sumTime;
        if (stepsPerTime > 20.0) {
            activityType = ACTIVITY_RUNNING;
        } else if (stepsPerTime < 20.0 && stepsPerTime > 0.3) {
            activityType = ACTIVITY_WALKING;
        }
        return activityType;
    }
}

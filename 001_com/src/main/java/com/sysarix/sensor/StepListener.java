/*
 * Callback that receives the activity type, distance and step count together.
 */
package com.sysarix.sensor;

public interface StepListener {
    void stepInformation(int activityType, float distance, int steps);
}

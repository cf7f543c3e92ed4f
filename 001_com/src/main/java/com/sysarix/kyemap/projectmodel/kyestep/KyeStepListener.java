/*
 * Callback through which StepLogic delivers a step count.
 */
package com.sysarix.kyemap.projectmodel.kyestep;

public interface KyeStepListener {
    void kyeStepCounterChanged(int newCounter);

}

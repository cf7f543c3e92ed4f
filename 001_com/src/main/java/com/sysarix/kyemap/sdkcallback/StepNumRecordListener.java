/*
 * Callback that receives a step count as a single integer value.
 */
package com.sysarix.kyemap.sdkcallback;

public interface StepNumRecordListener {
    void stepNumRecord(int stepNum);
}

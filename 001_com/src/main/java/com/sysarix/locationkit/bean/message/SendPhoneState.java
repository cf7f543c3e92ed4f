/*
 * Carries two long values for a call's start and stop time. Both read 0 until set, and nothing
 * enforces that the stop time is later than the start time.
 */
package com.sysarix.locationkit.bean.message;

public class SendPhoneState {

    private long startCallTime;
    private long stopCallTime;

    public long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
    }

    public long getStopCallTime() {
        return stopCallTime;
    }

    public void setStopCallTime(long stopCallTime) {
        this.stopCallTime = stopCallTime;
    }
}

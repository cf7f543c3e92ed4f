package com.sysarix.kuasheng.biz.h5.keepalive;

/** Asks the floating task panel to expand (status 1) or collapse (status 0). */
public class FloatTaskStatusEvent {
    private final int status;

    public FloatTaskStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

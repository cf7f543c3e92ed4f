/*
 * Pairs an openId with a timetag as one request object; both longs are set by the constructor and
 * can later be replaced through their setters.
 */
package com.sysarix.kuasheng.im.ui.collect.net.request;

public class CollectListRequest {
    private long openId;
    private long timetag;

    public CollectListRequest(long openId, long timetag) {
        this.openId = openId;
        this.timetag = timetag;
    }

    public long getOpenId() {
        return openId;
    }

    public void setOpenId(long openId) {
        this.openId = openId;
    }

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

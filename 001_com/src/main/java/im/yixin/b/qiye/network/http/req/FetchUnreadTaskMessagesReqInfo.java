/*
 * Request body for unread task notices. It pairs the current device's mac with the last notice
 * timestamp, and these stay null and 0 until set.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * 拉取未读的任务通知
 */
public class FetchUnreadTaskMessagesReqInfo implements Serializable {
    /**
     * 当前所在设备的mac
     */
    String mac;
    /**
     * 上次的通知的时间戳
     */
    long timetag;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

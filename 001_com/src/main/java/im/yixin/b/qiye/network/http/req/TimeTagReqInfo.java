/*
 * General request body holding just a timetag anchor for loading more, which is 0 until set.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * 以时间戳为锚点拉取更多
 */
public class TimeTagReqInfo implements Serializable {
    long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

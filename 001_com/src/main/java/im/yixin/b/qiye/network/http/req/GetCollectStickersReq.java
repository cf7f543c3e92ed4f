/*
 * Request body holding one timestamp, which is fixed at construction and can be changed later
 * through setTimetag.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetCollectStickersReq implements Serializable {

    private long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    /**
     * This is the only constructor, so every instance must be given a timetag up front.
     */
    public GetCollectStickersReq(long timetag)
    {
        this.timetag = timetag;
    }
}

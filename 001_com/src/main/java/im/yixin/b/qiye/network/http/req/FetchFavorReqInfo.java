package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class FetchFavorReqInfo implements Serializable {
    private long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

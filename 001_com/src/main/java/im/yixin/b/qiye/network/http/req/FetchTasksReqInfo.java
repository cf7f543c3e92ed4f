/*
 * Request body holding only the previous timetag for fetching tasks, which is 0 when never set.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * 拉取任务列表的请求参数
 */
public class FetchTasksReqInfo implements Serializable {
    /** 上一次的时间戳 */
    long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

/*
 * Request body holding only the timetag from which task labels are fetched; an unset value stays
 * 0.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * 拉取任务分类标签的请求参数
 */
public class FetchLabelsReqInfo implements Serializable {
    /**
     * 更新的时间戳
     */
    long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

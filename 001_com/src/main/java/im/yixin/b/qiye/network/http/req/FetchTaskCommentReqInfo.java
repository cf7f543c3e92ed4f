/*
 * Request body for loading task comments. The task id is sent under the JSON key "agendaId",
 * together with a timestamp anchor and a pullUp direction flag.
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 拉取任务评论的请求参数
 */
public class FetchTaskCommentReqInfo implements Serializable {
    /**
     * deserialize = true is the fastjson default, so pullUp is handled like an ordinary field and
     * is false until set.
     */
    @JSONField(deserialize = true)
    boolean pullUp;
    @JSONField(name = "agendaId")
    private long taskId;
    private long timetag;

    public boolean isPullUp() {
        return pullUp;
    }

    public void setPullUp(boolean pullUp) {
        this.pullUp = pullUp;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}

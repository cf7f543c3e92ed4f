package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class DeleteTaskCommentReqInfo implements Serializable {
    private long commentId;
    private long taskId;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}

package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class AddTaskCommentReqInfo implements Serializable {
    private String commentContent;
    private long taskId;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}

package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

import im.yixin.b.qiye.module.todo.data.Comment;

public class FetchTaskCommentResInfo implements Serializable {
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}

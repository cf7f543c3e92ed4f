package im.yixin.b.qiye.module.todo.data;

import java.io.Serializable;

/**
 * A comment on a task: who wrote it (uid), what and when.
 */
public class Comment implements Serializable {
    private long id;
    private long uid;
    private String content;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

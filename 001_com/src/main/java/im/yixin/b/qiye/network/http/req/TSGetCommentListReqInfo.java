package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class TSGetCommentListReqInfo implements Serializable {
    private Long feedId;
    private Long time;
    private int type;

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

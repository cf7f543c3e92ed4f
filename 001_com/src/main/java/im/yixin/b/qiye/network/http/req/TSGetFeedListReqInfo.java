package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class TSGetFeedListReqInfo implements Serializable {
    private boolean postRefresh;
    private int limit;
    private Long time;
    private Long topicId;

    public boolean getPostRefresh() {
        return postRefresh;
    }

    public void setPostRefresh(boolean postRefresh) {
        this.postRefresh = postRefresh;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }
}

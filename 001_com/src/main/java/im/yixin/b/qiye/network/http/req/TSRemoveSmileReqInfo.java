package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class TSRemoveSmileReqInfo implements Serializable {
    private Long feedId;

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }
}

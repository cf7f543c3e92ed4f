package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetRemarkNameReqInfo implements Serializable {
    private long lastUpdateTime;

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}

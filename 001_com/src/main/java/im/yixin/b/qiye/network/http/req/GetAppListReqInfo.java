package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetAppListReqInfo implements Serializable {
    private int position;
    private String userId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

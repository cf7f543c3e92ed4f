package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetBindEmailReqInfo implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

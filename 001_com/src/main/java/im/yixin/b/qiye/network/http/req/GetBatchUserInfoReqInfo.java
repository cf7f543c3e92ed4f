package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetBatchUserInfoReqInfo implements Serializable {
    private ArrayList<String> userIds;

    public ArrayList<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(ArrayList<String> userIds) {
        this.userIds = userIds;
    }
}

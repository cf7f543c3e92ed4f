package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * The users whose status is asked for (or set).
 */
public class GetUserStatusReqInfo implements Serializable {
    private final String[] uids;

    public GetUserStatusReqInfo(String... uids) {
        this.uids = uids;
    }

    public String[] getUids() {
        return uids;
    }
}

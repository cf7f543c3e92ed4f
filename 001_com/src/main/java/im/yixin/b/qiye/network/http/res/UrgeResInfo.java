/*
 * Holds a status code and a target user id for an urge request, with two named status values.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class UrgeResInfo implements Serializable {
    private static final long serialVersionUID = -8103935336630577143L;
    /**
     * STATUS_IDLE (0) and STATUS_BUSY (1) name the status values; setStatus does not check its
     * argument against them.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_BUSY = 1;
    private int status;
    private long toUid;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }
}

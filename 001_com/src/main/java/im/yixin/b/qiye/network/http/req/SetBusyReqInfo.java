/*
 * Request body that sets a user status value: a uid, a type code and a StatusType wrapping the
 * status int. Instances are built only through the three-argument constructor or through
 * genInstance, which fixes the type to TYPE_BUSY (2).
 */
package im.yixin.b.qiye.network.http.req;

import im.yixin.b.qiye.network.http.res.StatusType;

import java.io.Serializable;

public class SetBusyReqInfo implements Serializable {

    private static final long serialVersionUID = -2717366755494654332L;

    public static final int TYPE_BUSY = 2;

    private int type;

    private long uid;

    private StatusType value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public StatusType getValue() {
        return value;
    }

    public void setValue(StatusType value) {
        this.value = value;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Each call creates a new StatusType holding busy, so two instances never share one status
     * object.
     */
    public SetBusyReqInfo(long uid, int type, int busy) {
        this.uid = uid;
        this.type = type;
        StatusType value = new StatusType();
        value.setStatus(busy);
        this.value = value;
    }

    /**
     * 构造免打扰请求体
     */
    public static SetBusyReqInfo genInstance(long uid, int busy) {
        // Example: genInstance(42, 1) gives uid 42, type 2 and a StatusType whose status is 1.
        return new SetBusyReqInfo(uid, TYPE_BUSY, busy);
    }
}

/*
 * Request body with two public string fields, uid and ussid, that are null until assigned.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class QueryWebListReqInfo implements Serializable {

    private static final long serialVersionUID = 4798123640263570910L;

    public String uid;
    /**
     * Has no getter or setter, so callers assign it directly through the public field.
     */
    public String ussid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

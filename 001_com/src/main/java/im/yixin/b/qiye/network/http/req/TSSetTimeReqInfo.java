/*
 * Request body with two nullable Long timestamps, newFeed and related. Either one can stay null
 * when the caller sets only the other.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class TSSetTimeReqInfo implements Serializable {
    private static final long serialVersionUID = -181984506238969525L;

    private Long newFeed;

    private Long related;

    public Long getNewFeed() {
        return newFeed;
    }

    public void setNewFeed(Long newFeed) {
        this.newFeed = newFeed;
    }

    public Long getRelated() {
        return related;
    }

    public void setRelated(Long related) {
        this.related = related;
    }

}

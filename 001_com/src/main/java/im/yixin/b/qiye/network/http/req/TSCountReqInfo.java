/*
 * Request body of three nullable wrappers: related, feedNum and newFeed. Because they are Boolean
 * and Integer instead of primitives, each one stays null when not set, rather than defaulting to
 * false or 0.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class TSCountReqInfo implements Serializable {
    private static final long serialVersionUID = -2437251922612950742L;
    private Boolean related;
    private Integer feedNum;
    private Boolean newFeed;

    public Boolean getRelated() {
        return related;
    }

    public void setRelated(Boolean related) {
        this.related = related;
    }

    public Integer getFeedNum() {
        return feedNum;
    }

    public void setFeedNum(Integer feedNum) {
        this.feedNum = feedNum;
    }

    public Boolean getNewFeed() {
        return newFeed;
    }

    public void setNewFeed(Boolean newFeed) {
        this.newFeed = newFeed;
    }

}

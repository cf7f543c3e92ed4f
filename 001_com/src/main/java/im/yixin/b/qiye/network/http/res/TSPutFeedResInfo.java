/*
 * Wraps a single TSFeed in a serializable holder with one getter and one setter.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSFeed;

import java.io.Serializable;

public class TSPutFeedResInfo implements Serializable {
    private static final long serialVersionUID = -6315659718433633293L;
    private TSFeed feed;

    public TSFeed getFeed() {
        return feed;
    }

    public void setFeed(TSFeed feed) {
        this.feed = feed;
    }
}

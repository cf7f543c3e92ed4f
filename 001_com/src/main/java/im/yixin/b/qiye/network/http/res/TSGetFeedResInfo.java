/*
 * Wraps a single TSFeed in a serializable holder with one getter and one setter.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSFeed;

import java.io.Serializable;

public class TSGetFeedResInfo implements Serializable {
    private static final long serialVersionUID = -4755212717907068811L;
    private TSFeed feed;

    public TSFeed getFeed() {
        return feed;
    }

    public void setFeed(TSFeed feed) {
        this.feed = feed;
    }
}

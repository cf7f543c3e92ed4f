/*
 * Holds a list of TSFeed entries together with one separate top feed, both exposed through plain
 * accessors.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSFeed;

import java.io.Serializable;
import java.util.ArrayList;

public class TSGetFeedListResInfo implements Serializable {
    private static final long serialVersionUID = -5243643321632101261L;
    private ArrayList<TSFeed> feeds;
    /**
     * top is kept apart from feeds; nothing here checks whether it also appears in the list.
     */
    private TSFeed top;

    public TSFeed getTop() {
        return top;
    }

    public void setTop(TSFeed top) {
        this.top = top;
    }

    public ArrayList<TSFeed> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<TSFeed> feeds) {
        this.feeds = feeds;
    }
}

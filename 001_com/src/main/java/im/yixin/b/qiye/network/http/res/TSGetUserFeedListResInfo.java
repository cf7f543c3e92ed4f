/*
 * Wraps a list of TSFeed entries in a serializable holder; the list stays null until it is set.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSFeed;

import java.io.Serializable;
import java.util.ArrayList;

public class TSGetUserFeedListResInfo implements Serializable {
    private static final long serialVersionUID = 5340083841452184284L;
    private ArrayList<TSFeed> feeds;

    public ArrayList<TSFeed> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<TSFeed> feeds) {
        this.feeds = feeds;
    }
}

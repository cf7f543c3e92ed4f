/*
 * Serializable holder for a count-style result. It has a list of TSComment items, two int
 * counters, the last message as a TSMessageResInfo, and the user's own last message as a
 * TSMessage. The accessors only read and write the fields.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class TSCountResInfo implements Serializable {
    private static final long serialVersionUID = -5615102342924348631L;
    /**
     * Despite its name, feeds holds TSComment items, not TSFeed.
     */
    private ArrayList<TSComment> feeds;
    private int newFeed;
    private int related;
    private TSMessageResInfo lastMsg;
    /**
     * lastMsg and myLastMsg have different types, so code that handles both must treat each one on
     * its own terms.
     */
    private TSMessage myLastMsg;

    public ArrayList<TSComment> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<TSComment> feeds) {
        this.feeds = feeds;
    }

    public int getNewFeed() {
        return newFeed;
    }

    public void setNewFeed(int newFeed) {
        this.newFeed = newFeed;
    }

    public int getRelated() {
        return related;
    }

    public void setRelated(int related) {
        this.related = related;
    }

    public TSMessageResInfo getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(TSMessageResInfo lastMsg) {
        this.lastMsg = lastMsg;
    }

    public TSMessage getMyLastMsg() {
        return myLastMsg;
    }

    public void setMyLastMsg(TSMessage myLastMsg) {
        this.myLastMsg = myLastMsg;
    }
}

/*
 * Serializable holder for three lists: feeds as TSFeed entries, myMsgs as TSMessage entries, and
 * msgs as TSMessageResInfo entries. The accessors read and write them directly.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class TSGetMsgResInfo implements Serializable {
    private static final long serialVersionUID = 7385788640739045802L;
    private ArrayList<TSFeed> feeds;
    /**
     * myMsgs holds TSMessage while msgs holds TSMessageResInfo, so the two lists cannot be used in
     * place of each other.
     */
    private ArrayList<TSMessage> myMsgs;
    private ArrayList<TSMessageResInfo> msgs;

    public ArrayList<TSFeed> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<TSFeed> feeds) {
        this.feeds = feeds;
    }

    public ArrayList<TSMessage> getMyMsgs() {
        return myMsgs;
    }

    public void setMyMsgs(ArrayList<TSMessage> myMsgs) {
        this.myMsgs = myMsgs;
    }

    public ArrayList<TSMessageResInfo> getMsgs() {
        return msgs;
    }

    public void setMsgs(ArrayList<TSMessageResInfo> msgs) {
        this.msgs = msgs;
    }
}

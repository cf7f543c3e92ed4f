/*
 * Marks one like; composed fills in the feed id and the liker's uid through setters inherited from
 * TSBaseFeed.
 */
package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

/**
 * 赞（点赞）
 */
public class TSSmile extends TSBaseFeed implements Serializable {

    public static TSSmile composed(long feedId, long currentUid) {
        TSSmile smile = new TSSmile();
        smile.setFeedId(feedId);
        smile.setUid(currentUid);
        return smile;
    }
}

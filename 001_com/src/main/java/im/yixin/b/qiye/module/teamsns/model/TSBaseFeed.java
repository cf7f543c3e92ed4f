package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

/**
 * What feeds, likes and comments of the team feed share: their id, the user who wrote them, the
 * feed they belong to and when they were made.
 */
public class TSBaseFeed implements Serializable {
    private Long id;
    private Long uid;
    private long feedId;
    private long createTime;

    private int validFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * False once the feed, like or comment has been deleted (valid flag 0).
     */
    public boolean isValid() {
        return validFlag != 0;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }
}

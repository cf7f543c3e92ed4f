package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

/**
 * A notice of the team feed for the user: a comment (type 2) or a like (type 3) on a feed, with
 * that comment or like.
 */
public class TSMessage implements Serializable {
    private int type;
    private TSBaseFeed object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TSBaseFeed getObject() {
        return object;
    }

    public void setObject(TSBaseFeed object) {
        this.object = object;
    }
}

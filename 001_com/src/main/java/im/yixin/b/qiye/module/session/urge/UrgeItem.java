package im.yixin.b.qiye.module.session.urge;

import java.io.Serializable;

/**
 * An urge (a push to read) kept for a message: the session, the message and when it was sent.
 */
public class UrgeItem implements Serializable {
    public String session;
    public String msgId;
    public long time;
}

package im.yixin.b.qiye.module.session.model;

import java.io.Serializable;

/**
 * A message of a session that replied to the user: its id and time.
 */
public class RfModel implements Serializable {
    private final String msgId;
    private final long msgTime;

    public RfModel(String msgId, long msgTime) {
        this.msgId = msgId;
        this.msgTime = msgTime;
    }
}

package im.yixin.b.qiye.module.session.model;

import java.io.Serializable;

/**
 * A message of a session that @-mentioned the user: its id and time.
 */
public class AtModel implements Serializable {
    private final String messageId;
    private final long messageTime;

    public AtModel(String messageId, long messageTime) {
        this.messageId = messageId;
        this.messageTime = messageTime;
    }
}

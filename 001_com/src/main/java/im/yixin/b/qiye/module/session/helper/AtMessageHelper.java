package im.yixin.b.qiye.module.session.helper;

/**
 * Which chat is open, for the @-mentions: the chat screen sets the session when it opens and clears it when it
 * closes, and the message fragment keeps the account while it is in front.
 */
public class AtMessageHelper {

    /** The account of the chat in front ("" when none). */
    public static String chattingAccount = "";

    /** The session of the open chat screen (null when none). */
    public String sessionId;

    public static class Holder {
        public static final AtMessageHelper instance = new AtMessageHelper();
    }
}

package im.yixin.b.qiye.module.session.helper;

/**
 * The account of the chat screen that is open (null when none), set by the chat screen when it opens and cleared
 * when it closes.
 */
public class MessageHelper {

    private static final MessageHelper INSTANCE = new MessageHelper();

    public String chattingAccount;

    public static MessageHelper getInstance() {
        return INSTANCE;
    }
}

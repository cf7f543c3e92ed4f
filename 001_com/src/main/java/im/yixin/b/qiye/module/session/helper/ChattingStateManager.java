package im.yixin.b.qiye.module.session.helper;

/**
 * Whether a chat is open, and with whom: the chat screen sets it, the other screens read it.
 */
public class ChattingStateManager {
    private static final ChattingStateManager INSTANCE = new ChattingStateManager();

    private String account;
    private boolean chatting;

    public static ChattingStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setChatting(String account, boolean chatting) {
        this.account = chatting ? account : null;
        this.chatting = chatting;
    }

    public synchronized boolean isChatting() {
        return chatting;
    }
}

package im.yixin.b.qiye.module.session.helper;

/**
 * Which chat the user has open (the message notifications leave that one out), tracked while
 * enabled; the main screen turns the tracking off while it shows.
 */
public class SessionStateHelper {
    private boolean enabled = true;
    private String account;

    public static final class Holder {
        public static final SessionStateHelper INSTANCE = new SessionStateHelper();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            account = null;
        }
    }

    public static void enter(String account) {
        SessionStateHelper helper = Holder.INSTANCE;
        helper.enabled = true;
        helper.account = account;
    }

    public static void exit() {
        Holder.INSTANCE.account = null;
    }
}

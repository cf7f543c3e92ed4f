package im.yixin.b.qiye.module.session.helper;

/**
 * The special contacts' sessions (app aide, business news): one instance, held in Holder as the old main screen reads it
 * before it fetches their messages.
 */
public class SpecialContactHelper {

    public static final class Holder {
        public static final SpecialContactHelper INSTANCE = new SpecialContactHelper();
    }
}

package im.yixin.b.qiye.module.login.helper;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * The login's checks of the saved account.
 */
public class AccountUtil {

    /** Whether the saved account has to authenticate before a password login: it has no mobile bound (IS_MOBILE_BIND). */
    public static boolean needsAuth() {
        return !FNPreferences.IS_MOBILE_BIND.getBoolean(true);
    }
}

package im.yixin.b.qiye.module.session.helper;

import android.text.TextUtils;

import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;

/**
 * The company-group message helper's session (the fixed account CORP_TEAM_AT), which gathers the
 * group messages that name the user.
 */
public class SessionAccountHelper {

    public static boolean isTeamMessageHelperAccount(String account) {
        return TextUtils.equals(SpecialContactEnum.CORP_TEAM_AT.getUserId(), account);
    }

    public static boolean isSessionAccount(String sessionId) {
        return isTeamMessageHelperAccount(sessionId);
    }
}

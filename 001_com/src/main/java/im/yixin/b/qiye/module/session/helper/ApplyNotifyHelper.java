package im.yixin.b.qiye.module.session.helper;

import android.text.TextUtils;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.team.model.CorpTeamApplyModel;

/**
 * The company-group join requests' notice session (the fixed account CORP_TEAM_APPLY): whether an
 * account is it, its unread flag (kept in the settings) and the latest request it shows.
 */
public class ApplyNotifyHelper {
    private static CorpTeamApplyModel latestCorpTeamApply;

    public static boolean isApplyNotifyAccount(String account) {
        return TextUtils.equals(SpecialContactEnum.CORP_TEAM_APPLY.getUserId(), account);
    }

    public static boolean isApplyNotifySession(String sessionId) {
        return isApplyNotifyAccount(sessionId);
    }

    public static boolean isCorpTeamApplyUnread() {
        return FNPreferences.NEW_CORPTEAM_APPLY.getBoolean(false);
    }

    public static void setCorpTeamApplyUnread(boolean unread) {
        FNPreferences.NEW_CORPTEAM_APPLY.put(unread);
    }

    public static CorpTeamApplyModel getLatestCorpTeamApply() {
        return latestCorpTeamApply;
    }

    public static void setLatestCorpTeamApply(CorpTeamApplyModel model) {
        latestCorpTeamApply = model;
    }
}

package im.yixin.b.qiye.module.profile;

import android.text.TextUtils;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * The boss view of the contacts: on when the company forces it, off when the company forces the
 * staff view, else as the user last switched it (off at first). The user may switch it only while
 * the company forces neither view. The account is in company mode while a company is chosen.
 */
public class BossModeHelper {

    public static boolean isBossMode() {
        if (FNPreferences.ENFORCE_BOSS_MODE.getBoolean(false)) {
            return true;
        }
        if (FNPreferences.ENFORCE_NORMAL_MODE.getBoolean(false)) {
            return false;
        }
        return FNPreferences.IS_BOSS_MODE.getBoolean(false);
    }

    public static boolean isBossModeAvailable() {
        return !FNPreferences.ENFORCE_BOSS_MODE.getBoolean(false) && !FNPreferences.ENFORCE_NORMAL_MODE.getBoolean(false);
    }

    public static boolean isCompanyMode() {
        return !TextUtils.isEmpty(FNPreferences.COMPANYID.getString(null));
    }
}

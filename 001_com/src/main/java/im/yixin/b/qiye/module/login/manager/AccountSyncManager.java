package im.yixin.b.qiye.module.login.manager;

import android.content.Context;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.network.http.FNHttpClient;

/**
 * Brings the signed-in account's company data up to date: the contacts and departments changed
 * since the last sync (their stored time tags), the frequent contacts and the company's settings.
 * The answers are kept where ContactHelper handles them.
 */
public class AccountSyncManager {
    public static class Holder {
        private static final AccountSyncManager INSTANCE = new AccountSyncManager();

        public static AccountSyncManager getInstance() {
            return INSTANCE;
        }
    }

    /** @param syncNow whether to sync at once (the account is signed in) */
    public void init(Context context, boolean syncNow) {
        if (syncNow) {
            sync();
        }
    }

    private void sync() {
        String companyId = AccountHelper.getCompanyId();
        FNHttpClient.getUserList(companyId, FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0));
        FNHttpClient.getDepartmentList(companyId, FNPreferences.LAST_UPDATE_DEPARTMENT_TIMETAG.getLong(0));
        FNHttpClient.getFrequentUserList(FNPreferences.UPDATE_FREQUENT_LIST_TIMETAG.getLong(0));
        FNHttpClient.getCompanyCongig(companyId);
    }
}

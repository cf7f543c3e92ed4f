package im.yixin.b.qiye.module.session.helper;

import im.yixin.b.qiye.module.recent.RecentContactCache;

/** Brings the sessions tab's data up to date when the tab shows. */
public class SessionRefreshHelper {

    /** Reads the recent sessions again from the IM client. */
    public static void refresh() {
        RecentContactCache.instance.reload();
    }
}

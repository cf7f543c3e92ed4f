package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** Changes to the recent sessions list. */
public class RecentContactHelper {

    /** Takes the session off the recent sessions (its messages stay); the list hears it from the IM client. */
    public static void removeRecentContact(RecentContact recent) {
        NIMClient.getService(MsgService.class).deleteRecentContact2(recent.getContactId(), recent.getSessionType());
        RecentContactCache.instance.contacts.remove(recent);
    }
}

package im.yixin.b.qiye.module.session.urge;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.model.dao.table.UrgeTableHelper;

/**
 * Whether a message is an urge: the urge table keeps the urged messages by session and message id.
 */
public class UrgeHelper {

    public static boolean isUrge(IMMessage message) {
        for (UrgeItem item : UrgeTableHelper.getUrgeList()) {
            if (TextUtils.equals(item.session, message.getSessionId()) && TextUtils.equals(item.msgId, message.getUuid())) {
                return true;
            }
        }
        return false;
    }
}

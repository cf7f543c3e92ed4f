package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the recent sessions list asks of its screen: told the total unread count and a tapped session, asked for the
 * digest of a message's attachment or of a session's last message (null: the list shows the message's text), and
 * told to collect the one-to-one sessions' contacts after each refresh.
 */
public interface RecentContactListener {
    void onUnreadChanged(int unreadCount);

    void onItemClick(RecentContact recent);

    String getAttachmentDigest(MsgAttachment attachment);

    String getRecentMessageDigest(RecentContact recent);

    void collectP2PContactIds();
}

package im.yixin.b.qiye.module.session;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.session.activity.P2PMessageActivity;
import im.yixin.b.qiye.module.session.activity.SearchMessageActivity;
import im.yixin.b.qiye.module.session.activity.TeamMessageActivity;
import im.yixin.b.qiye.module.session.extension.StickerAttachment;

/**
 * Opens the older app's chats: a 1:1 chat (P2PMessageActivity) or a team chat
 * (TeamMessageActivity, with the team's customization), at a message when one is given; clears a chat's history.
 */
public class SessionHelper {
    private static SessionCustomization p2pCustomization;

    /** The 1:1 chat's customization: stickers offered, each sent as a StickerAttachment. Built once. */
    public static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {
                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
            };
            p2pCustomization.withSticker = true;
        }
        return p2pCustomization;
    }

    public static void startP2PSession(Context context, String account, boolean removeTop) {
        P2PMessageActivity.start(context, account, null, removeTop);
    }

    public static void startSession(Context context, String account, boolean removeTop) {
        startP2PSession(context, account, removeTop);
    }

    public static void start(Context context, String account, boolean removeTop) {
        startP2PSession(context, account, removeTop);
    }

    public static void startTeamSession(Context context, String teamId) {
        startTeamSession(context, teamId, null, null);
    }

    /** At the message found by a search for query, when anchor is given. */
    public static void startTeamSession(Context context, String teamId, IMMessage anchor, String query) {
        TeamMessageActivity.start(context, teamId, SearchMessageActivity.getTeamCustomization(), anchor, query);
    }

    public static void startTeamSession(Context context, String teamId, String msgId, long timetag) {
        startTeamSessionAt(context, teamId, msgId, timetag);
    }

    /** At the message msgId sent at timetag (a corp team entered from its @ notice), when msgId is given. */
    public static void startTeamSessionAt(Context context, String teamId, String msgId, long timetag) {
        Intent extras = new Intent();
        if (msgId != null) {
            extras.putExtra("msg_id", msgId);
            extras.putExtra("msg_timetag", timetag);
        }
        TeamMessageActivity.start(context, teamId, SearchMessageActivity.getTeamCustomization(), extras);
    }

    /** Whether a 1:1 chat's contact is one the contacts cache does not hold yet, to be fetched with the others. */
    public static boolean shouldCollectContact(String account) {
        return ContactsDataCache.getInstance().getContact(account) == null;
    }

    public static void clearMessages(String account, SessionTypeEnum type) {
        NIMClient.getService(MsgService.class).clearChattingHistory(account, type);
    }
}

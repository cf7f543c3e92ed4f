package im.yixin.b.qiye.module.session.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Sending a chat message through the IM SDK, or keeping one only on this device (a tip that is not sent).
 */
public class MessageHelper2 {
    public static void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    public static void saveMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }
}

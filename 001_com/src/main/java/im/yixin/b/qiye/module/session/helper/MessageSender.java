package im.yixin.b.qiye.module.session.helper;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import im.yixin.b.qiye.module.webview.TransferProxy;

/**
 * Passes a message on to other sessions: those the contact picker returned (its RESULT_DATA_ID and
 * RESULT_DATA_TYPE lists, type 1 a person, 2 a group), or one session named by the caller.
 */
public class MessageSender {

    public static void send(Context context, Intent data, IMMessage message, TransferProxy proxy) {
        ArrayList<String> ids = data.getStringArrayListExtra("RESULT_DATA_ID");
        ArrayList<Integer> types = data.getIntegerArrayListExtra("RESULT_DATA_TYPE");
        if (ids == null || types == null) {
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            send(context, message, ids.get(i), types.get(i) == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, proxy);
        }
    }

    public static boolean send(Context context, IMMessage message, String sessionId, SessionTypeEnum sessionType, TransferProxy proxy) {
        if (sessionId == null || sessionType == null) {
            return false;
        }
        MessageHelper2.sendMessage(MessageBuilder.createForwardMessage(message, sessionId, sessionType));
        return true;
    }
}

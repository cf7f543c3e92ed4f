package im.yixin.b.qiye.module.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.main.activity.MainActivity;

import java.util.Map;

/**
 * Handles a tapped vendor-push notification: the payload names the chat (sessionID, sessionType),
 * and the main screen opens it as it does for the app's own message notifications.
 */
public class MixPushHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get("sessionID");
        String type = payload.get("sessionType");
        if (sessionId == null || type == null) {
            return false;
        }
        SessionTypeEnum sessionType = SessionTypeEnum.None;
        for (SessionTypeEnum value : SessionTypeEnum.values()) {
            if (String.valueOf(value.getValue()).equals(type)) {
                sessionType = value;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", MessageBuilder.createEmptyMessage(sessionId, sessionType, 0));
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        Context context = AccountHelper.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        return true;
    }
}

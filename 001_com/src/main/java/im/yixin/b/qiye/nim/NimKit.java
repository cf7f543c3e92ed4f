package im.yixin.b.qiye.nim;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.AppAideTableHelper;
import im.yixin.b.qiye.module.session.extension.AppAideBaseAttachment;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.qiye.R;

/**
 * The older app's entry to the NetEase IM SDK: the signed-in IM account, the notification icon, and
 * the app-aide messages it files into the app-aide table.
 */
public class NimKit {
    public static String getAccount() {
        return AccountHelper.getAccountId();
    }

    public static int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Files the app-aide messages among the given ones (those whose attachment carries an app-aide
     * item) into the app-aide table, each with its message.
     */
    public static void handleAppAideMsgs(List<IMMessage> messages) {
        List<IMMessage> filed = new ArrayList<>();
        List<AppAideInfo> infos = new ArrayList<>();
        if (messages != null) {
            for (IMMessage message : messages) {
                if (message.getAttachment() instanceof AppAideBaseAttachment) {
                    AppAideInfo info = ((AppAideBaseAttachment) message.getAttachment()).getAppAide();
                    if (info != null) {
                        filed.add(message);
                        infos.add(info);
                    }
                }
            }
        }
        AppAideTableHelper.insertAppAideInfos(filed, infos);
    }
}
